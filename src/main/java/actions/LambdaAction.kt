package actions

import timber.log.Timber

/**
 * Success callbacks of the MQTT manager's reconnects, selected by kind; each logs which reconnect
 * succeeded: 18 after a network change, 19 after the token refresh, 20 after the grill list
 * refresh, 21 after a DNS failure.
 */
class LambdaAction(val kind: Int) : wd.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            18 -> Timber.a.a("[MQTT] Reconnected after network change")
            19 -> Timber.a.a("[MQTT] Reconnected after refresh token expiration")
            20 -> Timber.a.a("[MQTT] Reconnected after grill list refresh")
            21 -> Timber.a.a("[MQTT] Reconnected after DNS failure")
        }
        return Unit
    }
}
