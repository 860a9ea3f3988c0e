package app.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's modal bottom sheet, shown while [visible]. The content gets a close callback that
 * dismisses the sheet; [maxHeightFraction] caps its height as a share of the screen.
 */
@Composable
fun BottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    title: String? = null,
    skipPartiallyExpanded: Boolean = false,
    maxHeightFraction: Float = 1f,
    content: @Composable (close: () -> Unit) -> Unit,
) {
    if (!visible) return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxHeight(maxHeightFraction),
        sheetState = sheetState,
    ) {
        content(onDismiss)
    }
}
