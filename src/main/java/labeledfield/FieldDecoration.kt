package labeledfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The labelled text field's decoration: the label (in the error colour while the field is in error, else the label
 * colour) at its animated size and offset, the inner text field, and the trailing content when there is one.
 */
class FieldDecoration(
    @JvmField val trailing: Any?,
    @JvmField val label: String?,
    @JvmField val isError: Boolean,
    @JvmField val errorColor: Long,
    @JvmField val labelColor: Long,
    @JvmField val labelSize: State<Float>,
    @JvmField val labelOffset: State<Float>,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Any?, changed: Any?): Any? {
        val inner = innerTextField as @Composable () -> Unit
        val content: @Composable () -> Unit = {
            Box {
                if (label != null) {
                    val style = TextStyle(color = Color(if (isError) errorColor else labelColor), fontSize = labelSize.value.sp)
                    BasicText(label, Modifier.offset(y = labelOffset.value.dp), style)
                }
                inner()
                if (trailing != null) {
                    (trailing as (Any?, Any?) -> Any?).invoke(currentComposer, 0)
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
