/*
 * Static factories for the three navigation actions that leave the locate-QR-code screen: back to
 * home Wi-Fi verification, to the barcode screen, or to the enter-grill-name screen. Each wraps
 * one action id with no arguments.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class LocateQRCodeFragmentDirections {
  /**
   * The private constructor prevents instances, so only the static factories are used.
   */
  private LocateQRCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLocateQRCodeFragmentToHomeWifiVerificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_locateQRCodeFragment_to_homeWifiVerificationFragment);
  }

  @NonNull
  public static NavDirections actionLocateQRCodeFragmentToBarCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_locateQRCodeFragment_to_barCodeFragment);
  }

  @NonNull
  public static NavDirections actionLocateQRCodeFragmentToEnterGrillNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_locateQRCodeFragment_to_enterGrillNameFragment);
  }
}
