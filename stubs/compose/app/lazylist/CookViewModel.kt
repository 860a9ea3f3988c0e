// Stand-in for Jetpack Compose foundation's LazyListState under the name CookViewModel that package app.lazylist gives it
// (a plain renderer).
package app.lazylist

open class CookViewModel : androidx.compose.foundation.lazy.LazyListState()
