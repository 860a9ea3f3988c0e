// Stand-in for Material 3's IconButton in compiled form under the name IconButtonsKt.e (package app.compose.lambda):
// the same as widgets.IconButtons.iconButton.
package app.compose.lambda

object IconButtonsKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        widgets.IconButtons.iconButton(onClick as Function0<Any?>, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}
