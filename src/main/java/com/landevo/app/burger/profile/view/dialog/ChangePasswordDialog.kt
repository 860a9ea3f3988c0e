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
 * Full-screen form for a new password: the current one, the new one and its confirmation. Save
 * passes the current and new password to the callback once both are filled and the confirmation
 * matches, then closes; otherwise the confirmation field shows the mismatch.
 */
class ChangePasswordDialog(
    context: Context,
    private val onDismiss: (() -> Unit)? = null,
    private val callback: (String, String) -> Unit,
) : AlertDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fun passwordField(hintRes: Int) = EditText(context).apply {
            hint = context.getString(hintRes)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val currentInput = passwordField(R.string.current_password)
        val newInput = passwordField(R.string.new_password)
        val confirmInput = passwordField(R.string.confirm_new_password)
        val save = Button(context).apply { setText(R.string.save) }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(currentInput)
            addView(newInput)
            addView(confirmInput)
            addView(save)
        })

        save.setOnClickListener {
            val current = currentInput.text.toString()
            val newPassword = newInput.text.toString()
            if (current.isEmpty() || newPassword.isEmpty()) return@setOnClickListener
            if (newPassword != confirmInput.text.toString()) {
                confirmInput.error = context.getString(R.string.confirm_new_password)
                return@setOnClickListener
            }
            callback(current, newPassword)
            dismiss()
        }

        setOnDismissListener {
            onDismiss?.invoke()
        }
    }
}
