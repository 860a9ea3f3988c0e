/*
 * Runnable that asks its BlePairingHelper to perform one pairing action on the given
 * BluetoothGatt, chosen by the type number fixed at construction. Types 0, 1 and 2 map to failure,
 * provisioning acknowledgement and status. Type 3 steps through certificate upload, and type 4
 * logs the current status before writing the home WiFi SSID.
 */
package pairing2;

import android.bluetooth.BluetoothGatt;

import java.util.ArrayList;

import timber.log.Timber;

public final class GattCommandRunnable implements Runnable {
    public final BlePairingHelper owner;
    public final BluetoothGatt gatt;
    public final int type;

    public GattCommandRunnable(BlePairingHelper owner, BluetoothGatt gatt, int type) {
        this.type = type;
        this.owner = owner;
        this.gatt = gatt;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.performPairingAction2(PairingAction.PAIRING_FAILURE, this.gatt);
                break;

            case 1:
                this.owner.performPairingAction2(PairingAction.ACKNOWLEDGE_PROVISIONED, this.gatt);
                break;

            case 2:
                this.owner.performPairingAction2(PairingAction.PAIRING_STATUS, this.gatt);
                break;

            // Type 3 drives the certificate upload one step at a time. With, say, 2 pending chunks
            // it prepares the next one; with 0 it sends the completion action. The list is cast to
            // ArrayList, so any other list type throws here.
            case 3:
                if (((ArrayList) this.owner.getCertificateChunks().getPendingChunks()).size() > 0) {
                    this.owner.performPairingAction2(PairingAction.PREPARE_CERTIFICATE, this.gatt);
                } else {
                    this.owner.performPairingAction2(PairingAction.SEND_CERTIFICATE_COMPLETE, this.gatt);
                }
                break;

            case 4:
                Timber.a.g("About to send WiFi credentials, current status: " + this.owner.getPairingStatus().name());
                this.owner.performPairingAction2(PairingAction.WRITE_HOME_WIFI_SSID, this.gatt);
                break;

            // Any type outside 0 to 4 behaves like type 2 and requests the pairing status.
            default:
                this.owner.performPairingAction2(PairingAction.PAIRING_STATUS, this.gatt);
                break;
        }
    }
}
