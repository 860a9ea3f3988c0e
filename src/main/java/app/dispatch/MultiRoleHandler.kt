/*
 * Routes Retrofit and Paho MQTT callbacks through one object whose integer kind picks the
 * behaviour, reading its inputs from the three untyped slots by casting them. For Retrofit calls,
 * primary is run on an HTTP 200 and secondary receives a Throwable otherwise; tertiary supplies
 * the request text for the error message. For MQTT, kind 23 handles connect results on an
 * MqttManager held in primary. Every other kind handles unsubscribe results for the topic in
 * tertiary, under the manager's subscriptionLock. Kind 16 also changes toString into a deep-link
 * description.
 */
package app.dispatch

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.landevo.app.network.foundation.model.SendCommandRequest
import kotlin.jvm.functions.Function1
import app.grill.cache.GrillCache
import java.net.UnknownHostException
import java.util.Locale
import pairingstate.ConnectionState
import app.mqtt.MqttManager
import app.mqtt.MqttReconnectTask
import app.network.foundation.FoundationApi
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui.selection.InvokeRunnable
import app.connectivity.SubscribeCompletion
import timber.log.Timber

/**
 * Callback and helper object whose behaviour is selected by [kind]; [primary], [secondary]
 * and [tertiary] hold the state that the chosen kind works on.
 */
