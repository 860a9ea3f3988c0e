// Stand-in for Jetpack Compose foundation shapes (a plain renderer): CircleShape under the made-up name
// shape.ShapeDefaults.round.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape

object ShapeDefaults {
    @JvmField val round: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape
}
