package app.ui.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The controller dialog's pages in compiled form, as decompiled callers call them: a controller's page
 * (ControllerSection) and the trailing page (EmptyState).
 */
object ControllerCards {
    @JvmStatic
    fun controllerCard(section: ContentController, onClick: () -> Unit, modifier: Any?, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = { ControllerSection(section, onClick, modifier as? Modifier ?: Modifier) }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    @JvmStatic
    fun controllerPlaceholder(modifier: Any?, composer: Any?, changed: Int) {
        val body: @Composable () -> Unit = { EmptyState(modifier as? Modifier ?: Modifier) }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
