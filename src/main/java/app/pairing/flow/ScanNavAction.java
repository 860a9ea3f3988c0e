/*
 * Runs one scanning-stage step chosen by the index fixed at construction. Each step either sends a
 * route name to the navigator or calls its h method, and returns A_2.a each time. Cases 0, 3 and 5
 * first blank fields of the shared PairingSession, and case 3 picks its route from the stored
 * controller type.
 */
package app.pairing.flow;

import K3.E_2;
import K3.q_2;

import com.landevo.app.grill.pairing.model.PairingSession;
import app.pairing.ui2.PairingNavHost;

import app.runtime2.A_2;

import wd.a_2;

public final class ScanNavAction implements a_2 {

    public final E_2 navigator;

    public final int index;

    public ScanNavAction(E_2 navigator, int index) {
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                // Empties the grill UUID, network name and password, so the QR scan starts from
                // blank values.
                PairingSession.INSTANCE.setGrillUUID("");
                PairingSession.INSTANCE.setGrillWifiSsid("");
                PairingSession.INSTANCE.setGrillWifiPassword("");
                PairingNavHost scanNavHost = new PairingNavHost(12);
                navigator.f("scan_qr_code", scanNavHost);
                return A_2.a;
            case 1:
                // Cases 1 and 6, and any index outside 0 to 6, only call h.
                navigator.h();

                return A_2.a;
            case 2:
                q_2.g(navigator, "camera_permission_declined");

                return A_2.a;
            case 3:
                PairingSession.INSTANCE.setSerialNumber("");
                // Controllers reporting BLE go to "connect_to_grill" with ActionLambda(14); all
                // others go straight to "attempt_connection".
                if (PairingSession.INSTANCE.getControllerType().hasBle()) {
                    ActionLambda action = new ActionLambda(14);
                    navigator.f("connect_to_grill", action);
                } else {
                    q_2.g(navigator, "attempt_connection");
                }
                return A_2.a;
            case 4:
                q_2.g(navigator, "scan_serial");
                return A_2.a;
            case 5:
                PairingSession.INSTANCE.setSerialNumber("");
                ActionLambda action = new ActionLambda(10);
                navigator.f("select_controller", action);
                return A_2.a;
            case 6:
                navigator.h();

                return A_2.a;
            default:
                navigator.h();

                return A_2.a;
        }
    }
}
