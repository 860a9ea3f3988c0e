package callbacks

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners registered for a callback, in the order they were added; a listener added while the
 * list is being walked is seen from the next walk on.
 */
class CallbackRegistry {
    val listeners = CopyOnWriteArrayList<((Any?) -> Any?)?>()
}
