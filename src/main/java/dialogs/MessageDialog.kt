package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A dialog with a title, a message and one button. The button and, when [isCloseIconNeeded] is
 * set, a close action both dismiss it and then run [onDismiss].
 */
class MessageDialog(
    private val title: String,
    private val message: String,
    private val buttonText: String,
    private val onDismiss: () -> Any?,
    private val isCloseIconNeeded: Boolean,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText) { _, _ -> onDismiss() }
        if (isCloseIconNeeded) {
            builder.setNegativeButton(android.R.string.cancel) { _, _ -> onDismiss() }
        }
        return builder.create()
    }
}
