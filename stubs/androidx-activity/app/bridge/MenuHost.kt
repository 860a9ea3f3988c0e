// Stand-in for androidx.activity's ComponentActivity internals under the made-up name MenuHost: the activity whose
// window the stop observer reads and whose menu invalidateMenu rebuilds; onPendingUpdate and onLifecycleEvent are
// the activity's own posted update and lifecycle handling, which the served ComponentActivity runs itself.
package app.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

abstract class MenuHost : androidx.activity.ComponentActivity() {
    companion object {
        /** The posted update: the menu is rebuilt. */
        @JvmStatic
        fun onPendingUpdate(host: MenuHost) {
            host.invalidateMenu()
        }

        /** A lifecycle event of the host; the served activity handles its own. */
        @JvmStatic
        fun onLifecycleEvent(host: MenuHost, owner: LifecycleOwner, event: Lifecycle.Event) {
        }
    }
}
