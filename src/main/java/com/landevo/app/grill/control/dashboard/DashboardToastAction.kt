/*
 * Forwards each Toast it is invoked with to the main view model's landing view model.
 */
package com.landevo.app.grill.control.dashboard

import com.landevo.app.MainActivityViewModel
import com.landevo.app.compose.components.Toast

class DashboardToastAction(private val vm: MainActivityViewModel) : (Toast) -> Unit {
    override fun invoke(it: Toast) {
        vm.landingActivityViewModel.toast(it)
    }
}
