// Stand-in for Jetpack Compose material3 (a plain renderer): the theme's shape for a shape key (ShapesKt.getValue)
// under the name material.ShapeResolver.
package material

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import tokens.ShapeToken

object ShapeResolver {
    /** The shape standing for token: a button is fully rounded. */
    @JvmStatic
    fun resolve(token: ShapeToken, composer: Any?): Shape = when (token) {
        ShapeToken.buttonShape -> RoundedCornerShape(50)
    }
}
