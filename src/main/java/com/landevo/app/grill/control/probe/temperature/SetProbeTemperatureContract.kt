/*
 * Declares the view and presenter roles for setting a probe's target temperature, including
 * loading, error and accessibility hooks.
 */
package com.landevo.app.grill.control.probe.temperature

import android.content.Context
import com.landevo.app.grill.model.Grill

interface SetProbeTemperatureContract {
    interface View {
        fun showLoading()

        fun hideLoading()

        /**
         * When no temperature is passed, it defaults to -1. The presenter passes the accepted
         * target on success.
         */
        fun goBack(newTemp: Int = -1)

        fun onError(message: String)

        fun provideContext(): Context?
    }

    interface Presenter {
        var grill: Grill?
        var probePresetTarget: Int
        var probePresetSelectedPosition: Int

        fun setProbeTarget(target: Int)
        fun announceAccessibilityEvent(message: String, selectedValue: Int)

        fun onDestroy()
    }
}
