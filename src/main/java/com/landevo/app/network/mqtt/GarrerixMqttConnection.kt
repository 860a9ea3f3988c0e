/*
 * Keeps one MQTT connection to the grill broker alive and routes incoming grill messages into
 * GrillCache. Setup first makes sure a user is loaded, then fetches a signed broker URL, builds a
 * fresh client from it on a background executor and connects. A successful connect subscribes to
 * every grill topic, one at a time, and arms a token-expiry timer that restarts the whole chain.
 * The connection callbacks, the retry timers and the HTTP command path all share the status fields
 * and the two topic sets, with isReconnecting stopping overlapping restarts. Commands go out over
 * FoundationApi rather than MQTT, and failed sends are retried until a shared counter is used up.
 */
package com.landevo.app.network.mqtt

import android.os.Handler
import android.os.Looper
import com.landevo.app.auth.network.AuthApi
import com.landevo.app.grill.model.Features
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.grill.model.GrillCommands
import com.landevo.app.grill.model.Limits
import com.landevo.app.grill.model.Message
import com.landevo.app.grill.model.Settings
import com.landevo.app.grill.model.Status
import com.landevo.app.grill.model.Usage
import com.landevo.app.make_now.model.CustomCook
import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.network.foundation.model.SignedUrl
import com.landevo.app.network.graphql.utils.User
import com.landevo.app.util.AsyncFactory
import com.landevo.app.util.Preferences
import com.landevo.app.util.Reachability
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit

/**
 * A private constructor means callers reach this only through getInstance, so the client, the
 * topic sets and the timers are shared app-wide.
 */
class GarrerixMqttConnection private constructor() {

    /**
     * Caps how many extra sends sendCommand makes after failures, counted across all commands
     * until one succeeds.
     */
    private val MAX_REFRESH_TOKEN_TRIES = 5
    private var disposable = CompositeDisposable()
    var client: MqttAsyncClient? = null
    /**
     * Runs the token-expiry timer on the main thread; connect failures clear every pending
     * callback on it.
     */
    private val timeoutRunner = Handler(Looper.getMainLooper())
    /**
     * Set to CONNECTING while a connect is in flight, CONNECTED on success, CONNECTION_LOST or
     * ERROR on trouble, and back to UNKNOWN by close().
     */
    private var connectionStatus = MqttConnectionStatus.UNKNOWN
    /**
     * Topics the broker has confirmed, or that have sent a message. This set's iterators work on a
     * snapshot, so the background subscription loop can walk it while broker callbacks change it.
     */
    var subscribedTopics: MutableSet<String> = CopyOnWriteArraySet<String>()
    /**
     * Topics with a subscribe call in flight, so the same topic is not requested twice before the
     * broker answers.
     */
    var queuedSubscriptionTopics: MutableSet<String> = mutableSetOf()

    private var reconnectionAttempts = 0

    /**
     * Holds the most recent command passed to sendCommand, which retry() re-sends.
     */
    private var mLastCommand: String? = null

    /**
     * True from the start of resetClientAndConnect until connect succeeds or any step of the chain
     * fails. While it is set, further restart requests are ignored.
     */
    private var isReconnecting = false

    private var refreshTries = 0

    /**
     * The current offline back-off delay in milliseconds; it is reset to 1000 once the client is
     * back online or connected.
     */
    private var retryTime = 1000L

    /**
     * The signed URL of the current client; connect refuses to run while it is empty.
     */
    private var serverUri = ""

    /**
     * Both checks must pass: the status field can still read CONNECTED after the underlying client
     * has dropped, and the client can be connected before onSuccess has set the status.
     */
    fun isConnected() = connectionStatus == MqttConnectionStatus.CONNECTED && isClientConnected()

    companion object {
        private var sInstance: GarrerixMqttConnection? = null

        /**
         * Gets the singleton instance of GarrerixMqttConnection
         */
        fun getInstance(): GarrerixMqttConnection {
            // Created lazily on the first call, and every later call returns the same object.
            if (sInstance == null) {
                sInstance = GarrerixMqttConnection()
            }

            return sInstance!!
        }
    }

