/*
 * Static factories for the actions out of the password screen, each wrapping one action id in an
 * ActionOnlyNavDirections with no arguments. The private constructor blocks creating an instance.
 */
package com.landevo.app.grill.provisioning.ble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class BleHomeWiFiPasswordFragmentDirections {
  private BleHomeWiFiPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBleHomeWiFiPasswordFragmentToBleHomeWiFiFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleHomeWiFiPasswordFragment_to_bleHomeWiFiFragment);
  }

  @NonNull
  public static NavDirections actionBleHomeWiFiPasswordFragmentToBleFluxFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleHomeWiFiPasswordFragment_to_bleFluxFragment);
  }

  @NonNull
  public static NavDirections actionBleHomeWiFiPasswordFragmentToBleAlternateSSIDListFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleHomeWiFiPasswordFragment_to_bleAlternateSSIDListFragment);
  }
}
