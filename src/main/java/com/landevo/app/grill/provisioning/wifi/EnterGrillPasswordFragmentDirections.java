/*
 * Static factories for the two navigation actions that leave the password screen, each wrapping an
 * action id in an ActionOnlyNavDirections with no arguments; the private constructor keeps the
 * class from being instantiated.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class EnterGrillPasswordFragmentDirections {
  private EnterGrillPasswordFragmentDirections() {
  }

  public static NavDirections actionEnterGrillPasswordFragmentToEnterGrillNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterGrillPasswordFragment_to_enterGrillNameFragment);
  }

  public static NavDirections actionEnterGrillPasswordFragmentToEnterGrillUUIDFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterGrillPasswordFragment_to_enterGrillUUIDFragment);
  }
}
