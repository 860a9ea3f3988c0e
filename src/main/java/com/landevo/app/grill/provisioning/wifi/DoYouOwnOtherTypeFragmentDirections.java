/*
 * Builds navigation requests for the two actions that leave the other-type screen. Each request
 * wraps only an action id and carries no arguments.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class DoYouOwnOtherTypeFragmentDirections {
  private DoYouOwnOtherTypeFragmentDirections() {
  }

  /**
   * Back to the question of whether the user owns a Garrerix.
   */
  public static NavDirections actionDoYouOwnOtherTypeFragmentToDoYouOwnAGarrerixFragment() {
    return new ActionOnlyNavDirections(R.id.action_doYouOwnOtherTypeFragment_to_doYouOwnAGarrerixFragment);
  }

  /**
   * Wraps the same action id that continueToTheNextScreen passes to navigate, which leads to the
   * naming screen.
   */
  public static NavDirections actionDoYouOwnOtherTypeFragmentToNameYourGrillFragment() {
    return new ActionOnlyNavDirections(R.id.action_doYouOwnOtherTypeFragment_to_nameYourGrillFragment);
  }
}
