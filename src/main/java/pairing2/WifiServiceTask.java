/*
 * Runnable run against a WifiHelper whose type picks between tearing down the WiFi side and
 * sending credentials. Either path can end the pairing flow.
 */
package pairing2;

import com.landevo.app.grill.pairing.WifiService;

import flow.PairingFlow;
import timber.log.Timber;

public final class WifiServiceTask implements Runnable {
    public final int type;
    public final WifiHelper owner;

    public WifiServiceTask(WifiHelper owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        WifiHelper helper = this.owner;

        switch (this.type) {
            case 0:
                WifiService currentService = helper.getService();
                // Type 0 disconnects an existing service with false and stops there. Only when no
                // service is held does it finish the pairing flow directly.
                if (currentService != null) {
                    currentService.disconnect(false);
                    break;
                }

                PairingFlow.finish(helper.pairingFlow);
                break;

            default:
                // Any other type sends credentials through a WifiCredentialSender of type 1. If
                // execute throws, the error is logged and the pairing flow is finished instead of
                // the exception escaping run.
                try {
                    helper.execute(new WifiCredentialSender(helper, 1));
                } catch (Exception exception) {
                    Timber.a.e(exception);
                    PairingFlow.finish(helper.pairingFlow);
                }
                break;
        }
    }
}
