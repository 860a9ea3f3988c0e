/*
 * Draws a two-option selector: a white rounded indicator about half the width wide, under a row of
 * two equal cells labelled with the pause and play strings. It is called with a
 * BoxWithConstraintsScope, so the indicator and the cells are both measured from the same
 * maxWidth. sizeState feeds the indicator's offset. expanded and showSecondary each drive one
 * cell's border, selected state and text weight. Taps on either cell go to the same onToggle,
 * through a ToggleCallbacks built with 1 or 2.
 */
package app.pairing2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.shared.SemanticsBlocks
import app.shared.ToggleCallbacks
import app.markdown.AppColors
import app.theme.BodyText
import app.theme.EmphasizedText
import com.landevo.app.R

/**
 * Holds the inputs for one composition. expanded and showSecondary are read independently, so each
 * cell's look depends only on its own flag.
 */
class PlayerControlsLayout(
    val sizeState: State<Float>,
    val expanded: Boolean,
    val onToggle: (Boolean) -> Unit,
    val showSecondary: Boolean,
) {
    /**
     * Must run inside a BoxWithConstraints content lambda, since every width comes from
     * scope.maxWidth. The indicator is emitted first, so the row draws over it. Its offset object
     * is kept across recompositions and rebuilt only when sizeState or offsetWidth changes.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Both sizes come from the constraints. At maxWidth 300dp, offsetWidth is 150dp and the
        // indicator is 148dp wide, just under half, with 2dp padding around it.
        val offsetWidth = scope.maxWidth / 2
        // Sliding indicator that covers half of the available width
        Box(
            modifier = Modifier.padding(2.dp)
                .fillMaxHeight()
                .width(scope.maxWidth / 2 - 2.dp)
                .offset(remember(sizeState, offsetWidth) { IndicatorOffset(offsetWidth, sizeState, 0) })
                .background(Color.White, RoundedCornerShape(8.dp))
        )
        // Each cell has weight 1f, so at maxWidth 300dp each takes 150dp, which lines up with
        // offsetWidth and the indicator. mergeDescendants = false keeps the two cells as separate
        // selectable nodes.
        Row(
            modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = false, properties = SemanticsBlocks(24)),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Border and selectable come before padding, so the outline and the tap target cover
            // the whole cell, padding included. Role.RadioButton marks the cell as one choice in a
            // group for accessibility services.
            Box(
                modifier = Modifier.weight(1f)
                    .border(1.dp, if (expanded) AppColors.primary else Color.Transparent, RoundedCornerShape(8.dp))
                    .selectable(
                        selected = expanded,
                        role = Role.RadioButton,
                        onClick = remember(onToggle) { ToggleCallbacks(1, onToggle) },
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Selection changes only the text weight. The colour and the 14 size stay the
                // same, so the label keeps its colour either way.
                if (expanded) {
                    EmphasizedText(text = stringResource(R.string.player_pause), color = AppColors.primary, fontSize = 14)
                } else {
                    BodyText(text = stringResource(R.string.player_pause), color = AppColors.primary, fontSize = 14)
                }
            }
            // Uses the same layout as the first cell, but is bound to showSecondary and
            // ToggleCallbacks(2, ...). The remember key is onToggle alone, so a new callback is
            // made only when onToggle changes.
            Box(
                modifier = Modifier.weight(1f)
                    .border(1.dp, if (showSecondary) AppColors.primary else Color.Transparent, RoundedCornerShape(8.dp))
                    .selectable(
                        selected = showSecondary,
                        role = Role.RadioButton,
                        onClick = remember(onToggle) { ToggleCallbacks(2, onToggle) },
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Uses the same emphasis switch as the first cell, here driven by showSecondary.
                if (showSecondary) {
                    EmphasizedText(text = stringResource(R.string.player_play), color = AppColors.primary, fontSize = 14)
                } else {
                    BodyText(text = stringResource(R.string.player_play), color = AppColors.primary, fontSize = 14)
                }
            }
        }
    }
}
