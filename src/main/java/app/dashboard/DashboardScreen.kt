package app.dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import dashboard.BottomSheetContent

/**
 * The dashboard's animated bottom sheet, in compiled form (arguments, then the composer and the
 * changed flags): while [visible] it shows the sheet's title and [body], padded by [spacing] dp, at
 * most [size] dp high when size is positive; [onDismiss] is the sheet's close action, reached from its body.
 */
fun AnimatedBottomSheet(
    visible: Boolean, content: BottomSheetContent, spacing: Float, size: Int, onDismiss: wd.a_2, body: n0.d_2,
    composer: androidx.compose.runtime.m_2, changed: Int
) {
    val sheet: @Composable () -> Unit = {
        AnimatedVisibility(visible) {
            Column(Modifier.fillMaxWidth().heightIn(max = if (size > 0) size.dp else Dp.Unspecified).padding(spacing.dp)) {
                content.title?.let { Text(it, color = AppColors.textPrimary) }
                body.invoke(currentComposer, 0)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (sheet as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
