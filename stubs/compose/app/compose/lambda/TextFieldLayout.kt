// Stand-in for Jetpack Compose material3 (a plain renderer): its widgets in compiled form under the name
// TextFieldLayout; layout is Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
// content), shown as MaterialWidgets' button; SlotButton an IconButton; render a clickable container and divider a HorizontalDivider in compiled form.
package app.compose.lambda

object TextFieldLayout {
    @JvmStatic
    fun layout(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = material.MaterialWidgets.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

    /** SlotButton(onClick, modifier, enabled, colors, interactionSource, content): material3's IconButton in compiled form. */
    @JvmStatic
    fun SlotButton(
        onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) = material.MaterialWidgets.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)

    /** ContentBox(onClick, modifier, enabled, colours, interaction source, content): IconButton in compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ContentBox(onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        widgets.IconButtons.iconButton(onClick as Function0<Any?>, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)

    /** render(onClick, container colour, state, animation, content): a clickable material3 container, shown as a button (state and animation unused). */
    @JvmStatic
    fun render(onClick: Any?, containerColor: Long, state: Any?, animation: Any?, content: Any?, composer: Any?, changed: Int) =
        material.MaterialWidgets.button(onClick, null, true, null, null, null, null, null, content, composer, changed, 0)

    /** divider(modifier, thickness, colour): HorizontalDivider in compiled form (thickness 0 and bit 2 of the defaults: 1 dp). */
    @JvmStatic
    fun divider(modifier: Any?, thickness: Float, color: Any?, composer: Any?, changed: Int, defaults: Int) {
        val line: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.HorizontalDivider(
                modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier,
                androidx.compose.ui.unit.Dp(if ((defaults and 2) != 0 || thickness == 0f) 1f else thickness), color as? A0.s_2 ?: A0.s_2(color as Long),
            )
        }
        (line as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer as androidx.compose.runtime.Composer, 0)
    }
}
