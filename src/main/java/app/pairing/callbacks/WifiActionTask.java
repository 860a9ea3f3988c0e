package app.pairing.callbacks;

import com.landevo.app.grill.pairing.WifiService;

/**
 * Runs one of the WiFi service's actions, selected by its action code.
 */
public final class WifiActionTask implements Runnable {
    public final int action;
    public final WifiService service;

    public WifiActionTask(WifiService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void run() {
        WifiService service = this.service;
        int id = this.action;
        // Code 0 reconnects, 1 broadcasts reconnected, 2 broadcasts connected, and any other code
        // tears the service down.
        if (id == 0) {
            int i = WifiService.state;
            service.connect(true);
        } else if (id == 1) {
            WifiService.broadcastAction(service, "com.garrerix.wifi.ACTION_WIFI_RECONNECTED", null, 6);
        } else if (id == 2) {
            WifiService.broadcastAction(service, "com.garrerix.wifi.ACTION_WIFI_CONNECTED", null, 6);
        } else {
            // The home broadcast is sent after disconnecting, and stopSelf comes last.
            service.disconnect();
            WifiService.broadcastAction(service, "com.garrerix.wifi.ACTION_WIFI_RECONNECT_HOME", null, 6);
            service.stopSelf();
        }
    }
}
