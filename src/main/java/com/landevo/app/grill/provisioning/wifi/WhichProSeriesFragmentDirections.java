/*
 * Static factories for the two navigation actions that leave the sub-model screen: back to the
 * grill type screen and on to the Wi-Fi-enabled screen. Each returns an ActionOnlyNavDirections
 * with no arguments.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class WhichProSeriesFragmentDirections {
  private WhichProSeriesFragmentDirections() {
  }

  public static NavDirections actionWhichProSeriesFragmentToWhichGrillDoYouOwnFragment() {
    return new ActionOnlyNavDirections(R.id.action_whichProSeriesFragment_to_whichGrillDoYouOwnFragment);
  }

  public static NavDirections actionWhichProSeriesFragmentToWifiEnabledGrillFragment() {
    return new ActionOnlyNavDirections(R.id.action_whichProSeriesFragment_to_wifiEnabledGrillFragment);
  }
}
