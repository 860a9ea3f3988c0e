package com.landevo.app.grill.provisioning.ble

/**
 * A simple task that asks the service to acknowledge the provisioning.
 */
internal class AcknowledgeProvisionTask(

    private val consumer: ProvisionStatusConsumer
) : Runnable
{


    /**
     * Passes execution to [BleDeviceService.onShouldAcknowledgeProvision].
     */
    override fun run() {
        // Runs after the five-second delay posted by ProvisionStatusConsumer.
        consumer.service.onShouldAcknowledgeProvision()
    }
}
