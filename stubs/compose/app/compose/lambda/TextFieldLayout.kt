// Stand-in for Jetpack Compose material3 (a plain renderer): its widgets in compiled form under the name
// TextFieldLayout; layout is Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
// content), shown as MaterialWidgets' button; render a clickable container in compiled form.
package app.compose.lambda

object TextFieldLayout {
    @JvmStatic
    fun layout(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = material.MaterialWidgets.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

    /** render(onClick, container colour, state, animation, content): a clickable material3 container, shown as a button (state and animation unused). */
    @JvmStatic
    fun render(onClick: Any?, containerColor: Long, state: Any?, animation: Any?, content: Any?, composer: Any?, changed: Int) =
        material.MaterialWidgets.button(onClick, null, true, null, null, null, null, null, content, composer, changed, 0)
}
