// Stand-in for Jetpack Compose foundation's text toolbar and context menu layouts under the names this package gives
// them (a plain renderer), in compiled form (modifier, content, composer, changed): ToolbarContainer a box,
// ToolbarRow a row, ToolbarColumn a column, ToolbarSurface a surface, and MenuComposables.MenuContainer the menu's
// column; each draws its content inside.
package app.ui.selection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

private fun compose(composer: Any?, body: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}

@Composable
private fun drawContent(content: Any?) {
    @Suppress("UNCHECKED_CAST")
    (content as (Any?, Any?) -> Any?).invoke(currentComposer, 0)
}

private fun modifierOf(modifier: Any?): Modifier = modifier as? Modifier ?: Modifier

object ToolbarComposables {
    @JvmStatic fun ToolbarContainer(modifier: Any?, content: Any?, composer: Any?, changed: Int) =
        compose(composer) { Box(modifierOf(modifier)) { drawContent(content) } }

    @JvmStatic fun ToolbarRow(modifier: Any?, content: Any?, composer: Any?, changed: Int) =
        compose(composer) { Row(modifierOf(modifier)) { drawContent(content) } }

    @JvmStatic fun ToolbarColumn(modifier: Any?, content: Any?, composer: Any?, changed: Int) =
        compose(composer) { Column(modifierOf(modifier)) { drawContent(content) } }

    @JvmStatic fun ToolbarSurface(modifier: Any?, content: Any?, composer: Any?, changed: Int) =
        compose(composer) { Surface(modifierOf(modifier)) { drawContent(content) } }
}

object MenuComposables {
    @JvmStatic fun MenuContainer(modifier: Any?, content: Any?, composer: Any?, changed: Int) =
        compose(composer) { Column(modifierOf(modifier)) { drawContent(content) } }
}
