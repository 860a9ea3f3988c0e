/*
 * Supplies the navigation from the privacy-policy screen to router information as a NavDirections
 * with no arguments. It wraps the same action id that the fragment passes to navigate directly.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class PrivacyPolicyFragmentDirections {
  private PrivacyPolicyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPrivacyPolicyFragmentToRouterInformationFragment() {
    return new ActionOnlyNavDirections(R.id.action_privacyPolicyFragment_to_routerInformationFragment);
  }
}
