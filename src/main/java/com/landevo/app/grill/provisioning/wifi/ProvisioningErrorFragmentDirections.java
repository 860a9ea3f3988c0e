/*
 * Static factories that wrap each action leaving the provisioning error screen in an action-only
 * NavDirections with no arguments. The private constructor blocks instances; the error fragment
 * passes the raw action ids to navigate instead of using these.
 */
package com.landevo.app.grill.provisioning.wifi;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.landevo.app.R;

public class ProvisioningErrorFragmentDirections {
    private ProvisioningErrorFragmentDirections() {
    }

    public static NavDirections actionProvisioningErrorFragmentToBarCodeFragment() {
        return new ActionOnlyNavDirections(R.id.action_provisioningErrorFragment_to_barCodeFragment);
    }

    public static NavDirections actionProvisioningErrorFragmentToEnterGrillNameFragment() {
        return new ActionOnlyNavDirections(R.id.action_provisioningErrorFragment_to_enterGrillNameFragment);
    }

    public static NavDirections actionProvisioningErrorFragmentToPrivacyPolicyFragment() {
        return new ActionOnlyNavDirections(R.id.action_provisioningErrorFragment_to_privacyPolicyFragment);
    }
}
