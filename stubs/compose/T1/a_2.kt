// Stand-in for Jetpack Compose UI text's typeface request cache under the short name a_2 (package T1): b is its
// lock, c the cached results (an LRU cache of requests to results).
package T1

class a_2 {
    @JvmField val b: Any = io.sentry.util.runtime.c_2()
    @JvmField val c: Any = androidx.collection.LruCache<Any, Any>(16)
}
