// Stand-in for Coil's MemoryCache.Key under its made-up name MemoryKey: a key string and its extras.
package app.imaging.memory

data class MemoryKey(@JvmField val key: String, @JvmField val extras: Map<String, String> = emptyMap())
