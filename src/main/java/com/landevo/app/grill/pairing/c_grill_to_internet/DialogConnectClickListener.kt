/*
 * Dialog click handler that runs the given connect callback first, then dismisses the clicked
 * dialog.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet

import com.landevo.app.view.new_dialog.GarrerixDialog

internal class DialogConnectClickListener(
    private val onConnectClick: () -> Unit
) : (GarrerixDialog) -> Unit {

    override fun invoke(dialog: GarrerixDialog) {
        onConnectClick()
        dialog.dismiss()
    }
}
