// Stand-in for Jetpack Compose material3 (a plain renderer): Card, Button, OutlinedButton and IconButton in compiled
// form under the name material.MaterialWidgets. A card is a plain node around its content; a button is a clickable
// node around its content (tapping it runs onClick).
package material

import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.ClickElement
import androidx.compose.ui.node.startNode

object MaterialWidgets {
    private fun modifierOf(x: Any?): t0.AnyModifier = t0.asAny(x as? t0.r_2 ?: t0.r_2)

    @Suppress("UNCHECKED_CAST")
    private fun node(composer: Any?, key: Int, modifier: t0.r_2, content: () -> Unit) {
        val c = composer as Composer
        c.startReplaceGroup(key)
        startNode(c, "layout", modifier)
        content()
        c.endNode()
        c.endReplaceGroup()
    }

    @Suppress("UNCHECKED_CAST")
    private fun clickable(modifier: Any?, enabled: Boolean, onClick: Any?): t0.r_2 =
        modifierOf(modifier).then(ClickElement({ (onClick as? Function0<Any?>)?.invoke() }, null, enabled))

    /** Card(modifier, shape, colors, elevation, border, content: ColumnScope content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun card(modifier: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        node(composer, 0x43415244, modifierOf(modifier)) {
            (content as? androidx.compose.runtime.internal.ComposableLambda ?: content as Function3<Any?, Any?, Any?, Any?>).invoke(androidx.compose.foundation.layout.ColumnScopeInstance, composer, 0)
        }

    /** CardDefaults.cardElevation(defaultElevation) */
    @JvmStatic
    fun cardElevation(defaultElevation: Float, defaults: Int): CardElevation = CardElevation()

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content: RowScope content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun button(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, contentPadding: Any?,
        content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = node(composer, 0x42544e31, clickable(modifier, enabled || (defaults and 4) != 0, onClick)) {
        (content as? androidx.compose.runtime.internal.ComposableLambda ?: content as Function3<Any?, Any?, Any?, Any?>).invoke(androidx.compose.foundation.layout.RowScopeInstance, composer, 0)
    }

    /** OutlinedButton(onClick, modifier, enabled, shape, colors, border, contentPadding, content: RowScope content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun outlinedButton(
        onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, contentPadding: Any?,
        content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) = node(composer, 0x42544e32, clickable(modifier, enabled || (defaults and 4) != 0, onClick)) {
        (content as? androidx.compose.runtime.internal.ComposableLambda ?: content as Function3<Any?, Any?, Any?, Any?>).invoke(androidx.compose.foundation.layout.RowScopeInstance, composer, 0)
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun iconButton(
        onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) = node(composer, 0x49434e42, clickable(modifier, enabled || (defaults and 4) != 0, onClick)) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
