// Stand-in for Jetpack Compose foundation's RoundedCornerShape class under its made-up name e_2 (package I): the
// rounded shape every RoundedCornerShape is (the shapes I.f_2 makes).
package I

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.unit.Dp

open class e_2(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart)
