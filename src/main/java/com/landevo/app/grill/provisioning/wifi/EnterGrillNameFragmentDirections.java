/*
 * Builds navigation requests for this screen's two exits: back to locating the QR code and forward
 * to the password screen. Both requests carry an action id only.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class EnterGrillNameFragmentDirections {
  private EnterGrillNameFragmentDirections() {
  }

  public static NavDirections actionEnterGrillNameFragmentToLocateQRCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterGrillNameFragment_to_locateQRCodeFragment);
  }

  public static NavDirections actionEnterGrillNameFragmentToEnterGrillPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterGrillNameFragment_to_enterGrillPasswordFragment);
  }
}
