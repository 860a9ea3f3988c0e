// Stand-in for Jetpack Compose foundation text fields (a plain renderer) under the names package fields gives them:
// KeyOptions is KeyboardOptions and KeyActions KeyboardActions in compiled form (their last argument the defaults
// mask), BasicFields.field BasicTextField(String) in compiled form.
package fields

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The defaults mask is ignored here, unlike the compiled KeyboardOptions constructor, which gives
 * each masked argument its default value: all three values are used as passed.
 */
fun KeyOptions(capitalization: Int, keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions =
    KeyboardOptions(capitalization = KeyboardCapitalization(capitalization), keyboardType = KeyboardType(keyboardType), imeAction = ImeAction(imeAction))

@Suppress("UNCHECKED_CAST")
private fun action(handler: Any?): (KeyboardActionScope.() -> Unit)? {
    val h = handler as ((Any?) -> Any?)? ?: return null
    return { h(this) }
}

fun KeyActions(onDone: Any?, onGo: Any?, onNext: Any?, onSearch: Any?, onSend: Any?, defaults: Int): KeyboardActions =
    KeyboardActions(onDone = action(onDone), onGo = action(onGo), onNext = action(onNext), onSearch = action(onSearch), onSend = action(onSend))

object BasicFields {
    /**
     * BasicTextField(value, onValueChange, modifier, enabled, textStyle, keyboardOptions, keyboardActions, singleLine,
     * maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun field(
        value: String, onValueChange: Any?, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle, keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: VisualTransformation?,
        onTextLayout: Any?, interactionSource: Any?, cursorBrush: Brush?, decorationBox: Any?, composer: Any?, changed: Int, changed1: Int,
        defaults: Int,
    ) {
        // onTextLayout is replaced by an empty lambda, so it is never called, unlike Compose,
        // which hands it each new text layout; the defaults mask is ignored too.
        val onChange = onValueChange as (Any?) -> Any?
        val decoration = decorationBox as ((Any?, Composer, Int) -> Any?)?
        val content: @Composable () -> Unit = {
            BasicTextField(
                value, { onChange(it) }, modifier ?: Modifier, enabled, false, textStyle, keyboardOptions, keyboardActions, singleLine,
                maxLines, if (minLines > 0) minLines else 1, visualTransformation ?: VisualTransformation.None, {}, interactionSource,
                cursorBrush ?: SolidColor(androidx.compose.ui.graphics.Color.Black),
                { inner -> if (decoration != null) decoration(inner, androidx.compose.runtime.currentComposer, 0) else inner() },
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
