/*
 * Provides the two closing callbacks of the pairing activity, chosen by caseIndex. Index 0 records
 * a completed pairing tagged with a flow subtype derived from the session's controller type, then
 * resets the view model states. Any other index restores the default network callback, resets the
 * view model states and clears the session. Both paths finish the activity last and return A_2.a.
 */
package app.pairing.ui2;


import app.helpers.PairingHelpers;

import com.landevo.app.grill.pairing.model.PairingSession;

import app.analytics.GrillFlowSubtype;

import com.landevo.app.grill.pairing.WifiService;
import com.landevo.app.grill.pairing.compose.PairingActivity;

import app.runtime2.A_2;

import wd.a_2;

public final class PairingAction implements a_2 {
    public final int caseIndex;
    public final PairingActivity activity;

    public PairingAction(PairingActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        A_2 unit = A_2.a;
        PairingActivity pairingActivity = this.activity;
        int i = this.caseIndex;
        switch (i) {
            case 0:
                pairingActivity.getViewModel();
                GrillFlowSubtype grillFlowSubtype;
                // Maps the controller type ordinal: 0 to WESTWOOD, 1 and 4 both to GOOEY, 2 to
                // LINK_AC_SAMUS, 3 to MAJORA. Any other ordinal throws
                // NoWhenBranchMatchedException, so a new controller type needs a case here.
                switch (PairingSession.INSTANCE.getControllerType().ordinal()) {
                    case 0:
                        grillFlowSubtype = GrillFlowSubtype.WESTWOOD;
                        break;
                    case 1:
                        grillFlowSubtype = GrillFlowSubtype.GOOEY;
                        break;
                    case 2:
                        grillFlowSubtype = GrillFlowSubtype.LINK_AC_SAMUS;
                        break;
                    case 3:
                        grillFlowSubtype = GrillFlowSubtype.MAJORA;
                        break;
                    case 4:
                        grillFlowSubtype = GrillFlowSubtype.GOOEY;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // Tracking happens before resetStates, while the view model state is untouched.
                PairingHelpers.trackPairingCompleted(grillFlowSubtype);
                pairingActivity.getViewModel().resetStates();
                // finish comes last so the states are already reset when the activity closes.
                pairingActivity.finish();
                return unit;
            default:
                // With no service, only the state reset, the session clear and finish run.
                WifiService wifiService = pairingActivity.getViewModel().getWifiConnectionManager().getService();
                if (wifiService != null) {
                    // Stop the Wi-Fi callback and listen to the default network again
                    try {
                        // Any exception from unregistering is swallowed so the rest of the
                        // teardown still runs.
                        wifiService.getConnectivityManager().unregisterNetworkCallback(wifiService.getNetworkCallback());
                    } catch (Exception unused) {
                    }
                    if (!wifiService.isDefaultCallbackRegistered()) {
                        wifiService.setDefaultCallbackRegistered(true);
                        wifiService.getConnectivityManager().registerDefaultNetworkCallback(wifiService.getDefaultNetworkCallback());
                    }
                }
                pairingActivity.getViewModel().resetStates();
                // Unlike index 0, this path also wipes the shared session before closing.
                PairingSession.INSTANCE.clearAllData();
                pairingActivity.finish();
                return unit;
        }
    }
}
