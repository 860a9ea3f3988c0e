// Stand-in for Jetpack Compose UI's pointer input internals under their made-up names (package M0): Q_2 the
// scope a gesture awaits events in (a is awaitPointerEvent), o_2 the event pass, n_2 an
// event (a: its changes), w_2 one pointer's change (c: its position, a packed Offset; a() consumes it) and v_2.c
// whether a change lifted its pointer (changedToUp). The plain renderer delivers no pointer events to these scopes.
package M0

interface Q_2 {
    /** awaitPointerEvent(pass) */
    suspend fun a(pass: o_2): n_2
}

enum class o_2 { Initial, Main, Final }

class n_2(@JvmField val a: List<w_2>)

class w_2(@JvmField val c: Long, @JvmField val pressed: Boolean, @JvmField val previousPressed: Boolean) {
    @JvmField var consumed: Boolean = false

    /** consume() */
    fun a() {
        consumed = true
    }
}

object v_2 {
    /** changedToUp */
    @JvmStatic fun c(change: w_2): Boolean = !change.pressed && change.previousPressed
}
