/*
 * Stateless button callback whose only effect is dismissing its dialog, regardless of the pressed
 * action.
 */
package com.landevo.app.burger.recipe

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object PersistRecipesWithoutRedirectDismissCallback: MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
