/*
 * Static factories for the navigation actions that leave the weak Wi-Fi screen; each wraps an
 * action id in an ActionOnlyNavDirections with no arguments, and the private constructor blocks
 * instantiation.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class WeakWifiFragmentDirections {
  private WeakWifiFragmentDirections() {
  }

  public static NavDirections actionWeakWifiFragmentToProvisioningProcessFragment() {
    return new ActionOnlyNavDirections(R.id.action_weakWifiFragment_to_provisioningProcessFragment);
  }

  public static NavDirections actionWeakWifiFragmentToPrivacyPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_weakWifiFragment_to_privacyPolicyFragment);
  }
}
