/*
 * On dispose, unbinds the pairing view model's WiFi service in a service mode picked by mode,
 * guarded by the chooseWifi flag. Failures from the lookup and the unbind call are logged through
 * Timber and swallowed, so they never escape dispose.
 */
package app.pairing.actions;

import androidx.compose.runtime.I_2;

import app.grill.pairing.PairingViewModel;

import pairing2.ServiceMode;

import timber.log.Timber;

public final class WifiServiceDisposable implements I_2 {
    public final int mode;
    public final boolean chooseWifi;
    public final PairingViewModel service;

    public WifiServiceDisposable(boolean chooseWifi, PairingViewModel service, int mode) {
        this.mode = mode;
        this.chooseWifi = chooseWifi;
        this.service = service;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                // Mode 0 unbinds the CONNECTION mode only when chooseWifi is false.
                if (!this.chooseWifi) {
                    try {
                        this.service.getWifiConnectionManager().unbindWifiService(ServiceMode.CONNECTION);
                    } catch (Exception exception) {
                        Timber.a.f(exception, "Error cleaning up WiFi service connection");
                    }
                }
                return;
            case 1:
                // Mode 1 also acts only when chooseWifi is false, but unbinds CHOOSE_WIFI and logs
                // the call first.
                if (!this.chooseWifi) {
                    try {
                        PairingViewModel service = this.service;
                        Timber.a.g("unbindWifiServiceForChooseWifi called");
                        service.getWifiConnectionManager().unbindWifiService(ServiceMode.CHOOSE_WIFI);
                    } catch (Exception exception) {
                        Timber.a.f(exception, "Error cleaning up WiFi service connection");
                    }
                }
                return;
            default:
                // Any other mode inverts the test: it unbinds CHOOSE_WIFI only when chooseWifi is
                // true, and logs a different error message on failure.
                if (this.chooseWifi) {
                    try {
                        PairingViewModel service = this.service;
                        service.getClass();
                        Timber.a.g("unbindWifiServiceForChooseWifi called");
                        service.getWifiConnectionManager().unbindWifiService(ServiceMode.CHOOSE_WIFI);
                    } catch (Exception exception) {
                        Timber.a.f(exception, "Error unbinding WifiService");
                    }
                }
                return;
        }
    }
}