    /**
     * Handles reconnecting after the connection has been lost
     */
    fun resetOnDisconnect() {
        if (!isConnected()) {
            if (Reachability.isOnline()) {
                Timber.d("[MQTT] resetClientAndConnect called from resetOnDisconnect")
                // Callbacks are no-ops because this is a background recovery path with nobody
                // waiting on the result.
                resetClientAndConnect({}, {})
                retryTime = 1_000
                return
            }

            // While offline, retry with a doubling delay until it reaches a minute
            retryTime *= 2
            if (retryTime < TimeUnit.MINUTES.toMillis(1)) {
                Handler(Looper.getMainLooper()).postDelayed({
                    resetOnDisconnect()
                }, retryTime)
            }
            return
        }

        retryTime = 1_000
    }

    private fun isClientConnected(): Boolean {
        return try {
            // Reading isConnected on the client can throw, so any exception is logged and treated
            // as not connected.
            client != null && client!!.isConnected
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    @Synchronized
    private fun createClient(uri: String): MqttAsyncClient? {
        // An existing connected client is kept and returned unchanged, and an empty URI never
        // replaces the client. Otherwise a new client with a random id and in-memory persistence
        // replaces the old one.
        if (!isClientConnected() && uri.isNotEmpty()) {
            Timber.d("[MQTT] Creating mqtt connection")
            Timber.d("[MQTT] Server url %s", uri)
            serverUri = uri
            client =
                MqttAsyncClient(serverUri, MqttClient.generateClientId(), MemoryPersistence())
        }

        return client
    }

    fun resetClientAndConnect(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        // Returns silently while another restart is running, so the callbacks of this call are
        // never invoked in that case.
        if (isReconnecting) return

        isReconnecting = true

        // Tears down the old client and its topic set before a new signed URL is requested, so the
        // new connection starts from a clean state.
        close()

        getMQTTUrl(
            onSuccess = {
                onSuccess()
            },
            onFailure = {
                onFailure(it)
            }
        )
    }

    fun setUp(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit, restartConnection: Boolean = true, fetchUser: Boolean = false) {
        // The user is fetched when none is stored or when fetchUser forces it. With
        // restartConnection false, onSuccess is called without touching the connection.
        if (!Preferences.user.isEmpty() && !fetchUser) {
            if (restartConnection) {
                Timber.d("[MQTT] resetClientAndConnect called from setUp")
                resetClientAndConnect(
                    onSuccess = {
                        onSuccess()
                    },
                    onFailure = {
                        onFailure(it)
                    }
                )
            } else {
                onSuccess()
            }
        } else {
            Timber.d("[MQTT] Requesting user, forced: $fetchUser")
            User().getSelf(
                success = {
                    if (restartConnection) {
                        Timber.d("[MQTT] resetClientAndConnect called from setUp")
                        resetClientAndConnect(
                            onSuccess = {
                                onSuccess()
                            },
                            onFailure = {
                                onFailure(it)
                            }
                        )
                    } else {
                        onSuccess()
                    }
                },
                failed = {
                    onFailure(it)
                }
            )
        }
    }

    /**
     * The signed URL is needed because the client is built from it; a fetch failure clears
     * isReconnecting so that later restarts are allowed again.
     */
    private fun getMQTTUrl(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        FoundationApi.getSignedUrl(
            onSuccess = { successResponse ->
                handleSignedUrlSuccess(successResponse, onSuccess, onFailure)
            },
            onFailure = {
                Timber.e(it)
                isReconnecting = false
                onFailure(it)
            }
        )
    }

    /**
     * Waits until the token's expiry time, then restarts the connection through setUp if the token
     * really has expired. If the token has not expired yet, the wait is scheduled again for the
     * remaining time.
     */
    fun handleTokenRefresh() {

        Timber.d("[MQTT] Setting up token refresh timeout: ${AuthApi.getTimeToExpiration()} milliseconds")

        timeoutRunner.postDelayed({
            if (AuthApi.isTokenExpired()) {
                setUp(
                    onSuccess = {
                        Timber.d("[MQTT] Reconnected after refresh token expiration")
                    },
                    onFailure = {
                        Timber.d("[MQTT] MQTT connection should already be refreshed")
                    },
                    restartConnection = true,
                    fetchUser = false
                )
            } else {
                handleTokenRefresh()
            }
        }, AuthApi.getTimeToExpiration())
    }

    @Synchronized
    fun connect(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        Timber.d("[MQTT] MQTT Connect Called: $connectionStatus")

        // A second call while a connect is running or already done is ignored, and so is a call
        // before createClient has set a URI and client.
        if (connectionStatus == MqttConnectionStatus.CONNECTING || connectionStatus == MqttConnectionStatus.CONNECTED) return

        if (serverUri.isEmpty() || client == null) return

        connectionStatus = MqttConnectionStatus.CONNECTING

        Timber.d("[MQTT] Connecting to broker")
        try {
            // The callback is attached before connect is called so that lost connections and early
            // messages are not missed.
            client?.setCallback(object : MqttCallback {
                override fun connectionLost(cause: Throwable) {
                    Timber.d("[MQTT] connectionLost: " + cause.message)
                    // Marks the cached grill as offline so the UI stops showing live data, then
                    // waits one second before the back-off logic in resetOnDisconnect runs.
                    val illestGrill = GrillCache.illestGrill
                    if (illestGrill != null) {
                        illestGrill.message.status.isConnected = false
                        GrillCache.updateIllestGrill(illestGrill.thingName)
                    }
                    connectionStatus = MqttConnectionStatus.CONNECTION_LOST
                    Handler(Looper.getMainLooper()).postDelayed({
                        resetOnDisconnect()
                    }, 1_000)
                }

                @Throws(Exception::class)
                override fun messageArrived(topic: String, message: MqttMessage) {
                    try {
                        // A topic that delivers a message is counted as subscribed even if its
                        // subscribe acknowledgement has not been handled yet.
                        if (!subscribedTopics.contains(topic)) {
                            subscribedTopics.add(topic)
                        }

                        val json = message.toString()

                        val parsedJSON = JSONObject(json)

                        Timber.d("[MQTT] messageArrived: %s", parsedJSON.toString())
                        // Each of the six sections comes from optJSONObject, which yields null
                        // when the key is missing. A payload that is not valid JSON is logged and
                        // dropped.
                        GrillCache.onNewMessageArrived(topic, Message(
                            Status(parsedJSON.optJSONObject("status")),
                            Features(parsedJSON.optJSONObject("features")),
                            Limits(parsedJSON.optJSONObject("limits")),
                            Settings(parsedJSON.optJSONObject("settings")),
                            Usage(parsedJSON.optJSONObject("usage")),
                            CustomCook(parsedJSON.optJSONObject("custom_cook"))
                        ))
                    } catch (e: Exception) {
                        Timber.e("[MQTT] Error parsing message from mqtt: $message")
                    }

                }

                override fun deliveryComplete(token: IMqttDeliveryToken) {
                    Timber.d("[MQTT] deliveryComplete: " + token.isComplete)
                }
            })

            val connOpts = MqttConnectOptions()
            // Automatic reconnect is turned off because a lost connection is handled by
            // connectionLost and resetOnDisconnect instead.
            connOpts.isAutomaticReconnect = false
            connOpts.isCleanSession = false
            client?.connect(connOpts, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Timber.d("[MQTT] Successful connection")
                    isReconnecting = false
                    reconnectionAttempts = 0
                    // While the connection is down, up to 5000 outgoing messages are buffered, and
                    // the oldest are dropped once the buffer is full.
                    val disconnectedBufferOptions = DisconnectedBufferOptions()
                    disconnectedBufferOptions.isBufferEnabled = true
                    disconnectedBufferOptions.isDeleteOldestMessages = true
                    disconnectedBufferOptions.isPersistBuffer = true
                    disconnectedBufferOptions.bufferSize = 5_000
                    client?.setBufferOpts(disconnectedBufferOptions)
                    // Subscription runs on a background executor, and each subscribeToTopic call
                    // checks the client's own connection state, so it does not wait for the status
                    // assignment below.
                    gracefulMassiveSubscription(GrillCache.getGrillTopics(), {})
                    connectionStatus = MqttConnectionStatus.CONNECTED
                    handleTokenRefresh()
                    onSuccess()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Timber.d("[MQTT] Failed to connect")
                    if (exception != null) {
                        Timber.d(exception.stackTraceToString())
                    }

                    // Clears the pending token-expiry timer, because a failed connection has no
                    // token to refresh.
                    timeoutRunner.removeCallbacksAndMessages(null)
                    connectionStatus = MqttConnectionStatus.ERROR
                    isReconnecting = false
                    onFailure(exception ?: Exception("Unknown error"))
                }
            })
        } catch (e: Exception) {
            Timber.e(e)
            isReconnecting = false
            timeoutRunner.removeCallbacksAndMessages(null)
            connectionStatus = MqttConnectionStatus.ERROR
            onFailure(e)
        }
    }

