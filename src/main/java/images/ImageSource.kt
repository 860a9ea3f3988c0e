package images

/**
 * Where an animated image comes from: a drawable resource of the app, or an address to load.
 * [description] is what the image says to accessibility.
 */
open class ImageSource(@JvmField val resId: Int = 0, @JvmField val url: String? = null, @JvmField val description: String? = null)
