/*
 * Builds NavDirections for the three actions that leave the Wi-Fi-enabled screen: back to the Pro
 * Series picker, back to the grill-ownership question, and forward to naming. Each factory wraps
 * one action id in an ActionOnlyNavDirections, which carries no arguments. The private constructor
 * keeps the class from being instantiated.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class WifiEnabledGrillFragmentDirections {
  private WifiEnabledGrillFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWifiEnabledGrillFragmentToWhichProSeriesFragment() {
    return new ActionOnlyNavDirections(R.id.action_wifiEnabledGrillFragment_to_whichProSeriesFragment);
  }

  @NonNull
  public static NavDirections actionWifiEnabledGrillFragmentToWhichGrillDoYouOwnFragment() {
    return new ActionOnlyNavDirections(R.id.action_wifiEnabledGrillFragment_to_whichGrillDoYouOwnFragment);
  }

  @NonNull
  public static NavDirections actionWifiEnabledGrillFragmentToNameYourGrillFragment() {
    return new ActionOnlyNavDirections(R.id.action_wifiEnabledGrillFragment_to_nameYourGrillFragment);
  }
}
