// Stand-in for Jetpack Compose foundation (a plain renderer): LazyListState under the name LazyState.
package lazylist

typealias LazyState = androidx.compose.foundation.lazy.LazyListState
