/*
 * Receives CompanionDeviceManager association events and forwards them to a PairingViewModel.
 * Creation, pending and found events each clear the scanning flag. Pending and found events also
 * set the pairing flag and hand the IntentSender to the view model. Failures go straight to
 * onAssociationFailed with the system's error text, which may be null.
 */
package app.grill.pairing

import android.companion.AssociationInfo
import android.companion.CompanionDeviceManager
import android.content.IntentSender
import timber.log.Timber

class PairingCallback(private val owner: PairingViewModel) : CompanionDeviceManager.Callback() {
    /**
     * The association already exists at this point, so no IntentSender is published and the
     * pairing flag is left unchanged.
     */
    override fun onAssociationCreated(associationInfo: AssociationInfo) {
        owner.setBluetoothScanning(false)
        Timber.g("Found a grill!")
    }

    /**
     * Pending and found are handled alike: scanning stops, pairing starts and the chooser
     * IntentSender is published through intentSenderStateFlow.
     */
    override fun onAssociationPending(intentSender: IntentSender) {
        owner.setBluetoothScanning(false)
        owner.setBluetoothPairing(true)
        owner.intentSenderStateFlow.value = intentSender
    }

    /**
     * Mirrors onAssociationPending step for step, so either callback leads to the same view-model
     * state.
     */
    override fun onDeviceFound(intentSender: IntentSender) {
        owner.setBluetoothScanning(false)
        owner.setBluetoothPairing(true)
        owner.intentSenderStateFlow.value = intentSender
    }

    override fun onFailure(error: CharSequence?) {
        owner.onAssociationFailed(error)
    }
}
