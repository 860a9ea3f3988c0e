// Stand-in for Jetpack Compose UI resources (a plain renderer): painterResource in compiled form under the made-up
// name math.MathUtils.painterResource (the same as app.compose.lambda.IconsKt.painter).
package math

object MathUtils {
    @JvmStatic
    fun painterResource(id: Int, composer: Any?, changed: Int): androidx.compose.ui.graphics.painter.ResourcePainter =
        app.compose.lambda.IconsKt.painter(id, composer, changed) as androidx.compose.ui.graphics.painter.ResourcePainter
}
