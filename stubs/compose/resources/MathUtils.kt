// Stand-in for Jetpack Compose UI resources (a plain renderer): painterResource(id) in compiled form (id, composer,
// changed) under the name resources.MathUtils (as app.compose.lambda.IconsKt.painter).
package resources

import androidx.compose.ui.graphics.painter.Painter

object MathUtils {
    @JvmStatic
    fun painterResource(id: Int, composer: Any?, changed: Int): Painter = app.compose.lambda.IconsKt.painter(id, composer, changed)
}
