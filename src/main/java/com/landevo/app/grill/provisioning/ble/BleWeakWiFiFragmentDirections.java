/*
 * Provides NavDirections without arguments for the weak Wi-Fi screen's two actions: back to BLE
 * scanning, or on to the flux screen. Each call wraps only the action id in a new
 * ActionOnlyNavDirections.
 */
package com.landevo.app.grill.provisioning.ble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class BleWeakWiFiFragmentDirections {
  private BleWeakWiFiFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBleWeakWiFiFragmentToBleScanningFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleWeakWiFiFragment_to_bleScanningFragment);
  }

  @NonNull
  public static NavDirections actionBleWeakWiFiFragmentToBleFluxFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleWeakWiFiFragment_to_bleFluxFragment);
  }
}
