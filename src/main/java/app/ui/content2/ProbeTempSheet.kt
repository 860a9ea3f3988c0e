/*
 * Draws a full-screen probe temperature sheet with a title row and close icon, a round reset
 * button, a progress gauge with a caption, and a full-width dismiss button at the bottom.
 * ProbeTempSheet holds the callbacks and the gauge values. invoke receives the sheet's own hide
 * action, which the close icon calls directly, while the bottom button calls onDismiss. Icons and
 * labels come from ProbeSheetSlots.
 */
package app.ui.content2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.AppText
import app.markdown.AppTextStyle
import com.landevo.app.R

class ProbeTempSheet(
    val onDismiss: () -> Unit,
    val onReset: () -> Unit,
    val progress: Float,
    val caption: String
) {
    @Composable
    operator fun invoke(internalHide: () -> Unit) {
        // SpaceBetween spreads the three children (header group, gauge and button) over the full
        // height, which pushes the button to the bottom. Content starts 70.dp below the top edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.densityWithNewPalette, RectangleShape)
                .padding(top = 70.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title row with close button
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = AppDimens.horizontalPadding)
                        .padding(end = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppText(
                        text = stringResource(R.string.probe_temperature_label),
                        color = Color.White,
                        style = AppTextStyle.H3
                    )
                    // The close icon is wired to internalHide, the receiver passed into invoke,
                    // not to onDismiss.
                    IconButton(onClick = internalHide, content = ProbeSheetSlots.closeIcon)
                }

                // Reset button
                Box(
                    modifier = Modifier
                        .padding(horizontal = AppDimens.horizontalPadding)
                        .padding(top = 40.dp)
                        .height(90.dp)
                ) {
                    // remember(onReset) keeps one wrapper lambda while onReset stays the same
                    // instance, so the button gets a stable onClick across recompositions, and a
                    // new onReset creates a new wrapper.
                    ProbeSheetSlots.RoundIconButton(
                        color = AppColors.iconButtonBackground,
                        onClick = remember(onReset) { { onReset() } },
                        content = ProbeSheetSlots.resetIcon
                    )
                }
            }

            // Gauge
            Box(modifier = Modifier.padding(top = 56.dp)) {
                // The gauge shows the progress and caption this instance was built with; both are
                // vals and nothing here changes them.
                ProgressWithCaption(progress, caption)
            }

            // The default colors are read once, so the copy below can replace the enabled colors
            // and keep the default disabled ones.
            val colors = ButtonDefaults.buttonColors()
            // onDismiss is wrapped the same way as onReset, and navigationBarsPadding keeps the
            // button above the system navigation bar.
            Button(
                onClick = remember(onDismiss) { { onDismiss() } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(25.dp)
                    .navigationBarsPadding(),
                colors = colors.copy(
                    containerColor = AppColors.buttonContainer,
                    contentColor = AppColors.buttonContent,
                    disabledContainerColor = colors.disabledContainerColor,
                    disabledContentColor = colors.disabledContentColor
                ),
                content = ProbeSheetSlots.dismissLabel
            )
        }
    }
}
