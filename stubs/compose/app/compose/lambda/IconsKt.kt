// Stand-in for Jetpack Compose UI resources (a plain renderer): painterResource in compiled form under the name
// app.compose.lambda.IconsKt.painter; the painter carries the resource's name as its description. a and icon are
// material3's Icon (painter or image vector) in compiled form.
package app.compose.lambda

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.res.StringRes
import androidx.compose.ui.res.resourceName

object IconsKt {
    @JvmStatic
    fun painter(id: Int, composer: Any?, changed: Int): Painter = ResourcePainter(id, resourceName(StringRes.context(composer), id))

    /** Icon(painter, contentDescription, modifier, tint) in compiled form. */
    @JvmStatic
    fun a(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) =
        material.IconViews.icon(painter, contentDescription, modifier, tint, composer, changed, defaults)

    /** a under the name Icon. */
    @JvmStatic
    fun Icon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) =
        a(painter, contentDescription, modifier, tint, composer, changed, defaults)

    /** Icon(imageVector, contentDescription, modifier, tint) in compiled form. */
    @JvmStatic
    fun icon(image: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: Any?, tint: Any?, composer: Any?, changed: Int, defaults: Int) =
        material.IconViews.icon(androidx.compose.ui.graphics.vector.VectorPainter(image), contentDescription, modifier, tint, composer, changed, defaults)
}
