/*
 * Singleton dialog callback that dismisses the dialog on click and ignores the action that
 * triggered it.
 */
package com.landevo.app.burger.recipe

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object PrepareRecipeDismissCallback: MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
