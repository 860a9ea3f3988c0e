/*
 * Builds an AlertDialog from string arguments, with a title, a message and one positive button.
 * The button's click handler is set only once the dialog is shown, and it closes the dialog unless
 * the pop-up flag is set.
 */
package com.landevo.app.make_now

private const val ARG_HEADING = "ARG_HEADING"
private const val ARG_SUBHEADING = "ARG_SUBHEADING"
private const val ARG_PREHEAT_INFO = "ARG_PREHEAT_INFO"
private const val ARG_CONFIRM_BUTTON_TEXT = "ARG_CONFIRM_BUTTON_TEXT"
private const val ARG_IS_MAKE_NOW_POP_UP = "ARG_IS_MAKE_NOW_POP_UP"

/**
 * The make-now prompt: heading, subheading and preheat info from its arguments, and a confirm
 * button (a pop-up stays until the caller dismisses it).
 */
class MakeNowDialog : androidx.fragment.app.DialogFragment() {

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        // Without arguments an empty Bundle is used, so every string reads as null and the pop-up
        // flag as false.
        val args = arguments ?: android.os.Bundle()
        // Missing parts are dropped before joining, so a subheading "Ready" with no preheat info
        // gives "Ready", and both parts give "Ready", a newline, then the preheat text.
        val message = listOfNotNull(args.getString(ARG_SUBHEADING), args.getString(ARG_PREHEAT_INFO)).joinToString("\n")
        val dialog = android.app.AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_HEADING))
            .setMessage(message)
            .setPositiveButton(args.getString(ARG_CONFIRM_BUTTON_TEXT), null)
            .create()
        // The button exists only after the dialog is shown. Replacing its listener here stops
        // AlertDialog's own close on click, so closing is left to the flag check.
        dialog.setOnShowListener {
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { if (!args.getBoolean(ARG_IS_MAKE_NOW_POP_UP)) dismiss() }
        }
        return dialog
    }
}
