/*
 * Copies the saved recipe unit into the settings state, changing only its unit field.
 */
package app.account

import android.content.Context
import com.google.android.gms.internal.measurement.z1_2
import java.util.Locale
import profile.SettingsViewModel
import com.landevo.app.model.recipe.MeasurementUnit

class UnitPreferenceLoader(val viewModel: SettingsViewModel, val appContext: Context) {
  fun load() {
    val savedUnitPreference =
      z1_2.E(appContext)
        .getString(
          "com.landevo.app.recipe_units",
          if (Locale.getDefault() == Locale.US) "US" else "METRIC"
        )
    // Only "US" gives IMPERIAL; without a saved value, Locale.US devices default to US and all
    // others to METRIC.
    val unit = if (savedUnitPreference == "US") MeasurementUnit.IMPERIAL else MeasurementUnit.METRIC
    val state = viewModel.state
    state.value = state.value.copy(unit = unit)
  }
}
