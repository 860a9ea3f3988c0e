package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message dialog: icon, title, message, the confirm button's text and listener, the cancel button's text and
 * listener, whether it can be cancelled, a tag and the flags of the defaults. A listener is a function of nothing
 * or of one value (it gets null).
 */
@Suppress("UNCHECKED_CAST")
class MessageDialog(
    private val icon: Any?,
    private val title: String?,
    private val message: String?,
    private val confirmText: String?,
    private val onConfirm: Any?,
    private val cancelText: String?,
    private val onCancel: Any?,
    private val cancelable: Boolean,
    private val tag: Any?,
    private val defaults: Int,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(confirmText) { _, _ -> run(onConfirm) }
        if (cancelText != null) builder.setNegativeButton(cancelText) { _, _ -> run(onCancel) }
        isCancelable = cancelable
        return builder.create()
    }

    private fun run(listener: Any?) {
        when (listener) {
            is Function0<*> -> listener()
            is Function1<*, *> -> (listener as (Any?) -> Any?).invoke(null)
        }
    }
}
