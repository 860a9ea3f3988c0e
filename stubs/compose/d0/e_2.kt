// Stand-in for Jetpack Compose material3 (a plain renderer): Button in compiled form under d0.e_2.a, Card under d0.e_2.b; IconButton(onClick, modifier, enabled, colors,
// interactionSource, content) in compiled form under the made-up name d0.e_2.e; it shows as MaterialWidgets' icon
// button does; HorizontalDivider under d0.e_2.d.
package d0

object e_2 {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content) in compiled form. */
    @JvmStatic
    fun a(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, contentPadding: Any?,
        content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = material.MaterialWidgets.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)

    /** Card(modifier, shape, colors, elevation, border, content: ColumnScope content) in compiled form. */
    @JvmStatic
    fun b(modifier: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        material.MaterialWidgets.card(modifier, shape, colors, elevation, border, content, composer, changed, defaults)

    /** HorizontalDivider(modifier, thickness in dp, colour as its Long) in compiled form. */
    @JvmStatic
    fun d(modifier: Any?, thickness: Float, color: Long, composer: Any?, changed: Int, defaults: Int) {
        val divider: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.HorizontalDivider(
                (modifier as? androidx.compose.ui.Modifier) ?: androidx.compose.ui.Modifier,
                androidx.compose.ui.unit.Dp(thickness),
                androidx.compose.ui.graphics.Color(color.toULong()),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (divider as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    @JvmStatic
    fun e(
        onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) = material.MaterialWidgets.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)

    /** SnackbarHost(hostState, modifier, snackbar) as plain composable source calls it; a null modifier is the default. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun i(
        hostState: androidx.compose.material3.SnackbarHostState, modifier: androidx.compose.ui.Modifier?,
        snackbar: @androidx.compose.runtime.Composable (Any) -> Unit,
    ) = androidx.compose.material3.SnackbarHost(hostState, modifier ?: androidx.compose.ui.Modifier, snackbar)

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content) in compiled form. */
    @JvmStatic
    fun h(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, contentPadding: Any?,
        content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = material.MaterialWidgets.outlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, defaults)
}
