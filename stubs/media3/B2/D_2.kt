// Stand-in for Media3's MediaMetadata under its made-up name D_2: a title and artist.
package B2

open class D_2(@JvmField val title: CharSequence? = null, @JvmField val artist: CharSequence? = null)
