/*
 * When invoked, returns the checkpoint activity to its Wi-Fi selection screen.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet

internal class WifiFoundChooseAnotherAction(
    private val activity: CheckpointActivity
) : () -> Unit {

    override fun invoke() {
        activity.gotoWifiSelectionScreen()
    }
}
