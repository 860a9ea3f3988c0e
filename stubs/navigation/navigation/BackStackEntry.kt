// Stand-in for AndroidX Navigation's NavBackStackEntry under the made-up name BackStackEntry: its id and the
// delegate that holds its arguments and saves its state.
package navigation

import android.os.Bundle

class BackStackEntry(val id: String, val delegate: Delegate) {
    class Delegate(private val args: Bundle?, val savedStateController: SavedStateController) {
        /** A copy of the entry's arguments, or null. */
        fun arguments(): Bundle? = args?.let { Bundle(it) }
    }

    class SavedStateController(private val state: Bundle = Bundle()) {
        fun save(outBundle: Bundle) {
            outBundle.putAll(state)
        }
    }
}
