/*
 * Static factories for the navigation actions that leave the flux screen. Each returns an
 * ActionOnlyNavDirections that carries only an action id from the generated resources and no
 * arguments.
 */
package com.landevo.app.grill.provisioning.ble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class BleFluxFragmentDirections {
  /**
   * The private constructor keeps this holder of static factories from being created.
   */
  private BleFluxFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBleFluxFragmentToBleScanningFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleFluxFragment_to_bleScanningFragment);
  }

  @NonNull
  public static NavDirections actionBleFluxFragmentToBleHomeWiFiFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleFluxFragment_to_bleHomeWiFiFragment);
  }

  @NonNull
  public static NavDirections actionBleFluxFragmentToBleNickNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleFluxFragment_to_bleNickNameFragment);
  }

  @NonNull
  public static NavDirections actionBleFluxFragmentToBleErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleFluxFragment_to_bleErrorFragment);
  }

  @NonNull
  public static NavDirections actionBleFluxFragmentToBleWeakWiFiFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleFluxFragment_to_bleWeakWiFiFragment);
  }

  @NonNull
  public static NavDirections actionBleFluxFragmentToBleAlternateSSIDListFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleFluxFragment_to_bleAlternateSSIDListFragment);
  }

  @NonNull
  public static NavDirections actionBleFluxFragmentToBleHomeWiFiPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleFluxFragment_to_bleHomeWiFiPasswordFragment);
  }
}
