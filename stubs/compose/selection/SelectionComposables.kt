// Stand-in for Jetpack Compose foundation's text selection handle under the made-up name
// selection.SelectionComposables (a plain renderer: no selection, so no handle is shown).
package selection

object SelectionComposables {
    @JvmStatic
    fun Handle(event: gesture.GestureEvent?, config: config.ConfigResolver?, onDrag: Any?, composer: Any?, changed: Int) {}
}
