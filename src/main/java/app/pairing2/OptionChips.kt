package app.pairing2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z

/**
 * The naming sheet's suggestion chips, the content of its flow row (the row's scope, the composer, the
 * changed flags): one chip per item, the one in [selected] shown selected; while [enabled] a tap selects
 * the item and hands it to [onValueChange], as typing would.
 */
class OptionChips(
    private val items: ArrayList<*>,
    private val onValueChange: Function1<*, *>,
    private val enabled: Boolean,
    private val selected: Z<Any?>
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val chips: @Composable () -> Unit = {
            for (item in items) {
                FilterChip(
                    selected = selected.value == item,
                    onClick = {
                        selected.setValue(item)
                        (onValueChange as (Any?) -> Any?).invoke(item.toString())
                    },
                    label = { Text(item.toString()) },
                    enabled = enabled,
                )
            }
        }
        (chips as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
