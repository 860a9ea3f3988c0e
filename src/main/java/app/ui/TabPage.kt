package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * One page of the landing pager: content (a composable lambda taking the composer and its changed
 * flags) drawn over the whole page.
 */
fun TabPage(content: Any, composer: Any?, changed: Int) {
    val page: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize()) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (page as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
