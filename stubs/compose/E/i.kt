// Stand-in for Jetpack Compose foundation's lazy grid content (LazyGridIntervalContent) under its made-up
// name i: built from the grid's content lambda, which it runs on itself to collect the items.
package E

import androidx.compose.foundation.lazy.grid.LazyGridContent
import androidx.compose.foundation.lazy.grid.LazyGridScope

class i private constructor(@JvmField val content: LazyGridContent) : LazyGridScope by content {
    constructor(build: Function1<Any, Unit>) : this(LazyGridContent()) {
        build.invoke(this)
    }
}
