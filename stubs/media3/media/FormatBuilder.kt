// Stand-in for Media3's Format.Builder under its made-up name FormatBuilder: the fields of a format being built.
package media

open class FormatBuilder {
    @JvmField var containerMimeType: String? = null
    @JvmField var sampleMimeType: String? = null
    @JvmField var subsampleOffsetUs: Long = Long.MAX_VALUE
}
