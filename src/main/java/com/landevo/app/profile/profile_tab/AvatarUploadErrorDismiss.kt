/*
 * Dialog callback that does nothing but dismiss the dialog it receives.
 */
package com.landevo.app.profile.profile_tab

import com.landevo.app.view.new_dialog.GarrerixDialog

internal object AvatarUploadErrorDismiss : (GarrerixDialog) -> Unit {

    override fun invoke(it: GarrerixDialog) {
        it.dismiss()
    }

}
