/*
 * Supplies the single navigation action from the nickname screen to the success screen, as a
 * NavDirections that carries only the action id and no arguments.
 */
package com.landevo.app.grill.provisioning.ble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class BleNickNameFragmentDirections {
  private BleNickNameFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBleNickNameFragmentToBleSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_bleNickNameFragment_to_bleSuccessFragment);
  }
}
