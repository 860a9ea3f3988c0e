// Stand-in for a Jetpack Compose content DSL's builder and state (a plain renderer) under the made-up names
// app.compose.content.ContentBuilder / ContentState: the builder collects composable items; Content composes them
// in order. The state is only handed on.
package app.compose.content

import androidx.compose.runtime.Composer

class ContentBuilder {
    @JvmField val items: MutableList<Any?> = ArrayList()

    fun Content(state: ContentState?, composer: Any?, changed: Int) {
        for (item in items) {
            (item as? (Composer, Int) -> Unit)?.invoke(composer as Composer, 0)
        }
    }
}

class ContentState
