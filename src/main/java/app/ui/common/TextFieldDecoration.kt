package app.ui.common

import A0.s_2
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.sp

/**
 * ValueTextField's decoration box (called with the inner text field, the composer and the changed flags): the
 * placeholder in the field's colour at half alpha while the value is empty, under the inner text field. The
 * keyboard controller, focus state and focus requester are kept for the field (the renderer has no keyboard or
 * focus).
 */
@Suppress("UNCHECKED_CAST")
class TextFieldDecoration(
    @JvmField val active: Boolean,
    @JvmField val onValueChange: (String) -> Unit,
    @JvmField val keyboardController: Any?,
    @JvmField val color: Long,
    @JvmField val value: String,
    @JvmField val placeholder: String?,
    @JvmField val focused: MutableState<Boolean>,
    @JvmField val focusRequester: y0.v_2,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(innerTextField: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Box {
                if (value.isEmpty() && placeholder != null) {
                    Text(placeholder, color = s_2.c(0.5f, s_2(color)), fontSize = 16.sp)
                }
                (innerTextField as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        return Unit
    }
}
