// Stand-in for Jetpack Compose foundation text fields in compiled form under made-up names in package J (a plain
// renderer): g0_2 KeyboardOptions (capitalization, autocorrect, keyboard type, defaults mask), f0_2 KeyboardActions
// (onDone ... , defaults mask; only onDone is kept) and m_2.b BasicTextField(value, onValueChange, modifier, enabled,
// textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout,
// interactionSource, cursorBrush, decorationBox, then the composer, changed flags and defaults mask).
package J

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

fun g0_2(capitalization: Int, autoCorrect: Int, keyboardType: Int, defaults: Int): KeyboardOptions = KeyboardOptions()

fun f0_2(onDone: ((Any?) -> Unit)?, onGo: Any?, onNext: Any?, onPrevious: Any?, onSearch: Any?, defaults: Int): KeyboardActions =
    KeyboardActions(onDone = onDone?.let { done -> { done(this) } })

object m_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        value: String, onValueChange: (String) -> Unit, modifier: Any?, enabled: Boolean, textStyle: Any?, keyboardOptions: Any?,
        keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: Any?, onTextLayout: Any?,
        interactionSource: Any?, cursorBrush: Any?, decorationBox: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            val c = currentComposer
            BasicTextField(value, onValueChange, modifier as? Modifier ?: Modifier, enabled, singleLine = singleLine) { inner ->
                (decorationBox as? Function3<Any?, Any?, Any?, Any?>)?.invoke(inner, c, 0) ?: inner()
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
