/*
 * Wraps the two navigation action ids used from the UUID-entry screen, back to the password step
 * and on to the home Wi-Fi step, as argument-free NavDirections for a NavController.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class EnterGrillUUIDFragmentDirections {
  /**
   * The private constructor leaves only the static factories for use.
   */
  private EnterGrillUUIDFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEnterGrillUUIDFragmentToEnterGrillPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterGrillUUIDFragment_to_enterGrillPasswordFragment);
  }

  @NonNull
  public static NavDirections actionEnterGrillUUIDFragmentToEnterHomeWifiFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterGrillUUIDFragment_to_enterHomeWifiFragment);
  }
}
