/*
 * Lets the settings view model push each newly built list of setting rows to a view.
 */
package com.landevo.app.grill.control.settings

interface GrillSettingsViewContract {

    fun loadSettings(settings: List<GrillSettingsViewModel.GrillSetting>)

}
