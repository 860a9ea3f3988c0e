/*
 * Static factories for the actions out of the home Wi-Fi screen: to password entry or back to
 * scanning. Each carries only an action id and no arguments.
 */
package com.landevo.app.grill.provisioning.ble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class BleHomeWiFiFragmentDirections {
  private BleHomeWiFiFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBleHomeWiFiFragmentToBleHomeWiFiPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleHomeWiFiFragment_to_bleHomeWiFiPasswordFragment);
  }

  @NonNull
  public static NavDirections actionBleHomeWiFiFragmentToBleScanningFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleHomeWiFiFragment_to_bleScanningFragment);
  }
}
