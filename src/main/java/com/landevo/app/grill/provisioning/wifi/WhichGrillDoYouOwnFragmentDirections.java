/*
 * Static factories, one for each navigation action that leaves the grill type screen: back to the
 * previous question, to the sub-model picker, to the Wi-Fi-enabled screen and to naming the grill.
 * Each returns an ActionOnlyNavDirections with no arguments, and the private constructor blocks
 * instantiation.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class WhichGrillDoYouOwnFragmentDirections {
  private WhichGrillDoYouOwnFragmentDirections() {
  }

  public static NavDirections actionWhichGrillDoYouOwnFragmentToDoYouOwnAGarrerixFragment() {
    return new ActionOnlyNavDirections(R.id.action_whichGrillDoYouOwnFragment_to_doYouOwnAGarrerixFragment);
  }

  public static NavDirections actionWhichGrillDoYouOwnFragmentToWhichProSeriesFragment() {
    return new ActionOnlyNavDirections(R.id.action_whichGrillDoYouOwnFragment_to_whichProSeriesFragment);
  }

  public static NavDirections actionWhichGrillDoYouOwnFragmentToWifiEnabledGrillFragment() {
    return new ActionOnlyNavDirections(R.id.action_whichGrillDoYouOwnFragment_to_wifiEnabledGrillFragment);
  }

  public static NavDirections actionWhichGrillDoYouOwnFragmentToNameYourGrillFragment() {
    return new ActionOnlyNavDirections(R.id.action_whichGrillDoYouOwnFragment_to_nameYourGrillFragment);
  }
}
