// Stand-in for Compose Material3's checkbox sizes under the made-up name CheckboxDimens: Radius is the box's
// corner radius (2 dp).
package checkbox

import androidx.compose.ui.unit.Dp

object CheckboxDimens {
    val Radius: Dp = Dp(2f)
}
