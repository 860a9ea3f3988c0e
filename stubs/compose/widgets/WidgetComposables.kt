// Stand-in for Jetpack Compose foundation/material3 internals under the made-up name widgets.WidgetComposables (a
// plain renderer): Container (a shaped box with its content aligned) shows its content; TextLink a clickable text.
package widgets

object WidgetComposables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Container(shape: shapes.ShapeSpec?, alignment: Any?, content: Any?, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TextLink(text: String, onClick: Any?, modifier: Any?, composer: Any?, changed: Int) =
        material.Buttons.textButton(onClick, modifier, true, null, null, null, null, null,
            { _: Any?, c: Any?, _: Any? -> (@androidx.compose.runtime.Composable { androidx.compose.material3.Text(text) } as Function2<Any?, Any?, Any?>).invoke(c, 0) }, composer, 0, 0)
}
