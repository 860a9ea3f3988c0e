// Stand-in for Coil's Uri under its made-up name ImageUri: a URI string with its scheme and path.
package app.imaging

import android.net.Uri

open class ImageUri(@JvmField val value: String) {
    private val parsed: Uri = Uri.parse(value)
    val scheme: String? get() = parsed.scheme
    val path: String? get() = parsed.path

    override fun toString(): String = value
    override fun equals(other: Any?): Boolean = other is ImageUri && other.value == value
    override fun hashCode(): Int = value.hashCode()
}
