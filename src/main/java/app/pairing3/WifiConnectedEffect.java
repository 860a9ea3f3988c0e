/*
 * Starts credential sending once the connection state reports Wi-Fi as connected. It logs the
 * event through Timber and hands the view model's WifiHelper a new WifiCredentialSender. create
 * copies the view model and state into a new instance, and invoke runs create then invokeSuspend.
 */
package app.pairing3;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import pairingstate.ConnectionState;

import app.runtime2.A_2;

import timber.log.Timber;

import app.grill.pairing.PairingViewModel;

import pairing2.WifiCredentialSender;
import pairing2.WifiHelper;

public final class WifiConnectedEffect extends nd.i implements wd.e_2 {
    public final PairingViewModel viewModel;
    public final Z uiState;

    public WifiConnectedEffect(PairingViewModel viewModel, Z uiState, ld.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        return new WifiConnectedEffect(viewModel, uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WifiConnectedEffect effect = (WifiConnectedEffect) create((CoroutineScope) obj, (ld.c_2) obj2);
        A_2 unit = A_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSuspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        // Only the exact CONNECTED constant triggers sending; any other state does nothing and
        // returns A_2.a.
        if (((ConnectionUiState) uiState.getValue()).getWifiConnectionState() == ConnectionState.CONNECTED) {
            Timber.a.g("WiFi connected, initiating pairing");
            WifiHelper wifiHelper = viewModel.wifiHelper;
            // wifiHelper is read from a field of the view model. When it is null, the message has
            // already been logged but nothing is sent.
            if (wifiHelper != null) {
                wifiHelper.send(new WifiCredentialSender(wifiHelper, 6));
            }
        }
        return A_2.a;
    }
}