class MultiRoleHandler(
    var primary: Any?,
    var secondary: Any?,
    var tertiary: Any?,
    val kind: Int,
) : Callback<Any?>,
    IMqttActionListener {
    // Roles 1-4, 6, 9-11, 14, 15, 20, 22, 26-28 and the image-reader, section-reader, loudness, layout-variable and RPC-cancel roles (Compose, Material, ConstraintLayout, media3, media3-ui, Firebase, Guava, Coil, Glide, Play services internals) are left out: the served libraries run their own.

    constructor(kind: Int, flag: Boolean) :
        this(null, null, null, kind)

    /**
     * Each slot is cast when used, so a slot holding the wrong type throws ClassCastException at
     * that point rather than at construction.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Only exactly 200 counts as success; a 201 or 204 also takes the error branch.
        if (response.code() == 200) {
            (primary as () -> Any?).invoke()
        } else {
            val error = Throwable("Failed to send grill command ${tertiary as SendCommandRequest}")
            (secondary as Function1<Throwable, Unit>).invoke(error)
        }
    }

    /**
     * For kind 16, a null part is skipped. For example, a null uri, action "VIEW" and a null mime
     * type give "NavDeepLinkRequest{ action=VIEW }".
     */
    override fun toString(): String {
        when (kind) {
            16 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = primary as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                val action = secondary as String?
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                val mimeType = tertiary as String?
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Connect failure for kind 23: it logs the error, clears the state, may schedule one retry,
     * and always ends by passing a Throwable to tertiary.
     */
    override fun onFailure(token: IMqttToken?, error: Throwable?) {
        when (kind) {
            23 -> {
                val forest = Timber.a
                forest.debug("[MQTT] Failed to connect")
                if (error != null) {
                    forest.debug(error.stackTraceToString())
                }
                val manager = primary as MqttManager
                // This drops everything queued on mainHandler. The DNS retry below is posted to
                // retryHandler, so this call does not cancel it.
                manager.mainHandler.removeCallbacksAndMessages(null)
                manager.connectionState = ConnectionState.ERROR
                manager.reconnecting.set(false)

                // Check for DNS resolution failures
                var currentException: Throwable? = error
                // The loop walks the cause chain, so an UnknownHostException wrapped inside
                // another exception is still found. The break stops it after the first match, so
                // at most one retry is posted.
                while (currentException != null) {
                    if (currentException is UnknownHostException) {
                        // Math.random() is in [0, 1), which puts the delay between 2000 and 3999
                        // ms. For example, 0.25 gives 500 + 2000 = 2500 ms.
                        val retryDelay = (Math.random() * 2000).toLong() + 2000L
                        Timber.a.warn("[MQTT] DNS resolution failed, scheduling retry in ${retryDelay}ms")
                        manager.retryHandler.postDelayed(MqttReconnectTask(manager, 4), retryDelay)
                        break
                    }
                    currentException = currentException.cause
                }

                // The message is lowercased first so that the lowercase literals match in any
                // case. A null error or message becomes empty and matches none of them.
                val errorMessage = error?.message?.lowercase(Locale.ROOT) ?: ""
                if (errorMessage.contains("websocket", false) ||
                    errorMessage.contains("incorrect upgrade", false) ||
                    errorMessage.contains("handshake", false)
                ) {
                    // Zeroing timestamp only changes manager state; it does not start a reconnect
                    // by itself.
                    Timber.a.warn("[MQTT] WebSocket handshake failed - likely expired/invalid signed URL, will retry with fresh URL on next reconnect attempt")
                    manager.timestamp = 0L
                }

                (tertiary as Function1<Throwable, Unit>).invoke(error ?: Exception("Unknown error"))
            }
            else -> {
                // An unsubscribe failure only clears the pending mark. The topic stays in
                // subscribedTopics, unlike the success path, and no callback runs.
                val manager = primary as MqttManager
                val lock = manager.subscriptionLock
                val topic = tertiary as String
                lock.lock()
                try {
                    manager.pendingUnsubscribes.remove(topic)
                } finally {
                    lock.unlock()
                }
            }
        }
    }

    /**
     * Success for kind 23 configures the client and resubscribes under clientLock. Every failure
     * path inside still posts onConnected to the main looper.
     */
    override fun onSuccess(token: IMqttToken?) {
        when (kind) {
            23 -> {
                // This cast sits outside the try, so a bad secondary escapes the catch below.
                val onConnected = secondary as () -> Any?
                Timber.a.debug("[MQTT] Successful connection")

                try {
                    val manager = primary as MqttManager
                    val connectionLock = manager.clientLock
                    connectionLock.lock()
                    try {
                        manager.reconnecting.set(false)
                        // Publishes made while offline are buffered and persisted, up to 5000
                        // messages, with the oldest dropped once the buffer is full.
                        val disconnectedBufferOptions = DisconnectedBufferOptions()
                        disconnectedBufferOptions.setBufferEnabled(true)
                        disconnectedBufferOptions.setDeleteOldestMessages(true)
                        disconnectedBufferOptions.setPersistBuffer(true)
                        disconnectedBufferOptions.setBufferSize(5000)
                        manager.client?.setBufferOpts(disconnectedBufferOptions)

                        // The null check keeps reconnects from registering a second network
                        // callback.
                        if (manager.networkCallback == null) {
                            manager.registerNetworkCallback()
                        }
                        manager.scheduleTokenRefresh()

                        // If the topic lookup fails, the connection still completes, with nothing
                        // to subscribe.
                        val list: List<String> = try {
                            GrillCache.getTopics()
                        } catch (e: Exception) {
                            Timber.a.error(e, "[MQTT] Error getting grill topics, proceeding without subscriptions")
                            emptyList()
                        }

                        val forest = Timber.a
                        forest.debug("[MQTT] Will subscribe to ${list.size} grill topics")

                        // A null token is treated as having no session, which forces a full
                        // resubscription.
                        val sessionPresent = token?.sessionPresent ?: false
                        if (sessionPresent) {
                            forest.debug("[MQTT] Session present - subscriptions restored by broker, skipping full resubscription")
                            Handler(Looper.getMainLooper()).post(InvokeRunnable(1, onConnected))
                        } else {
                            forest.debug("[MQTT] No session present - performing full resubscription")
                            // The set is cleared first so that subscribeAll rebuilds it from the
                            // current topic list.
                            manager.subscribedTopics.clear()
                            try {
                                manager.subscribeAll(list, SubscribeCompletion { onConnected.invoke() })
                            } catch (e: Exception) {
                                Timber.a.error(e, "[MQTT] Error during subscription setup, calling success anyway")
                                Handler(Looper.getMainLooper()).post(InvokeRunnable(2, onConnected))
                            }
                        }
                        // This runs only if the steps above did not throw. On the outer catch
                        // path, onConnected is still posted but the state is left as it was.
                        manager.connectionState = ConnectionState.CONNECTED
                    } finally {
                        connectionLock.unlock()
                    }
                } catch (e: Exception) {
                    Timber.a.error(e, "[MQTT] Critical error in connection success handler, calling success callback anyway")
                    Handler(Looper.getMainLooper()).post(InvokeRunnable(3, onConnected))
                }
            }
            else -> {
                // An unsubscribe success clears both sets under the lock. It then invokes
                // secondary after the lock is released.
                val manager = primary as MqttManager
                val lock = manager.subscriptionLock
                val topic = tertiary as String
                lock.lock()
                try {
                    manager.pendingUnsubscribes.remove(topic)
                    manager.subscribedTopics.remove(topic)
                } finally {
                    lock.unlock()
                }
                (secondary as () -> Any?).invoke()
            }
        }
    }

    /**
     * Transport failures are passed to FoundationApi.wrapNetworkError before being handed to
     * secondary; primary is not called on this path.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val error = FoundationApi.wrapNetworkError(t)
        (secondary as Function1<Throwable, Unit>).invoke(error)
    }
}
