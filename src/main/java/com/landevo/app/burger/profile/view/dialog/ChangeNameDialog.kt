/*
 * Builds the name editor in code: two person-name fields prefilled from the constructor values and
 * a Save button, stacked vertically. Save reads both fields, and the dismiss listener forwards to
 * the optional onDismiss.
 */
package com.landevo.app.burger.profile.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.landevo.app.R

/**
 * Full-screen editor for the user's first and last name. Save passes both (trimmed) to the
 * callback when the first name is not blank, then closes.
 */
class ChangeNameDialog(
    context: Context,
    private val firstName: String? = null,
    private val lastName: String? = null,
    private val onDismiss: (() -> Unit)? = null,
    private val callback: (String, String) -> Unit,
) : AlertDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val firstNameInput = EditText(context).apply {
            hint = context.getString(R.string.auth_first_name_label)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            // A null name leaves the field empty.
            setText(firstName ?: "")
        }
        val lastNameInput = EditText(context).apply {
            hint = context.getString(R.string.auth_last_name_label)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            setText(lastName ?: "")
        }
        val save = Button(context).apply { setText(R.string.save) }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(firstNameInput)
            addView(lastNameInput)
            addView(save)
        })

        save.setOnClickListener {
            val first = firstNameInput.text.toString().trim()
            // A blank first name keeps the dialog open with no message. The last name may be
            // empty: inputs "  A " and "" give callback("A", "").
            if (first.isNotEmpty()) {
                callback(first, lastNameInput.text.toString().trim())
                dismiss()
            }
        }

        // This also runs after a successful Save, so it follows the callback.
        setOnDismissListener {
            onDismiss?.invoke()
        }
    }
}
