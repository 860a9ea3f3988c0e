// Stand-in for Jetpack Compose foundation text (a plain renderer): a text is a text node; a text field is a
// field node holding its value and change handler; a clickable text runs its handler when tapped.
@file:JvmName("BasicTextKt")
package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Node
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow

@Immutable
class KeyboardOptions(val capitalization: KeyboardCapitalization = KeyboardCapitalization.None, val autoCorrect: Boolean = true,
                      val keyboardType: KeyboardType = KeyboardType.Text, val imeAction: ImeAction = ImeAction.Default,
                      val platformImeOptions: Any? = null, val showKeyboardOnFocus: Boolean? = null, val hintLocales: Any? = null,
                      val autoCorrectEnabled: Boolean? = null) {
    /**
     * copy resets platformImeOptions, showKeyboardOnFocus, hintLocales and autoCorrectEnabled to
     * their defaults, where Compose's copy keeps every option not passed.
     */
    fun copy(capitalization: KeyboardCapitalization = this.capitalization, keyboardType: KeyboardType = this.keyboardType, imeAction: ImeAction = this.imeAction) =
        KeyboardOptions(capitalization, autoCorrect, keyboardType, imeAction)
    companion object { val Default = KeyboardOptions() }
}
interface KeyboardActionScope { fun defaultKeyboardAction(imeAction: ImeAction) }
class KeyboardActions(val onDone: (KeyboardActionScope.() -> Unit)? = null, val onGo: (KeyboardActionScope.() -> Unit)? = null,
                      val onNext: (KeyboardActionScope.() -> Unit)? = null, val onPrevious: (KeyboardActionScope.() -> Unit)? = null,
                      val onSearch: (KeyboardActionScope.() -> Unit)? = null, val onSend: (KeyboardActionScope.() -> Unit)? = null) {
    companion object { val Default = KeyboardActions() }
}
fun KeyboardActions(onAny: KeyboardActionScope.() -> Unit): KeyboardActions = KeyboardActions(onAny, onAny, onAny, onAny, onAny, onAny)

@Composable fun BasicText(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
                          overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1) {
    // Style, overflow, line limits and onTextLayout are ignored here; Compose calls onTextLayout
    // after each layout.
    Node("text", modifier, { it.text = text })
}
@Composable fun BasicText(text: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
                          overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
                          inlineContent: Map<String, Any> = emptyMap()) {
    AnnotatedTextNode(text, modifier)
}

/** An annotated text: its links become clickable children named by their texts. */
@Composable fun AnnotatedTextNode(text: AnnotatedString, modifier: Modifier, onClick: ((Int) -> Unit)? = null) {
    Node("text", modifier, { n ->
        n.text = text.text
        // A tap on the text passes offset 0, not the tapped character as in Compose; each string
        // annotation, of any tag, also becomes a link passing its start offset.
        if (onClick != null) n.onClick = { onClick(0) }
    }) {
        for ((label, link) in text.links()) {
            Node("link", Modifier.then(ClickElement({ link.linkInteractionListener?.onClick(link) })), { it.text = label })
        }
        if (onClick != null) {
            for (a in text.getStringAnnotations(0, text.length)) {
                val label = text.text.substring(a.start, a.end)
                Node("link", Modifier.then(ClickElement({ onClick(a.start) })), { it.text = label })
            }
        }
    }
}

@Composable fun ClickableText(text: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, softWrap: Boolean = true,
                              overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE,
                              onTextLayout: (TextLayoutResult) -> Unit = {}, onClick: (Int) -> Unit) {
    AnnotatedTextNode(text, modifier, onClick)
}

/** A field node: shows its label and value (as its visual transformation shows it); typing calls onValueChange. */
@Composable fun FieldNode(value: Any?, onValueChange: (Any?) -> Unit, label: String?, modifier: Modifier, enabled: Boolean = true,
                          transform: VisualTransformation = VisualTransformation.None, decoration: @Composable () -> Unit = {}) {
    Node("field", modifier, { n ->
        n.fieldValue = value
        n.fieldLabel = label
        n.fieldShown = { transform.filter(AnnotatedString(it)).text.text }
        if (enabled) n.onValueChange = onValueChange
    }, decoration)
}

@Composable fun BasicTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, readOnly: Boolean = false,
                               textStyle: TextStyle = TextStyle.Default, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                               keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                               minLines: Int = 1, visualTransformation: VisualTransformation = VisualTransformation.None,
                               onTextLayout: (TextLayoutResult) -> Unit = {}, interactionSource: Any? = null, cursorBrush: Brush = SolidColor(Color.Black),
                               decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() }) {
    // Keyboard options and actions and singleLine are dropped, so IME actions never run, and
    // decorationBox gets an empty inner field where Compose's draws the text.
    FieldNode(value, { onValueChange(it as String) }, null, modifier, enabled && !readOnly, visualTransformation) { decorationBox {} }
}
@Composable fun BasicTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
                               readOnly: Boolean = false, textStyle: TextStyle = TextStyle.Default, keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                               keyboardActions: KeyboardActions = KeyboardActions.Default, singleLine: Boolean = false, maxLines: Int = Int.MAX_VALUE,
                               minLines: Int = 1, visualTransformation: VisualTransformation = VisualTransformation.None,
                               onTextLayout: (TextLayoutResult) -> Unit = {}, interactionSource: Any? = null, cursorBrush: Brush = SolidColor(Color.Black),
                               decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { it() }) {
    // This overload passes no visual transformation, so the field shows its value as it is, unlike
    // Compose.
    FieldNode(value, { onValueChange(it as TextFieldValue) }, null, modifier, enabled && !readOnly) { decorationBox {} }
}
