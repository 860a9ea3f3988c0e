// Stand-in for Media3's ListenerSet.Event under its made-up name l: an event handed to each listener.
package E2

fun interface l {
    operator fun invoke(listener: Any)
}
