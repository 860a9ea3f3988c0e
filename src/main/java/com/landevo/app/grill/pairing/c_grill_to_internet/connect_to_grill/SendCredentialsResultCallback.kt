/*
 * Handles the credential-send result: on success it waits one second, then rechecks grill status;
 * on failure it only logs.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill

import timber.log.Timber

internal class SendCredentialsResultCallback(private val presenter: ConnectToWifiGrillPresenter) : (Boolean) -> Unit {

    override fun invoke(error: Boolean) {
        if (!error) {
            Thread.sleep(1000)
            presenter.checkGrillConnectionStatus()
        } else {
            Timber.e("Sending credentials to grill failed")
        }
    }
}
