/*
 * Builds NavDirections for the two navigation actions leaving the nickname screen. Each wraps only
 * an action ID with no arguments, and the private constructor leaves only the static factories
 * usable.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class GrillNickNameFragmentDirections {
  private GrillNickNameFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGrillNickNameFragmentToPrivacyPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_grillNickNameFragment_to_privacyPolicyFragment);
  }

  @NonNull
  public static NavDirections actionGrillNickNameFragmentToTempUnitSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_grillNickNameFragment_to_tempUnitSelectionFragment);
  }
}
