package pairing2

/**
 * A pairing step that the Wi-Fi helper runs once the phone is on the grill's network
 * (WifiConnectedEffect sends kind 6 off the main thread, WifiServiceTask executes kind 1): it asks
 * the cloud for the pairing session whose token goes to the grill with the home network's
 * credentials ([WifiHelper.startPairing]); both kinds do the same. The helper reports a failed
 * request, or the serial number challenge, in the pairing state.
 */
class WifiCredentialSender(private val helper: WifiHelper, private val kind: Int) : Runnable {
    override fun run() {
        helper.startPairing()
    }
}
