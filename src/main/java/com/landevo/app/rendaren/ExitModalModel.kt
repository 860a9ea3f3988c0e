/*
 * Shows a confirmation dialog for leaving the guide, with its body taken from the session's
 * exitCopy. The exit button runs goBack, and the cancel button only dismisses the dialog.
 */
package com.landevo.app.rendaren

import androidx.fragment.app.FragmentManager

import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.network.graphql.repository.DigitalGuideSession
import com.landevo.app.view.new_dialog.GarrerixDialog

fun buildExitDialog(manager: FragmentManager, goBack: () -> Unit) {
    GarrerixDialog(
        null,
        "exit guide?",
        DigitalGuideSession.exitCopy,
        null,
        "exit",
        { goBack() },
        GarrerixApplication.instance.getString(R.string.cancel),
        { it.dismiss() }).show(
        manager,
        null
    )
}
