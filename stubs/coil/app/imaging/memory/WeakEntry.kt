// Stand-in for Coil's weak memory cache entry under its made-up name WeakEntry: a weak reference to the image,
// its extras and size.
package app.imaging.memory

import app.imaging.ImageData
import java.lang.ref.WeakReference

open class WeakEntry(@JvmField val imageRef: WeakReference<ImageData>, @JvmField val extras: Map<String, Any?>, @JvmField val size: Long)
