package app.landing

import app.grill.cache.GrillCache
import app.markdown.ScreenViewModel

/**
 * One callback class serves several callers: kind picks what a value does, and target must be the
 * type that kind casts to. Kind 27 (a screen's view model) sets the grill padding from the current
 * cook status whenever the application reports a change; kind 19 gives a loaded learn article to its view model.
 */
class MultiCallback(
    val kind: Int,
    val target: Any? = null,
    val extra: Any? = null,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 19 (the learn details view model): the loaded article goes into its state (ValueNode kind 19).
            19 -> ValueNode(19, target).invoke(value)
            27 -> (target as ScreenViewModel<*>).updateGrillPadding(GrillCache.hasActiveCook())
        }
    }
}
