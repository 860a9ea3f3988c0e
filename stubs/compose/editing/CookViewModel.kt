// Stand-in for Jetpack Compose foundation's LazyListState under the name CookViewModel that package editing gives it
// (a plain renderer).
package editing

open class CookViewModel : androidx.compose.foundation.lazy.LazyListState()
