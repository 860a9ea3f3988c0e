// Stand-in for Jetpack Compose UI's PointerInputEvent under the name the files use (S.Holder): the pointer samples
// of one motion event (value) and its time.
package S

class Holder(@JvmField val uptime: Long, @JvmField val value: List<M0.PointerSample>)
