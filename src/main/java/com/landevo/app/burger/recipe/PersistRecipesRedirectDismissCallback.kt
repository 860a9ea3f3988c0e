/*
 * Singleton button callback that just dismisses the dialog it belongs to, ignoring which action
 * fired.
 */
package com.landevo.app.burger.recipe

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object PersistRecipesRedirectDismissCallback: MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
