// Stand-in for Jetpack Compose material3 (a plain renderer): Icon(imageVector, ...) and Icon(painter, ...) in compiled
// form under the name app.compose.lambda.IconToggleButtonKt, shown as material.IconComposables' icons.
package app.compose.lambda

object IconToggleButtonKt {
    @JvmStatic
    fun vectorIcon(icon: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) =
        material.IconComposables.vectorIcon(icon, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun painterIcon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) =
        material.IconComposables.painterIcon(painter, contentDescription, modifier, tint, composer, changed, defaults)
}
