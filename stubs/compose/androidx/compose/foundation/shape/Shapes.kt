// Stand-in for Jetpack Compose foundation shapes (a plain renderer): shapes as plain values.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

open class CornerBasedShape(val topStart: Dp, val topEnd: Dp, val bottomEnd: Dp, val bottomStart: Dp) : Shape {
    fun copy(all: Dp): CornerBasedShape = RoundedCornerShape(all)
    fun copy(topStart: Dp = this.topStart, topEnd: Dp = this.topEnd, bottomEnd: Dp = this.bottomEnd, bottomStart: Dp = this.bottomStart): CornerBasedShape =
        RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart, 0)
}
class RoundedCornerShape internal constructor(topStart: Dp, topEnd: Dp, bottomEnd: Dp, bottomStart: Dp, @Suppress("UNUSED_PARAMETER") tag: Int) :
    I.e_2(topStart, topEnd, bottomEnd, bottomStart)
fun RoundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size, size, size, size, 0)
/**
 * An Int is taken as dp here, whereas Compose reads it as a percent of the shape's size, so
 * CircleShape below gives 50 dp corners rather than a circle.
 */
fun RoundedCornerShape(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
fun RoundedCornerShape(percent: Float): RoundedCornerShape = RoundedCornerShape(percent.dp)
fun RoundedCornerShape(topStart: Dp = 0.dp, topEnd: Dp = 0.dp, bottomEnd: Dp = 0.dp, bottomStart: Dp = 0.dp): RoundedCornerShape =
    RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart, 0)
fun RoundedCornerShape(topStartPercent: Int = 0, topEndPercent: Int = 0, bottomEndPercent: Int = 0, bottomStartPercent: Int = 0): RoundedCornerShape =
    RoundedCornerShape(topStartPercent.dp, topEndPercent.dp, bottomEndPercent.dp, bottomStartPercent.dp, 0)
val CircleShape: RoundedCornerShape = RoundedCornerShape(50)
class CutCornerShape(size: Dp) : CornerBasedShape(size, size, size, size)
class GenericShape(val builder: Any?) : Shape
