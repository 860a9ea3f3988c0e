// Stand-in for Jetpack Compose UI (a plain renderer): onGloballyPositioned under a made-up name. The renderer lays
// nothing out, so the callback is never called and the modifier comes back as it was.
package layout

object PositionModifiers {
    @JvmStatic fun onPositioned(modifier: ui.UiModifier, onPositioned: (Any?) -> Unit): Any? = modifier
}
