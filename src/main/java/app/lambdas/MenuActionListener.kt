package app.lambdas

import android.os.Handler
import android.os.Looper
import app.connectivity.SubscribeCompletion
import app.grill.cache.GrillCache
import app.mqtt.AvatarSelections
import app.mqtt.MqttManager
import io.reactivex.functions.Action
import timber.log.Timber

/**
 * A listener whose kind picks what it serves; target and data are the values it captured.
 * Kind 12 ends an MQTT subscription run: a call that came in during the run is replayed with the
 * current topics, otherwise the completion is posted to the main thread.
 */
class MenuActionListener(val kind: Int, val target: Any?, val data: Any?) : Action {
    override fun run() {
        val manager = target as MqttManager
        val completion = data as SubscribeCompletion
        manager.subscribing.set(false)
        if (manager.subscribePending.getAndSet(false)) {
            Timber.a.a("[MQTT] Subscription requested during run; subscribing again")
            manager.subscribeAll(GrillCache.getTopics(), completion)
        } else {
            Handler(Looper.getMainLooper()).post(AvatarSelections(completion, 0))
        }
    }
}
