/*
 * Offers one static factory for each navigation action that leaves the router information screen:
 * to permissions, to home Wi-Fi verification and to the privacy policy. Each factory returns a new
 * ActionOnlyNavDirections that carries only the action id and no arguments. The private
 * constructor prevents instances.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class RouterInformationFragmentDirections {
  private RouterInformationFragmentDirections() {
  }

  public static NavDirections actionRouterInformationFragmentToProvisioningPermissionsFragment() {
    return new ActionOnlyNavDirections(R.id.action_routerInformationFragment_to_provisioningPermissionsFragment);
  }

  public static NavDirections actionRouterInformationFragmentToHomeWifiVerificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_routerInformationFragment_to_homeWifiVerificationFragment);
  }

  public static NavDirections actionRouterInformationFragmentToPrivacyPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_routerInformationFragment_to_privacyPolicyFragment);
  }
}
