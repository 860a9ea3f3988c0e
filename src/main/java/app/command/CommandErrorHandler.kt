package app.command

import app.mqtt.MqttManager
import app.network.foundation.FoundationApi
import timber.log.Timber

/**
 * Failure handler of a grill command (kind 6): logs it, and on a network error offers a retry
 * that sends the same command again.
 */
class CommandErrorHandler(val manager: MqttManager, val command: String, val uuid: String, val onSuccess: wd.a_2, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Timber.a.f(error, "Failed to send command: $command to $uuid")
        if (FoundationApi.isNetworkError(error)) {
            FoundationApi.showConfirmDialog { manager.sendCommand(command, uuid, onSuccess) }
        }
    }
}
