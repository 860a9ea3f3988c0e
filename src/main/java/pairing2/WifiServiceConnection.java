/*
 * ServiceConnection that takes the WifiService out of a WifiBinder, stores it on its
 * WifiConnectionManager and reports to the manager's listener, cast to PairingViewModel. The type
 * number picks one of three behaviours. Type 0 toggles the WiFi-enabled flag, type 1 reports busy
 * or failed from whether the service holds a network, and any other type also logs, hands the
 * service to the session callback and flags failure without a network. Every disconnect clears the
 * stored service.
 */
package pairing2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.pairing.callbacks.WifiBinder;
import com.landevo.app.grill.pairing.WifiService;
import app.grill.pairing.PairingViewModel;
import app.pairing.actions.PairingEventHandler;
import timber.log.Timber;

public final class WifiServiceConnection implements ServiceConnection {
    public final WifiConnectionManager owner;
    public final int type;

    public WifiServiceConnection(WifiConnectionManager owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        WifiService wifiService = null;
        // A binder of another class yields null instead of a ClassCastException, and the stored
        // service then becomes null.
        WifiBinder localBinder = service instanceof WifiBinder ? (WifiBinder) service : null;

        switch (this.type) {
            case 0:
                if (localBinder != null) {
                    wifiService = localBinder.service;
                }
                // Type 0 stores the service and reports WiFi enabled even when the binder was not
                // a WifiBinder and the service is null.
                this.owner.setService(wifiService);
                ((PairingViewModel) this.owner.getListener()).setWifiEnabled(true);
                Timber.a.a("WifiService connected (basic)");
                break;

            case 1:
                if (localBinder != null) {
                    wifiService = localBinder.service;
                }
                this.owner.setService(wifiService);
                // Under type 1 a null service is stored but nothing is reported to the listener.
                if (wifiService != null) {
                    // A non-null network marks the connection busy; a null network reports failure
                    // instead.
                    if (wifiService.network != null) {
                        ((PairingViewModel) this.owner.getListener()).setConnectionBusy(true);
                    } else {
                        ((PairingViewModel) this.owner.getListener()).setConnectionFailed();
                    }
                }
                break;

            default:
                if (localBinder != null) {
                    wifiService = localBinder.service;
                }
                this.owner.setService(wifiService);
                if (wifiService != null) {
                    Timber.a.a("onServiceConnected: isConnected=" + (wifiService.network != null));
                    ((PairingViewModel) this.owner.getListener()).setConnectionBusy(wifiService.network != null);
                    // The session callback, when set, receives the service before the network
                    // check, so it runs even when the grill WiFi is down.
                    PairingEventHandler callback = this.owner.getSessionCallback();
                    if (callback != null) {
                        callback.invoke(wifiService);
                    }
                    if (wifiService.network == null) {
                        Timber.a.j("WiFi service connected but grill WiFi is disconnected");
                        ((PairingViewModel) this.owner.getListener()).setConnectionFailed();
                    }
                }
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.type) {
            case 0:
                // Each disconnect clears the stored service before touching the listener, so
                // readers of the owner no longer see the old service.
                this.owner.setService(null);
                ((PairingViewModel) this.owner.getListener()).setWifiEnabled(false);
                Timber.a.a("WifiService disconnected (basic)");
                break;

            case 1:
                // Types 1 and the default both reset busy to false on disconnect; only type 0
                // changes the WiFi-enabled flag.
                this.owner.setService(null);
                ((PairingViewModel) this.owner.getListener()).setConnectionBusy(false);
                break;

            default:
                this.owner.setService(null);
                ((PairingViewModel) this.owner.getListener()).setConnectionBusy(false);
                break;
        }
    }
}
