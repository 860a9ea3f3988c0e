// Stand-in for Media3's LoadEventInfo under its made-up name r_2: the loaded bytes and the time the load took.
package R2

open class r_2(@JvmField val bytesLoaded: Long = 0L, @JvmField val loadDurationMs: Long = 0L)
