// Stand-in for a Compose text-selection internal under its made-up name GestureEvent: something that can be closed.
package gesture

fun interface GestureEvent {
    fun close()
}
