package callbacks

/**
 * A callback held until it is dispatched; dispatch runs it once, later dispatches do nothing.
 */
class PendingCallback(private val action: () -> Unit) {
    private var dispatched = false

    companion object {
        @JvmStatic
        fun dispatch(callback: PendingCallback) {
            if (callback.dispatched) return
            callback.dispatched = true
            callback.action()
        }
    }
}
