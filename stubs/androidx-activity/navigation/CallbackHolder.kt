// Stand-in for androidx.navigationevent's callback registry under the name CallbackHolder: the callbacks registered
// with it, and the action it was made with (what runs when no callback takes an event).
package navigation

class CallbackHolder(@JvmField val onUnhandled: Any?) {
    private val callbacks = mutableListOf<NavigationCallback>()

    fun register(callback: NavigationCallback) {
        callbacks.add(callback)
    }
}
