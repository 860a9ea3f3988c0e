/*
 * Dialog action whose only effect is dismissing the dialog it receives.
 */
package com.landevo.app.recipe.steps

import com.landevo.app.view.new_dialog.GarrerixDialog

internal object DismissDialog : (GarrerixDialog) -> Unit {
    override fun invoke(dialog: GarrerixDialog) {
        dialog.dismiss()
    }
}
