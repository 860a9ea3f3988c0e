// Stand-in for Jetpack Compose foundation's LazyItemScope under the name the files use (lists.ItemScope): the
// scope a lazy list item's content receives (D.c_2 here).
package lists

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
