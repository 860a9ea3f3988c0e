/*
 * Gives MqttManager one callback type whose behaviour is chosen by kind. Kinds 0 and 1, and any
 * kind above 3, log a failure and call scheduleReconnect. Kind 2 subscribes a single topic, and
 * kind 3 builds the per-topic step that subscribeAll chains with concatMap.
 */
package app.mqtt

import app.cms.SwitchCallback
import app.dispatch.HashAndStringHelper
import app.runtime2.A_2
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MqttCallback2(mqttManager: MqttManager, kind: Int) : wd.c_2 {
    val kind: Int = kind
    val manager: MqttManager = mqttManager

    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                Timber.a.a("[MQTT] Connection attempt failed, scheduling retry")
                this.manager.scheduleReconnect()
                return A_2.a
            }
            1 -> {
                // Kind 1 is the failure handler of refreshGrillList; clearing grillRefreshing lets
                // a later refreshGrillList call pass its compareAndSet guard.
                val th = obj as Throwable
                Timber.a.f(th, "[MQTT] Failed to refresh grill list")
                this.manager.grillRefreshing.set(false)
                this.manager.scheduleReconnect()
                return A_2.a
            }
            2 -> {
                val str = obj as String?
                try {
                    // A null topic makes !! throw inside the try, so it is logged like any other
                    // subscribe error and never reaches the caller.
                    this.manager.subscribeTopic(str!!)
                } catch (e: Exception) {
                    Timber.a.f(e, HashAndStringHelper.concat("[MQTT] Error subscribing to topic: ", str))
                }
                return A_2.a
            }
            // concatMap waits for each inner Observable to complete, and delay also holds back
            // that completion, so topics are subscribed one by one at least 500 ms apart.
            3 -> {
                // Subscribes to one topic off the main thread, then waits before the next one
                return io.reactivex.Observable.just(obj as String).subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnNext(SwitchCallback(13, MqttCallback2(this.manager, 2))).delay(500L, TimeUnit.MILLISECONDS)
            }
            else -> {
                val th2 = obj as Throwable
                Timber.a.k(th2, "[MQTT] Failed to reconnect after grill list refresh")
                this.manager.scheduleReconnect()
                return A_2.a
            }
        }
    }
}
