/*
 * Closes the activity the application reports as current, or does nothing if there is none.
 */
package com.landevo.app.grill.pairing.a_pre_pairing.i_dont_see_my_controller

import com.landevo.app.GarrerixApplication

object FinishActivityAction : () -> Unit {
    override fun invoke() {
        GarrerixApplication.instance.currentActivity?.finish()
    }
}
