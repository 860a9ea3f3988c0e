/*
 * Static factories for the two actions leaving the permissions screen, each an action-only
 * NavDirections with no arguments. The private constructor blocks instances; the fragment itself
 * navigates with the raw action ids.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class ProvisioningPermissionsFragmentDirections {
    private ProvisioningPermissionsFragmentDirections() {
    }

    public static NavDirections actionProvisioningPermissionsFragmentToPrivacyPolicyFragment2() {
        return new ActionOnlyNavDirections(R.id.action_provisioningPermissionsFragment_to_privacyPolicyFragment2);
    }

    public static NavDirections actionProvisioningPermissionsFragmentToHomeWifiVerificationFragment() {
        return new ActionOnlyNavDirections(R.id.action_provisioningPermissionsFragment_to_homeWifiVerificationFragment);
    }
}