    /**
     * Subscribes to a topic with the already connected GarrerixMqttConnection client
     * @param topic MQTT topic
     */
    private fun subscribeToTopic(topic: String) {
        if (client == null) {
            Timber.d("[MQTT] Garrerix mqtt client is null")
            return
        }

        if (!isClientConnected()) {
            Timber.d("[MQTT] Garrerix mqtt client is not connected")
            return
        }

        if (topic.isEmpty()) {
            Timber.d("[MQTT] Garrerix mqtt topic is empty")
            return
        }

        // Marks the topic as in flight; the marker is removed on every exit path below so that the
        // topic can be requested again later.
        if (queuedSubscriptionTopics.contains(topic)) {
            return
        } else {
            queuedSubscriptionTopics.add(topic)
        }

        try {
            for (subscribedTopic in subscribedTopics) {
                if (subscribedTopic == topic) {
                    queuedSubscriptionTopics.remove(topic)
                    return
                }
            }

            try {
                Timber.d("[MQTT] Subscribing to: %s", topic)
                // Subscribes with QoS 1, meaning at-least-once delivery; a failure removes the
                // topic from both sets.
                client?.subscribe(topic, 1, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        queuedSubscriptionTopics.remove(topic)

                        if (!subscribedTopics.contains(topic)) {
                            subscribedTopics.add(topic)
                        }

                        Timber.d("[MQTT] Successfully subscribed to: %s", topic)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        queuedSubscriptionTopics.remove(topic)
                        subscribedTopics.remove(topic)
                        Timber.d("[MQTT] Failed to Subscribe to: %s", topic)
                    }
                })
            } catch (e: MqttException) {
                Timber.e(e)
                queuedSubscriptionTopics.remove(topic)
            }
        } catch (e: java.lang.Exception) {
            queuedSubscriptionTopics.remove(topic)
            Timber.e(e)
        }
    }

    /**
     * Unsubscribe to a MQTT topic.
     * @param topic the MQTT topic
     */
    fun unsubscribeFromTopic(topic: String, onSuccess: () -> Unit = {}) {
        Timber.d("[MQTT] Unsubscribing to: %s", topic)

        // Only topics already in subscribedTopics are unsubscribed. For any other topic the
        // request is skipped and onSuccess is never called.
        if (client == null) return

        try {
            for (subscribedTopic in subscribedTopics) {
                if (subscribedTopic == topic) {
                    try {
                        client?.unsubscribe(topic, null, object : IMqttActionListener {
                            override fun onSuccess(asyncActionToken: IMqttToken?) {
                                queuedSubscriptionTopics.remove(topic)
                                subscribedTopics.remove(topic)
                                onSuccess()
                            }

                            override fun onFailure(
                                asyncActionToken: IMqttToken?,
                                exception: Throwable?
                            ) {
                                queuedSubscriptionTopics.remove(topic)
                            }
                        })
                    } catch (e: MqttException) {
                        Timber.e(e)
                    }
                    // Stops after the first match, since the set holds each topic only once.
                    break
                }
            }
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    /**
     * Subscribes to each topic in turn on a background thread, pausing between subscriptions
     */
    @Synchronized
    fun gracefulMassiveSubscription(
        topics: List<String>,
        onComplete: () -> Unit = {}
    ) {
        // The 500 ms pause means that, for example, 4 topics take about 2 seconds. The annotation
        // only covers scheduling the job; the loop itself, and onComplete, run on an executor
        // thread.
        if (topics.isEmpty()) return

        AsyncFactory.generateExecutor().execute {
            for (topic in topics) {
                subscribeToTopic(topic)
                try {
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    Timber.e(e)
                }
            }
            onComplete()
        }
    }

    /**
     * Only the last topic's unsubscribe callback triggers the fresh subscription. If that one
     * fails, or the set is empty, no resubscription happens on this path. The list is copied first
     * because every unsubscribe removes an entry from the set.
     */
    fun resubscribeToAllTopics() {
        try {
            val topics = subscribedTopics.toList()
            for ((index, topic) in topics.withIndex()) {
                val isLast = index == topics.size - 1
                unsubscribeFromTopic(topic) {
                    if (isLast) {
                        gracefulMassiveSubscription(GrillCache.getGrillTopics())
                    }
                }
            }
        } catch (e: Exception) {
            gracefulMassiveSubscription(GrillCache.getGrillTopics())
        }
    }

    private fun handleSignedUrlSuccess(
        signedUrl: SignedUrl,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        Timber.d("Signed url fetch success")
        try {
            // createClient and connect run off the calling thread. An empty URL ends the restart
            // without calling either callback.
            AsyncFactory.generateExecutor().execute {
                try {
                    val url = signedUrl.signedUrl
                    if (!url.isNullOrEmpty()) {
                        createClient(url)
                        Timber.d("New Client Created")
                        connect(
                            onSuccess = {
                                onSuccess()
                            },
                            onFailure = {
                                onFailure(it)
                            }
                        )
                    } else {
                        isReconnecting = false
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    isReconnecting = false
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            isReconnecting = false
        }
    }

    /**
     * Before polling starts, a reconnect is attempted if needed and any earlier polling is
     * disposed, so only one interval runs at a time.
     */
    fun loadDefaultGrill(onLoad: (thingName: String) -> Unit) {
        resetOnDisconnect()

        disposable.dispose()
        disposable = CompositeDisposable()

        // The first tick fires at once and then every minute on the main thread. Each tick
        // re-enables status updates for the cached grill, and onLoad runs after every successful
        // send, not just the first one.
        disposable.add(Observable.interval(
                0,
                1,
                TimeUnit.MINUTES
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val grill = GrillCache.illestGrill ?: return@subscribe

                Timber.d("Turning on status updates for ${grill.thingName}")
                sendCommand(GrillCommands.turnOnStatusUpdate(), grill.thingName, onSuccess = {
                    onLoad(grill.thingName)
                })
            }
        )
    }

    /**
     * This method sends commands to the grill identified by uuid.
     * @param command command stringified
     * @param uuid the thing name tied to the grill
     */
    fun sendCommand(command: String, uuid: String, onSuccess: () -> Unit = {}) {
        mLastCommand = command

        Timber.d("Sending command: $command to $uuid")
        // Commands go over the HTTP API rather than MQTT. A success resets refreshTries to 0, so
        // later commands get a full retry budget again.
        FoundationApi.sendCommand(
            uuid,
            SendCommandRequest(command),
            commandHandler = {
                refreshTries = 0
                onSuccess()
            },
            errorHandler = {
                if (it is HttpException) {
                    when (it.code()) {
                        // The status codes listed here and all other errors are handled alike:
                        // while refreshTries is below 5 the same command is sent again and the
                        // counter goes up. Starting from 0, a command that keeps failing is
                        // re-sent five times, and once the counter reaches 5 no more sends are
                        // made.
                        400, 401, 403, 502 -> {
                            if (refreshTries < MAX_REFRESH_TOKEN_TRIES) {
                                sendCommand(command, uuid, onSuccess)
                                refreshTries++
                            }
                        }
                        else -> {
                            if (refreshTries < MAX_REFRESH_TOKEN_TRIES) {
                                sendCommand(command, uuid, onSuccess)
                                refreshTries++
                            } else {
                                Timber.d("Send Command Failure")
                            }
                        }
                    }
                } else if (refreshTries < MAX_REFRESH_TOKEN_TRIES) {
                    sendCommand(command, uuid, onSuccess)
                    refreshTries++
                } else {
                    Timber.d("Send Command Failure")
                }
            }
        )
    }

    /**
     * Re-sends the last command, or a status-update request if none was sent, to the cached grill.
     * Nothing is sent when no grill is cached.
     */
    private fun retry(onSuccess: () -> Unit) {
        val illestGrill = GrillCache.illestGrill
        if (illestGrill != null) {
            sendCommand(mLastCommand ?: GrillCommands.turnOnStatusUpdate(), illestGrill.thingName, onSuccess)
        }
    }

    fun close() {
        try {
            // The callback is detached first so that events from the old client no longer reach
            // this instance. The topic set is replaced and the status reset so that connect() will
            // run again, while queuedSubscriptionTopics is left as it is.
            client?.setCallback(null)
            client?.disconnectForcibly()
            client = null
            subscribedTopics = CopyOnWriteArraySet<String>()
            connectionStatus = MqttConnectionStatus.UNKNOWN
        } catch (e: Exception) {
            Timber.e(e)
        }
    }


}
