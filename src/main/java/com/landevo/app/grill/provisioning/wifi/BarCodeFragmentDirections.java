/*
 * Builds argument-free navigation directions for the three actions that leave the scan screen.
 * Each factory wraps one action ID in an ActionOnlyNavDirections, so navigating with it matches
 * navigating by that ID.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class BarCodeFragmentDirections {
  private BarCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBarCodeFragmentToLocateQRCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_barCodeFragment_to_locateQRCodeFragment);
  }

  @NonNull
  public static NavDirections actionBarCodeFragmentToEnterHomeWifiFragment() {
    return new ActionOnlyNavDirections(R.id.action_barCodeFragment_to_enterHomeWifiFragment);
  }

  @NonNull
  public static NavDirections actionBarCodeFragmentToEnterGrillNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_barCodeFragment_to_enterGrillNameFragment);
  }
}
