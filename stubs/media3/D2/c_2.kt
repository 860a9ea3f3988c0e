// Stand-in for Media3's CueGroup under its made-up name c_2: the cues shown at a presentation time.
package D2

open class c_2(@JvmField val cues: List<Any?> = emptyList(), @JvmField val presentationTimeUs: Long = 0L)
