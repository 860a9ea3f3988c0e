/*
 * When invoked, sends the checkpoint activity back to its Wi-Fi selection screen.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet

internal class ChooseAnotherWifiAction(
    private val activity: CheckpointActivity
) : () -> Unit {

    override fun invoke() {
        activity.gotoWifiSelectionScreen()
    }
}
