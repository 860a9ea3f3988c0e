/*
 * Holds every argument of one labelled text field call and replays that call on
 * SharedHelpers.LabeledTextField when invoked with a composer. Fields are set once in the
 * constructor and are only read by invoke, so each replay passes the same values.
 */
package labeledfield

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import app.util.SharedHelpers
import fn.Callback0
import fn.Callback1
import modifiers.UiModifier
import n0.d_2
import androidx.compose.ui.text.input.VisualTransformation as TextTransform

/**
 * Restarts the labelled text field with the values its last composition resolved (defaults
 * included) and its original changed and defaults words, the first changed word marked as forced.
 */
class LabeledFieldRestart(
    @JvmField val value: String,
    @JvmField val onValueChange: Callback1,
    @JvmField val modifier: UiModifier?,
    @JvmField val label: String?,
    @JvmField val placeholder: String?,
    @JvmField val enabled: Boolean,
    @JvmField val isError: Boolean,
    @JvmField val errorText: String?,
    @JvmField val keyboardType: Int,
    @JvmField val capitalization: Int,
    @JvmField val imeAction: Int,
    @JvmField val onImeAction: Callback0?,
    @JvmField val visualTransformation: TextTransform?,
    @JvmField val singleLine: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val trailingContent: d_2?,
    @JvmField val onFocusLost: Callback0?,
    @JvmField val autofillTypes: List<*>?,
    @JvmField val focusedBorderColor: Long,
    @JvmField val unfocusedBorderColor: Long,
    @JvmField val errorColor: Long,
    @JvmField val backgroundColor: Long,
    @JvmField val textColor: Long,
    @JvmField val placeholderColor: Long,
    @JvmField val labelColor: Long,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The second argument is never read. Only the composer is used, and it must be an m_2 or the
     * cast in the call below throws.
     */
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The argument order must match LabeledTextField's parameter list. Neighbouring Long
        // colours and Int options share types, so a swap would still compile. changed gets bit 1
        // set first (6 becomes 7). changed1 goes through t_2.L untouched, and defaults passes as
        // is.
        SharedHelpers.LabeledTextField(
            value, onValueChange, modifier, label, placeholder, enabled, isError, errorText, keyboardType,
            capitalization, imeAction, onImeAction, visualTransformation, singleLine, maxLines, trailingContent,
            onFocusLost, autofillTypes, focusedBorderColor, unfocusedBorderColor, errorColor, backgroundColor,
            textColor, placeholderColor, labelColor, composer as m_2, t_2.L(changed or 1), t_2.L(changed1), defaults
        )
        // Unit is returned because the lambda's declared result is Any?.
        return Unit
    }
}
