// Stand-in under the made-up name image.ConfigRegistry: the registry of image configurations, DEFAULT being the
// empty one a composition local falls back to.
package image

class ConfigRegistry(@JvmField val entries: Map<String, Any?>) {
    companion object {
        @JvmField val DEFAULT = ConfigRegistry(emptyMap())
    }
}
