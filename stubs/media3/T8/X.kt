// Stand-in for Media3's Metadata under its made-up name X: the metadata entries of one sample.
package T8

open class X(@JvmField val entries: List<Any?> = emptyList(), @JvmField val presentationTimeUs: Long = 0L)
