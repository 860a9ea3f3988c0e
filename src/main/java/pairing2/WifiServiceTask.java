package pairing2;

import com.landevo.app.grill.pairing.WifiService;

import flow.PairingFlow;
import timber.log.Timber;

/**
 * type is fixed at construction. 0 tears down the connection.
 *
 * Role left out: any other type (sending the Wi-Fi credentials through a WifiCredentialSender).
 * Nothing constructs this task with a type other than 0, and WifiCredentialSender and
 * WifiHelper.execute exist nowhere in the app.
 */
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
                // With a live service, only a disconnect is requested and the flow is not finished
                // here. Without one, the flow is finished directly.
                if (currentService != null) {
                    currentService.disconnect(false);
                    break;
                }

                PairingFlow.finish(helper.pairingFlow);
                break;

            default:
                break;
        }
    }
}
