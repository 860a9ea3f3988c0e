// Stand-in for Jetpack Compose UI resources (a plain renderer): painterResource(id) in compiled form under the
// made-up name PainterResources.painter.
package painters

object PainterResources {
    @JvmStatic
    fun painter(id: Int, composer: Any?, changed: Int): painting.Painter =
        app.compose.lambda.IconsKt.painter(id, composer, changed) as painting.Painter
}
