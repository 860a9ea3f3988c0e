/*
 * Gives named yes/no answers for optional features, each read from an Apptimize feature flag when
 * it is called, not cached.
 */
package com.landevo.app.burger.pandora

import com.apptimize.Apptimize

object FeatureFlags {

    fun isNewCheckoutEnabled() : Boolean {
        // The Apptimize variable names do not match the method names, so each mapping has to be
        // kept as written.
        return Apptimize.isFeatureFlagOn("new_feature_flag_variable_2")
    }

    fun isYosemiteEnabled() : Boolean {
        return Apptimize.isFeatureFlagOn("new_feature_flag_variable_7")
    }

    fun isNewGrillDashboardEnabled() : Boolean {
        return Apptimize.isFeatureFlagOn("new_feature_flag_variable_6")
    }

    fun isGarrerixDayEnabled() : Boolean {
        return Apptimize.isFeatureFlagOn("new_feature_flag_variable_12")
    }

    fun isGarrerixDayEnabledLocalFlag() : Boolean {
        // Returns true on every call without consulting Apptimize, unlike isGarrerixDayEnabled.
        return true
    }
}
