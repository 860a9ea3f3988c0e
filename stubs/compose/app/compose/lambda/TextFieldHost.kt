// Stand-in for Jetpack Compose material3's TextField (a plain renderer) in compiled form under the name
// app.compose.lambda.TextFieldHost: a field node showing its value; typing calls onValueChange while it is
// enabled; the leading and trailing icons are composed inside it.
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.startNode

object TextFieldHost {
    /**
     * TextField(value, onValueChange, modifier, enabled, textStyle, label, leadingIcon, trailingIcon,
     * prefix, suffix, supportingText, singleLine, maxLines, minLines, shape, colors)
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        value: String, onValueChange: Any?, modifier: Any?, enabled: Boolean, textStyle: Any?, label: Any?,
        leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, shape: Any?, colors: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        val c = composer as Composer
        c.startReplaceGroup(0x54464c44)
        val node = startNode(c, "field", modifier as? t0.r_2 ?: t0.r_2)
        node.fieldValue = value
        if (enabled) node.onValueChange = { v -> (onValueChange as (Any?) -> Any?).invoke(v) }
        for (slot in listOf(label, leadingIcon, trailingIcon, prefix, suffix, supportingText)) {
            (slot as? Function2<Any?, Any?, Any?>)?.invoke(c, 0)
        }
        c.endNode()
        c.endReplaceGroup()
    }
}
