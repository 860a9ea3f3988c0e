/*
 * Wraps each navigation action that leaves the provisioning process screen in a NavDirections
 * object holding only the action id and no arguments, ready to pass to NavController.navigate.
 * Each static factory returns a new object per call, and the class keeps no state.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class ProvisioningProcessFragmentDirections {
  /**
   * The private constructor leaves the class usable only through its static factories.
   */
  private ProvisioningProcessFragmentDirections() {
  }

  public static NavDirections actionProvisioningProcessFragmentToPrivacyPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_provisioningProcessFragment_to_privacyPolicyFragment);
  }

  public static NavDirections actionProvisioningProcessFragmentToGrillNickNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_provisioningProcessFragment_to_grillNickNameFragment);
  }

  public static NavDirections actionProvisioningProcessFragmentToWeakWifiFragment() {
    return new ActionOnlyNavDirections(R.id.action_provisioningProcessFragment_to_weakWifiFragment);
  }

  public static NavDirections actionProvisioningProcessFragmentToProvisioningErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_provisioningProcessFragment_to_provisioningErrorFragment);
  }

  public static NavDirections actionProvisioningProcessFragmentToHomeWifiNotFoundFragment() {
    return new ActionOnlyNavDirections(R.id.action_provisioningProcessFragment_to_homeWifiNotFoundFragment);
  }
}
