/*
 * Static factories for the two navigation actions that leave the home-Wi-Fi-verification screen:
 * forward to locate QR code, and back to router information.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class HomeWifiVerificationFragmentDirections {
  /**
   * The private constructor prevents instances, so only the static factories are used.
   */
  private HomeWifiVerificationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeWifiVerificationFragmentToLocateQRCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeWifiVerificationFragment_to_locateQRCodeFragment);
  }

  @NonNull
  public static NavDirections actionHomeWifiVerificationFragmentToRouterInformationFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeWifiVerificationFragment_to_routerInformationFragment);
  }
}
