// Stand-in for Jetpack Compose material3 (a plain renderer): IconButton(onClick, modifier, enabled, colors,
// interactionSource, content) in compiled form under the made-up name d0.e_2.e; it shows as MaterialWidgets' icon
// button does.
package d0

object e_2 {
    @JvmStatic
    fun e(
        onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) = material.MaterialWidgets.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}
