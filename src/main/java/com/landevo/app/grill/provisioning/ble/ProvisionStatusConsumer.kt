/*
 * Reacts to each provisioning status update from the device. Any of four provisioned outcomes
 * schedules one delayed acknowledgement, and failure records an analytics error and rereads the
 * provisioning details. Every status, whatever its outcome, is then republished as a bundle event.
 * The service's acknowledgeFired flag is state shared with the service and stops repeated success
 * updates from queuing more than one acknowledgement.
 */
package com.landevo.app.grill.provisioning.ble

import android.os.Bundle

import com.landevo.app.burger.analytics.NewPairingAnalytics

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * A simple consumer of a [BLEStatus] which decides what to do about it.
 *
 * @property service the service that started this logic.
 */
internal class ProvisionStatusConsumer(
  internal val service: BleDeviceService
) : Consumer<BLEStatus>
{


    /**
     * Reads the status provided by [service]
     *
     * @param status the read provisioning status.
     */
    override fun accept(status: BLEStatus)
    {
        Timber.d("Provision status update received: %s", status)

        // A null provisioning status skips both branches, but the status is still published below.
        status.provisioningStatus?.also {

            when
            {
                it == BLEStatus.ProvisioningStatus.PROVISIONED_SUCCESS ||
                        it == BLEStatus.ProvisioningStatus.PROVISIONED_SEASONING_NEEDED ||
                        it == BLEStatus.ProvisioningStatus.PROVISIONED_OTA_REBOOT_NEEDED ||
                        it == BLEStatus.ProvisioningStatus.PROVISIONED_SEASONING_AND_OTA_REBOOT_NEEDED ->
                {
                    // The flag is set before posting and never cleared here, so later success
                    // updates schedule nothing.
                    if (!service.acknowledgeFired)
                    {
                        service.acknowledgeFired = true
                        // After 5000 ms the task calls service.onShouldAcknowledgeProvision.
                        service.postDelayed(
                            AcknowledgeProvisionTask(this)
                            , 5000L
                        )
                    }
                }
            }
            if (it == BLEStatus.ProvisioningStatus.FAILED)
            {
                NewPairingAnalytics.sendErrorProvisioningGrillEvent()
                service.onReadProvisioningDetails()
            }
        }
        service.publishEvent(
            "ble.event.provision.status"
            , Bundle().apply { putParcelable(
                "EXTRA_PROVISIONING_STATUS"
                , status
            ) }
        )
    }
}
