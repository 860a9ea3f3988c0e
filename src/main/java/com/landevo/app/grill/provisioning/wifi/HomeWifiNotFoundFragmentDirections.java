/*
 * Static factories for the two navigation actions that leave the home-Wi-Fi-not-found screen. Each
 * one wraps a single action id with no arguments.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class HomeWifiNotFoundFragmentDirections {
  /**
   * The private constructor prevents instances, so only the static factories are used.
   */
  private HomeWifiNotFoundFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeWifiNotFoundFragmentToEnterHomeWifiFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeWifiNotFoundFragment_to_enterHomeWifiFragment);
  }

  @NonNull
  public static NavDirections actionHomeWifiNotFoundFragmentToPrivacyPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeWifiNotFoundFragment_to_privacyPolicyFragment);
  }
}
