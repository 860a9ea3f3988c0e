package ble

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The step pager's fragment transaction callbacks. The pager registers none, so its list stays
 * empty; the listeners collected before a transaction are run after it by dispatchPostEvents.
 */
class BleScanner {
    @JvmField var callbacks: List<Any> = CopyOnWriteArrayList()

    companion object {
        /** Runs each collected post-event listener in order. */
        @JvmStatic
        fun dispatchPostEvents(entries: List<Any>) {
            for (entry in entries) {
                (entry as Function0<*>).invoke()
            }
        }
    }
}
