// Stand-in for Jetpack Compose material3's bottom sheet internals under the made-up names panels.PanelComposables and
// PanelState (a plain renderer): Panel shows the sheet content (a column scope lambda), PanelContent its content.
package panels

open class PanelState

object PanelComposables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Panel(modifier: Any?, state: PanelState?, content: Any?, composer: Any?, changed: Int, defaults: Int) {
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(androidx.compose.foundation.layout.ColumnScopeInstance, composer, 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PanelContent(state: PanelState?, modifier: Any?, content: Any?, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
