// Stand-in for Jetpack Compose UI graphics' SolidColor in compiled form under the made-up name A0.T_2: a brush of
// one colour given as its packed value.
package A0

import androidx.compose.ui.graphics.SolidColor

fun T_2(color: Long): SolidColor = SolidColor(s_2(color))
