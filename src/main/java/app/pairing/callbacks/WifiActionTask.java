/*
 * Wraps a WiFi service and an action code in a Runnable; running it picks one step by the code:
 * connect, broadcast the reconnected or connected action, or tear down.
 */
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
        if (id == 0) {
            service.connect(true);
        } else if (id == 1) {
            service.broadcastAction("com.garrerix.wifi.ACTION_WIFI_RECONNECTED", null);
        } else if (id == 2) {
            service.broadcastAction("com.garrerix.wifi.ACTION_WIFI_CONNECTED", null);
        } else {
            service.disconnect();
            service.broadcastAction("com.garrerix.wifi.ACTION_WIFI_RECONNECT_HOME", null);
            service.stopSelf();
        }
    }
}
