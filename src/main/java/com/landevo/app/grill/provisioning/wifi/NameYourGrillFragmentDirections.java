/*
 * Static factories for the four navigation actions that leave the name-your-grill screen: to the
 * wifi-enabled-grill, do-you-own-other-type, which-grill-do-you-own and doYouOwnAGarrerix screens.
 * Each returns an ActionOnlyNavDirections carrying only its action id.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class NameYourGrillFragmentDirections {
  /**
   * The private constructor prevents instances, so callers use only the static factories.
   */
  private NameYourGrillFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNameYourGrillFragmentToWifiEnabledGrillFragment() {
    return new ActionOnlyNavDirections(R.id.action_nameYourGrillFragment_to_wifiEnabledGrillFragment);
  }

  @NonNull
  public static NavDirections actionNameYourGrillFragmentToDoYouOwnOtherTypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_nameYourGrillFragment_to_doYouOwnOtherTypeFragment);
  }

  @NonNull
  public static NavDirections actionNameYourGrillFragmentToWhichGrillDoYouOwnFragment() {
    return new ActionOnlyNavDirections(R.id.action_nameYourGrillFragment_to_whichGrillDoYouOwnFragment);
  }

  @NonNull
  public static NavDirections actionNameYourGrillFragmentToDoYouOwnAGarrerixFragment() {
    return new ActionOnlyNavDirections(R.id.action_nameYourGrillFragment_to_doYouOwnAGarrerixFragment);
  }
}
