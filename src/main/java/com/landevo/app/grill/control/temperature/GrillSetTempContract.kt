/*
 * Defines the screen and presenter pair for setting a grill's target temperature. The presenter
 * sends the chosen value and drives the view's loading dialog, errors and return navigation.
 */
package com.landevo.app.grill.control.temperature

import android.content.Context
import com.landevo.app.grill.model.Grill

interface GrillSetTempContract {

    interface View {
        val provideContext: Context

        fun onError(message: String)

        fun setPresenter(presenter: Presenter)

        fun goBack(newTemp: Int = -1)

        fun showLoadingDialog()

        fun hideLoadingDialog()
    }

    interface Presenter {
        fun setTemp(selectedTemp: Int)

        fun commitSeppuku()

        fun announceAccessibilityEvent(message: String, selectedValue: Int)

        val grill: Grill?
    }

}
