// Stand-in for Jetpack Compose UI's painterResource in compiled form (id, composer, changed) (a plain renderer) under
// the made-up name app.compose.res.PainterResources, as resources.MathUtils.
package app.compose.res

object PainterResources {
    @JvmStatic fun painterResource(id: Int, composer: Any?, changed: Int) = resources.MathUtils.painterResource(id, composer, changed)
}
