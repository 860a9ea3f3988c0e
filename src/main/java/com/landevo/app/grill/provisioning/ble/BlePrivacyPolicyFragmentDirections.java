/*
 * Provides NavDirections without arguments for the two actions that leave the privacy-policy
 * screen: forward to BLE scanning, or to the error screen. Each call builds a new
 * ActionOnlyNavDirections from the action id.
 */
package com.landevo.app.grill.provisioning.ble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class BlePrivacyPolicyFragmentDirections {
  private BlePrivacyPolicyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPrivacyPolicyFragmentToBleScanningFragment() {
    return new ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_bleScanningFragment);
  }

  @NonNull
  public static NavDirections actionPrivacyPolicyFragmentToBleErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_bleErrorFragment);
  }
}
