// Stand-in for Jetpack Compose foundation's LazyItemScope under the name package app.lazylist gives it (a plain renderer).
package app.lazylist

interface LazyItemScope : androidx.compose.foundation.lazy.LazyItemScope
