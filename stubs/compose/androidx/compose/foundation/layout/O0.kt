// Stand-in for Jetpack Compose foundation's WindowInsetsHolder companion under the made-up name O0: w is the cache of
// holders by view.
package androidx.compose.foundation.layout

object O0 {
    @JvmField val w = java.util.WeakHashMap<Any?, Any?>()
}
