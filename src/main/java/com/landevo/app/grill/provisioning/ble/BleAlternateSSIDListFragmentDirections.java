/*
 * Builds navigation actions out of the alternate-SSID list screen, one back to BLE scanning and
 * one to the home Wi-Fi password screen; each wraps only an action id with no arguments.
 */
package com.landevo.app.grill.provisioning.ble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class BleAlternateSSIDListFragmentDirections {
  private BleAlternateSSIDListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBleAlternateSSIDListFragmentToBleScanningFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleAlternateSSIDListFragment_to_bleScanningFragment);
  }

  @NonNull
  public static NavDirections actionBleAlternateSSIDListFragmentToBleHomeWiFiPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleAlternateSSIDListFragment_to_bleHomeWiFiPasswordFragment);
  }
}
