// Stand-in for Jetpack Compose material3 (a plain renderer): TextButton(onClick, modifier, enabled, shape, colors,
// elevation, border, contentPadding, content: RowScope content) in compiled form under the name material.Buttons; it
// shows as MaterialWidgets' button does.
package material

object Buttons {
    @JvmStatic
    fun textButton(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, contentPadding: Any?,
        content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = MaterialWidgets.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content) */
    @JvmStatic
    fun button(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, contentPadding: Any?,
        content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = MaterialWidgets.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) */
    @JvmStatic
    fun iconButton(
        onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) = MaterialWidgets.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}
