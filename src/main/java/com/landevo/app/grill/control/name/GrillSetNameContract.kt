/*
 * Defines the view and presenter pair for renaming a grill. The presenter checks and sends the
 * name, and the view shows dialogs and closes itself.
 */
package com.landevo.app.grill.control.name

import android.content.Context

import com.landevo.app.grill.model.Grill

interface GrillSetNameContract {
    interface View {
        val provideContext: Context
        fun setPresenter(presenter: Presenter)
        fun commitSeppuku()
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun showErrorDialog(message: String)
    }

    interface Presenter {
        val grill: Grill?
        val grillModifiedName: String
        fun commitSeppuku()
        fun updateGrillName(name: String)
    }
}
