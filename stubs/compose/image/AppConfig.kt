// Stand-in under the made-up name image.AppConfig: an image configuration, DEFAULT being the one with no
// settings that a composition local falls back to.
package image

class AppConfig(@JvmField val values: Map<String, Any?>) {
    companion object {
        @JvmField val DEFAULT = AppConfig(emptyMap())
    }
}
