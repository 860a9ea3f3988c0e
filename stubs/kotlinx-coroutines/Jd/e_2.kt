// Stand-in for kotlinx.coroutines' Channel under its short name Jd.e_2: a channel over the real one, whose i(element)
// is trySend.
package Jd

import kotlinx.coroutines.channels.Channel

class e_2(@JvmField val channel: Channel<Any?>) {
    /** trySend (made-up i): offers the element without suspending; true when it was taken. */
    fun i(element: Any?): Any = channel.trySend(element).isSuccess
}
