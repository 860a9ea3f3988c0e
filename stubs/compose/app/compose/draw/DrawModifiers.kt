// Stand-in for Jetpack Compose UI's draw modifiers (a plain renderer) under the made-up name
// app.compose.draw.DrawModifiers: shadow and clip in compiled form; the renderer draws neither, so the modifier is
// handed back.
package app.compose.draw

object DrawModifiers {
    @JvmStatic fun shadow(modifier: Any?, elevation: Float, shape: Any?, defaults: Int): Any? = modifier

    @JvmStatic fun clip(modifier: Any?, shape: Any?): Any? = modifier
}
