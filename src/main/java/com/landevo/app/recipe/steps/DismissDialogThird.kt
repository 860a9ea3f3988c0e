/*
 * Dialog action that does nothing beyond dismissing its dialog.
 */
package com.landevo.app.recipe.steps

import com.landevo.app.view.new_dialog.GarrerixDialog

internal object DismissDialogThird : (GarrerixDialog) -> Unit {
    override fun invoke(dialog: GarrerixDialog) {
        dialog.dismiss()
    }
}
