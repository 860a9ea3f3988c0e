// Stand-in for Jetpack Compose material3 (a plain renderer): Icon(imageVector, ...) and Icon(painter, ...) in compiled
// form (contentDescription, modifier, tint, composer, changed, defaults) under the name material.IconComposables;
// both show as material.IconViews' icon node.
package material

object IconComposables {
    @JvmStatic
    fun vectorIcon(icon: Any?, contentDescription: String?, modifier: Any?, tint: Any?, composer: Any?, changed: Int, defaults: Int) =
        IconViews.icon(icon, contentDescription ?: (icon as? androidx.compose.ui.graphics.vector.ImageVector)?.name, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun painterIcon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Any?, composer: Any?, changed: Int, defaults: Int) =
        IconViews.icon(painter, contentDescription, modifier, tint, composer, changed, defaults)
}
