/*
 * Stateless singleton button callback that only dismisses the dialog, whichever dialog action was
 * pressed.
 */
package com.landevo.app.burger.recipe

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object DispatchMakeRecipeDismissCallback: MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
