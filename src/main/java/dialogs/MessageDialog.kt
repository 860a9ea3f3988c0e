package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A dialog with a title, a message and one button. The button dismisses it and runs [onDismiss];
 * when [isCloseIconNeeded] is set it can also be closed without the button, which runs
 * [onDismiss] too.
 */
class MessageDialog(
    private val title: String,
    private val message: String,
    private val buttonText: String,
    private val onDismiss: () -> Any?,
    private val isCloseIconNeeded: Boolean,
) : DialogFragment() {

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        onDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText) { _, _ -> onDismiss() }
        isCancelable = isCloseIconNeeded
        return builder.create()
    }
}
