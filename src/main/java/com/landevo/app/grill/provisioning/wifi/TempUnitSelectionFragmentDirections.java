/*
 * Supplies the single argument-free navigation action from temperature unit selection back to the
 * grill nickname screen, returning a new NavDirections on each call.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class TempUnitSelectionFragmentDirections {
  private TempUnitSelectionFragmentDirections() {
  }

  public static NavDirections actionTempUnitSelectionFragmentToGrillNickNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_tempUnitSelectionFragment_to_grillNickNameFragment);
  }
}
