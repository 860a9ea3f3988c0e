/*
 * Provides NavDirections without arguments for the three actions that leave the BLE scanning
 * screen: back to the privacy policy, forward to the flux screen, or to the error screen. Each
 * method returns a new ActionOnlyNavDirections that holds only the action id, so no data is passed
 * along.
 */
package com.landevo.app.grill.provisioning.ble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class BleScanningFragmentDirections {
  private BleScanningFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBleScanningFragmentToPrivacyPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleScanningFragment_to_privacyPolicyFragment);
  }

  @NonNull
  public static NavDirections actionBleScanningFragmentToBleFluxFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleScanningFragment_to_bleFluxFragment);
  }

  @NonNull
  public static NavDirections actionBleScanningFragmentToBleErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleScanningFragment_to_bleErrorFragment);
  }
}
