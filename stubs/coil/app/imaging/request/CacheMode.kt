// Stand-in for Coil's CachePolicy under its made-up name CacheMode: whether the cache is read and written.
package app.imaging.request

enum class CacheMode(@JvmField val readEnabled: Boolean, @JvmField val writeEnabled: Boolean) {
    ENABLED(true, true), READ_ONLY(true, false), WRITE_ONLY(false, true), DISABLED(false, false)
}
