// Stand-in for Jetpack Compose material3 (a plain renderer): its widgets in compiled form under the name
// TextFieldLayout; layout is Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
// content), shown as MaterialWidgets' button.
package app.compose.lambda

object TextFieldLayout {
    @JvmStatic
    fun layout(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = material.MaterialWidgets.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

    /** HorizontalDivider(modifier, thickness, color) in compiled form: the plain renderer shows no line. */
    @JvmStatic
    fun divider(modifier: Any?, thickness: Float, color: Any?, composer: Any?, changed: Int, defaults: Int) {}
}
