/*
 * Static factories for the three navigation actions that leave the Garrerix-ownership screen. Each
 * one returns an ActionOnlyNavDirections that carries only its action id and no arguments.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class DoYouOwnAGarrerixFragmentDirections {
  /**
   * The private constructor stops instances from being made, since every member is static.
   */
  private DoYouOwnAGarrerixFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDoYouOwnAGarrerixFragmentToWhichGrillDoYouOwnFragment() {
    return new ActionOnlyNavDirections(R.id.action_doYouOwnAGarrerixFragment_to_whichGrillDoYouOwnFragment);
  }

  @NonNull
  public static NavDirections actionDoYouOwnAGarrerixFragmentToDoYouOwnOtherTypeFragment() {
    return new ActionOnlyNavDirections(R.id.action_doYouOwnAGarrerixFragment_to_doYouOwnOtherTypeFragment);
  }

  @NonNull
  public static NavDirections actionDoYouOwnAGarrerixFragmentToNameYourGrillFragment() {
    return new ActionOnlyNavDirections(R.id.action_doYouOwnAGarrerixFragment_to_nameYourGrillFragment);
  }
}
