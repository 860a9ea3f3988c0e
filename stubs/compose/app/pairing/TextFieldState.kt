// Stand-in for Compose foundation's TextFieldState under its made-up name: holds the text being edited.
package app.pairing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

open class TextFieldState(initialText: CharSequence = "") {
    private var text: CharSequence = initialText

    fun currentText(): CharSequence = text

    fun setText(text: CharSequence) {
        this.text = text
    }

    /** Whether the field has focus. */
    var focused: Boolean = false

    fun isFocused(): Boolean = focused

    /** The software keyboard of the field, null while none is attached. */
    var cursorHandle: SoftwareKeyboardController? = null

    /** Which handles the field shows. */
    var handleMode: HandleMode = HandleMode.None

    /** The field's last text layout, null before the first one. */
    var layoutCache: LayoutCache? = null

    fun textLayoutCache(): LayoutCache? = layoutCache

    /** The value being edited, with its selection. */
    val state: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(initialText.toString()))

    /** Takes an edited value: it becomes the state and the text. */
    var onValueChange: (TextFieldValue) -> Unit = { value ->
        state.value = value
        text = value.text
    }

    /** The text as laid out. */
    val textDelegate: TextDelegate
        get() = TextDelegate(AnnotatedString(text.toString()))

    class TextDelegate(val text: AnnotatedString)

    /** A text layout; positions map to character offsets in the laid-out text. */
    class LayoutCache(val result: TextLayoutResult) {
        /** Where the field's decoration box sits, once it is placed. */
        var decorationCoords: LayoutCoordinates? = null

        fun getOffsetForPosition(position: Offset, clampToBounds: Boolean = true): Int = result.getOffsetForPosition(position)
    }

    /** Focus as state, for what recomposes on it. */
    val focusedState: MutableState<Boolean> = mutableStateOf(false)

    /** The text last shown, null before the first value. */
    var annotatedString: AnnotatedString? = null

    /** Whether the text toolbar shows, and whether it was hidden by the user. */
    val toolbarShowing: MutableState<Boolean> = mutableStateOf(false)
    val toolbarHidden: MutableState<Boolean> = mutableStateOf(false)

    /** The selection and the composition (the range the keyboard is composing). */
    var selection: TextRange = TextRange.Zero
    var composition: TextRange = TextRange.Zero

    fun updateSelection(range: TextRange) {
        selection = range
    }

    fun collapseSelection(range: TextRange) {
        composition = range
    }

    /** A new value from the field: its text is shown, and it is passed to onValueChange. */
    fun onSelectionChange(value: TextFieldValue) {
        annotatedString = value.annotatedString
        onValueChange(value)
    }

    /** The scope that recomposes the field; none until the field is composed. */
    var recomposeScope: RecomposeScope = object : RecomposeScope {
        override fun invalidate() {}
    }

    /** Runs the keyboard's action key (Done, Next, ...). */
    val pointerHandler: ImeActionRunner = ImeActionRunner()

    class ImeActionRunner {
        var onImeAction: (ImeAction) -> Unit = {}

        fun onPointer(action: ImeAction): Any {
            onImeAction(action)
            return Unit
        }
    }
}
