/*
 * Runs one step of the pairing flow, picked by a fixed index. Each case either hands a route name
 * to the navigator, through q_2.g or through its f method with a PairingNavHost or ActionLambda
 * argument, or calls its h method. Two cases first reset values in the shared PairingSession, one
 * logs through Timber, and every case returns A_2.a.
 */
package app.pairing.flow;

import K3.E_2;
import K3.q_2;

import com.landevo.app.grill.pairing.model.PairingSession;
import app.pairing.ui2.PairingNavHost;

import app.runtime2.A_2;

import timber.log.Timber;

import wd.a_2;

public final class PairingNavAction implements a_2 {

    public final E_2 navigator;

    /**
     * Set once in the constructor, it picks the single case that invoke runs, so one instance
     * always repeats the same step.
     */
    public final int index;

    public PairingNavAction(E_2 navigator, int index) {
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // Indexes outside 0 to 28, negative ones included, reach the default branch, which sends
        // "attempt_connection" exactly as case 17 does.
        switch (index) {
            case 0:
                q_2.g(navigator, "scan_serial");
                return A_2.a;
            case 1:
                q_2.g(navigator, "enter_serial_number");
                return A_2.a;
            case 2:
                // Cases 2, 3, 10, 12, 16 and 26 all send the "select_controller" route and differ
                // only in the number given to PairingNavHost.
                navigator.f("select_controller", new PairingNavHost(7));
                return A_2.a;
            case 3:
                navigator.f("select_controller", new PairingNavHost(13));
                return A_2.a;
            case 4:
                q_2.g(navigator, "search_for_grill");
                return A_2.a;
            // Cases 5, 6, 20 and 23 do the same thing: they only call h on the navigator.
            case 5:
                navigator.h();
                return A_2.a;
            case 6:
                navigator.h();
                return A_2.a;
            case 7:
                // Only this branch writes a log line before moving on.
                Timber.a.g("PairingNavHost: Navigating to FinishLine", new Object[0]);
                q_2.g(navigator, "finish_line");
                return A_2.a;
            case 8:
                q_2.g(navigator, "grill_internet_checkpoint");
                return A_2.a;
            case 9:
                q_2.g(navigator, "user_denied_bluetooth");
                return A_2.a;
            case 10:
                navigator.f("select_controller", new PairingNavHost(5));
                return A_2.a;
            case 11:
                navigator.f("pre_pairing_checkpoint", new PairingNavHost(11));
                return A_2.a;
            case 12:
                navigator.f("select_controller", new PairingNavHost(6));
                return A_2.a;
            case 13:
                // The home network name is reset to empty and the grill signal strength to null
                // before the checkpoint route is sent.
                PairingSession.INSTANCE.setHomeWifiSsid("");
                PairingSession.INSTANCE.setGrillWifiStrength(null);
                navigator.f("grill_internet_checkpoint", new ActionLambda(9));
                return A_2.a;
            case 14:
                q_2.g(navigator, "connect_to_grill");
                return A_2.a;
            case 15:
                q_2.g(navigator, "choose_wifi");
                return A_2.a;
            case 16:
                // Clears the shared session through clearAllData before sending the controller
                // selection route.
                PairingSession.INSTANCE.clearAllData();
                navigator.f("select_controller", new PairingNavHost(8));
                return A_2.a;
            case 17:
                q_2.g(navigator, "attempt_connection");
                return A_2.a;
            case 18:
                // Case 22 sends this same route string, which carries step 0 as a query parameter.
                q_2.g(navigator, "manual_entry?step=0");
                return A_2.a;
            case 19:
                q_2.g(navigator, "camera_permission_declined");
                return A_2.a;
            case 20:
                navigator.h();
                return A_2.a;
            case 21:
                navigator.f("scan_qr_code", new PairingNavHost(16));
                return A_2.a;
            case 22:
                q_2.g(navigator, "manual_entry?step=0");
                return A_2.a;
            case 23:
                navigator.h();
                return A_2.a;
            case 24:
                navigator.f("grill_connection_complete", new PairingNavHost(15));
                return A_2.a;
            case 25:
                q_2.g(navigator, "scan_serial_landing");
                return A_2.a;
            case 26:
                navigator.f("select_controller", new PairingNavHost(9));
                return A_2.a;
            case 27:
                navigator.f("choose_wifi", new PairingNavHost(4));
                return A_2.a;
            case 28:
                ActionLambda action = new ActionLambda(11);
                navigator.f("choose_wifi", action);
                return A_2.a;
            default:
                q_2.g(navigator, "attempt_connection");
                return A_2.a;
        }
    }
}
