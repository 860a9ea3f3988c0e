/*
 * Navigation helpers for the Wi-Fi password screen, one static factory per outgoing action:
 * barcode, provisioning process, manual grill UUID entry and privacy policy. Each returns an
 * ActionOnlyNavDirections that carries only the action id and no arguments. The private
 * constructor prevents instances. The fragment navigates with these same ids directly.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class EnterHomeWifiFragmentDirections {
  private EnterHomeWifiFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEnterHomeWifiFragmentToBarCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterHomeWifiFragment_to_barCodeFragment);
  }

  @NonNull
  public static NavDirections actionEnterHomeWifiFragmentToProvisioningProcessFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterHomeWifiFragment_to_provisioningProcessFragment);
  }

  @NonNull
  public static NavDirections actionEnterHomeWifiFragmentToEnterGrillUUIDFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterHomeWifiFragment_to_enterGrillUUIDFragment);
  }

  @NonNull
  public static NavDirections actionEnterHomeWifiFragmentToPrivacyPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterHomeWifiFragment_to_privacyPolicyFragment);
  }
}
