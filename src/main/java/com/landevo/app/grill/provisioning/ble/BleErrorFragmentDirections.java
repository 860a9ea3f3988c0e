/*
 * Builds argument-free navigation actions out of the BLE error screen, back to scanning or on to
 * the privacy policy screen.
 */
package com.landevo.app.grill.provisioning.ble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class BleErrorFragmentDirections {
  /**
   * The private constructor leaves the class as a holder for its static factory methods only.
   */
  private BleErrorFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBleErrorFragmentToBleScanningFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleErrorFragment_to_bleScanningFragment);
  }

  @NonNull
  public static NavDirections actionBleErrorFragmentToPrivacyPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleErrorFragment_to_privacyPolicyFragment);
  }
}
