/*
 * Owns one shared MQTT client and drives its lifecycle. setUp either connects at once or fetches
 * user data first, and resetClientAndConnect hands the actual reset to a background executor.
 * Failures feed scheduleReconnect, which posts MqttReconnectTask on a growing delay, and
 * handleReconnect chooses between reconnecting, waiting or refreshing the grill list. subscribeAll
 * pushes topics one at a time into subscribeTopic, which keeps its topic sets under
 * subscriptionLock. After shutdown sets killed, setUp and handleReconnect return early and
 * resetClientAndConnect only reports an error.
 */
package app.mqtt

import app.dispatch.HashAndStringHelper
import app.lambdas.ActionDispatcher
import app.connect.SignedUrlRequest
import app.adapters.FailureCallback
import app.home.BackCallback
import app.lambda.DispatchTask
import app.pairing2.MultiActionLambda
import app.lambdas.MenuActionListener
import app.libraries.MultiPurposeHandler
import app.cms.SwitchCallback
import app.network.foundation.FoundationApi
import app.grill.cache.GrillCache
import actions.CallbackLambda
import app.auth2.AuthApi
import app.connect.SignedUrlCallback
import app.command.CommandErrorHandler
import app.filters.TimestampFilter
import app.connectivity.ConnectivityCallback
import app.connectivity.SubscribeCompletion
import app.tasks.ResetClientTask
import app.subscriptions.SubscribeCallback
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.util.BackgroundExecutors
import com.landevo.app.util.Preferences
import com.landevo.app.GarrerixApplication
import pairingstate.ConnectionState
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import timber.log.Timber
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MqttManager : ArticleModuleSelections {
    var attemptCount = 0
    @JvmField
    var killed = false
    val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    val retryHandler = Handler(Looper.getMainLooper())
    var networkCallback: ConnectivityCallback? = null
    @JvmField
    var connectionState = ConnectionState.UNKNOWN
    @JvmField
    val reconnecting = AtomicBoolean(false)
    var subscription: io.reactivex.disposables.Disposable? = null
    @JvmField
    val subscriptionLock = ReentrantLock()
    @JvmField
    val clientLock = ReentrantLock()
    val tokenHandler = Handler(Looper.getMainLooper())
    @JvmField
    var timestamp = 0L
    val topicTimestamps = ConcurrentHashMap<String, Long>()
    /**
     * subscribeTopic skips topics in this set, and a non-empty set turns a rapid reconnect cycle
     * into a grill list refresh; clearQuarantine empties it together with topicTimestamps and
     * rapidReconnects.
     */
    val quarantinedTopics: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    @JvmField
    val grillRefreshing = AtomicBoolean(false)
    /**
     * Times of recent handleReconnect calls; entries matching TimestampFilter(now, 3) are pruned
     * on each call, and three remaining entries count as a rapid cycle.
     */
    val rapidReconnects = CopyOnWriteArrayList<Long>()
    val executor: ThreadPoolExecutor = BackgroundExecutors.createExecutor()
    @JvmField
    var client: MqttAsyncClient? = null
    /**
     * subscribing marks a subscribeAll run in progress; subscribePending records that another run
     * was asked for meanwhile, so that request is not lost.
     */
    val subscribing = AtomicBoolean(false)
    val subscribePending = AtomicBoolean(false)
    @JvmField
    var subscribedTopics = LinkedHashSet<String>()
    @JvmField
    var pendingSubscriptions = LinkedHashSet<String>()
    /** Topics whose unsubscribe is in flight. */
    val pendingUnsubscribes = LinkedHashSet<String>()

    @JvmField
    var topicPrefix = ""
    @JvmField
    var retryDelay: Long = 1000

    companion object {
        @Volatile
        @JvmField
        var instance: MqttManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is built, and
         * the second check inside synchronized stops two threads from each creating a manager.
         */
        fun getInstance(): MqttManager {
            return instance ?: synchronized(this) {
                instance ?: MqttManager().also { instance = it }
            }
        }

        /**
         * Shuts the old manager down first, so its queued handler tasks are cancelled and its
         * executor stops taking work; the application object then gets the new instance.
         */
        fun reset() {
            instance?.shutdown()
            instance = MqttManager()
            (x1_2.q() as GarrerixApplication).mqttManager = getInstance()
        }
    }

    fun registerNetworkCallback() {
        val connectivityManager = x1_2.q().getSystemService("connectivity") as ConnectivityManager
        this.networkCallback = ConnectivityCallback(2, this)
        val request = NetworkRequest.Builder().addCapability(16).build()
        try {
            val connectivityCallback = this.networkCallback
            connectivityManager.registerNetworkCallback(request, connectivityCallback!!)
            Timber.a.a("[MQTT] Network callback registered")
        } catch (e: Exception) {
            Timber.a.f(e, "[MQTT] Failed to register network callback")
        }
    }

    /**
     * Returns 90 when the active network has transport 1 or 3, and 45 in every other case,
     * including no active network or no capabilities.
     */
    fun getConnectTimeoutSeconds(): Int {
        val connectivityManager = x1_2.q().getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = connectivityManager.getActiveNetwork()
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities == null) {
                return 45
            }
            if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(3)) {
                return 90
            }
        }
        return 45
    }

    /**
     * Returns false when there is no active network or its capabilities are unavailable; otherwise
     * it checks capability 16, the same one registerNetworkCallback requests.
     */
    fun isNetworkValidated(): Boolean {
        val connectivityManager = x1_2.q().getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = connectivityManager.getActiveNetwork()
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null) {
                return networkCapabilities.hasCapability(16)
            }
        }
        return false
    }

    /**
     * Also wipes rapidReconnects, so after setUp or closeConnection the rapid-cycle count in
     * handleReconnect starts again from zero.
     */
    fun clearQuarantine() {
        val topicSet = quarantinedTopics
        if (!topicSet.isEmpty()) {
            Timber.a.a("[MQTT] Clearing ${topicSet.size} quarantined topics")
        }
        topicSet.clear()
        topicTimestamps.clear()
        rapidReconnects.clear()
    }

    @Synchronized
    fun resetClientAndConnect(onSuccess: wd.a_2, onError: wd.c_2) {
        if (this.reconnecting.compareAndSet(false, true)) {
            if (this.killed) {
                Timber.a.j("[MQTT] Connection killed, ignoring reconnect attempt")
                this.reconnecting.set(false)
                onError.invoke(Exception("Connection has been killed"))
            } else {
                if (!isNetworkValidated()) {
                    Timber.a.a("[MQTT] Cannot reset client - network not validated")
                    this.reconnecting.set(false)
                    onError.invoke(Exception("Network not validated"))
                } else {
                    this.executor.execute(ResetClientTask(this, onSuccess, onError, 7))
                }
            }
        } else {
            Timber.a.j("[MQTT] Already reconnecting, ignoring duplicate call")
            onError.invoke(Exception("Connection attempt already in progress"))
        }
    }

    fun closeConnection() {
        // Pending tasks on all three handlers are dropped first, so no retry or token refresh
        // fires after the close.
        Timber.a.a("[MQTT] Closing connection")
        this.mainHandler.removeCallbacksAndMessages(null)
        this.retryHandler.removeCallbacksAndMessages(null)
        this.tokenHandler.removeCallbacksAndMessages(null)
        val connectivityCallback = this.networkCallback
        if (connectivityCallback != null) {
            try {
                (x1_2.q().getSystemService("connectivity") as ConnectivityManager).unregisterNetworkCallback(connectivityCallback)
                Timber.a.a("[MQTT] Network callback unregistered")
            } catch (e: Exception) {
                Timber.a.f(e, "[MQTT] Failed to unregister network callback")
            }
        }
        this.networkCallback = null
        this.connectionState = ConnectionState.UNKNOWN
        this.reconnecting.set(false)
        clearQuarantine()
        // Disposing the subscribeAll chain also runs its doFinally action.
        val disposable = this.subscription
        if (disposable != null) {
            disposable.dispose()
        }
        this.subscription = null
        // If the executor already rejects work, the cleanup runs on the calling thread, so it
        // still happens.
        val closeTask = MqttReconnectTask(this, 2)
        try {
            this.executor.execute(closeTask)
        } catch (e: RejectedExecutionException) {
            Timber.a.j("[MQTT] Executor shut down; running close cleanup synchronously")
            closeTask.run()
        }
    }

    // Exponential backoff capped at two minutes, with up to 25% random jitter either way
    @Synchronized
    fun scheduleReconnect() {
        // Doubling comes before the wait, so from the initial 1000 the first retry uses a base of
        // 2000; 64000 doubles to 128000, is cut to 120000 and stays there.
        var nextDelay: Long = (this.retryDelay * 2.0).toLong()
        if (nextDelay > 120000L) {
            nextDelay = 120000L
        }
        this.retryDelay = nextDelay
        // Jitter lies within plus or minus a quarter of the new base; with a base of 2000 it falls
        // between -500 and 500 ms.
        val jitter = (((Math.random() * 2.0) - 1) * (this.retryDelay * 0.25)).toLong()
        val delay = z1_2.v(this.retryDelay + jitter, 1000L, 120000L)
        Timber.a.a("[MQTT] Reconnecting in " + delay + "ms (base: " + this.retryDelay + "ms, jitter: " + jitter + "ms)")
        this.retryHandler.postDelayed(MqttReconnectTask(this, 1), delay)
    }

    fun fetchSignedUrl(onSuccess: wd.a_2, onError: wd.c_2) {
        Timber.a.a("[MQTT] Fetching signed URL for connection")
        val urlCallback = SignedUrlCallback(this, onSuccess, onError, 11)
        val actionDispatcher = ActionDispatcher(6, this, onError)
        AuthApi.refreshSession(SignedUrlRequest(21, actionDispatcher, urlCallback), FailureCallback(21, actionDispatcher))
    }

    @Synchronized
    fun subscribeAll(list: List<String>, completion: SubscribeCompletion) {
        if (!this.subscribing.compareAndSet(false, true)) {
            Timber.a.a("[MQTT] Subscription run already in progress; marking pending and returning")
            this.subscribePending.set(true)
        } else if (list.isEmpty()) {
            Timber.a.a("[MQTT] No topics to subscribe to, calling completion callback")
            this.subscribing.set(false)
            val wasPending = this.subscribePending.getAndSet(false)
            if (wasPending) {
                // Recursion works here because subscribing was just cleared and the monitor is
                // reentrant; the pending flag is already reset, so only one extra run starts.
                subscribeAll(GrillCache.getTopics(), completion)
            } else {
                Handler(Looper.getMainLooper()).post(AvatarSelections(completion, 0))
            }
        } else {
            val disposable = this.subscription
            if (disposable != null) {
                disposable.dispose()
            }

            // Each topic maps to MqttCallback2 kind 3. With topics A, B and C, the chain
            // subscribes A, waits 500 ms, subscribes B, waits, subscribes C, waits, and then runs
            // the doFinally action with completion.
            val concatMap = io.reactivex.Observable.fromIterable(list).concatMap(SwitchCallback(14, MqttCallback2(this, 3)) as io.reactivex.functions.Function<String, io.reactivex.Observable<Any>>)
            val doFinally = concatMap.doFinally(MenuActionListener(12, this, completion))

            val onNext = SwitchCallback(16, MultiActionLambda(7))
            val onError = SwitchCallback(17, MultiActionLambda(8))

            this.subscription = doFinally.subscribe(onNext, onError)
        }
    }

    fun scheduleTokenRefresh() {
        // Treats Preferences.tokenTimeStamp as minutes since the epoch and fires at 90% of the
        // time left, on mainHandler so closeConnection can cancel it. For example, 60 minutes left
        // gives 3,240,000 ms, and a time already past is raised to 1000 ms.
        var timeout = ((TimeUnit.MINUTES.toMillis(Preferences.tokenTimeStamp) - System.currentTimeMillis()) * 0.9).toLong()
        if (timeout < 1000) {
            timeout = 1000
        }
        Timber.a.a("[MQTT] Setting up token refresh timeout: " + timeout + " milliseconds (" + (TimeUnit.MINUTES.toMillis(Preferences.tokenTimeStamp) - System.currentTimeMillis()) + " original)")
        this.mainHandler.postDelayed(MqttReconnectTask(this, 3), timeout)
    }

    fun isClientConnected(): Boolean {
        // Any exception thrown while querying the client is logged and counted as disconnected.
        try {
            val mqttAsyncClient = this.client
            return if (mqttAsyncClient != null) mqttAsyncClient.isConnected() == true else false
        } catch (e: Exception) {
            Timber.a.e(e)
            return false
        }
    }

    fun isConnected(): Boolean {
        // Both must hold: the state field may say CONNECTED after the client has dropped, and the
        // client may be connected while the state is still UNKNOWN.
        return this.connectionState == ConnectionState.CONNECTED && isClientConnected()
    }

    fun shutdown() {
        // killed is set first, so handleReconnect and resetClientAndConnect refuse to reconnect
        // during the close. closeConnection queues its cleanup before executor.shutdown, and
        // ThreadPoolExecutor.shutdown still runs tasks already queued.
        this.killed = true
        closeConnection()
        this.executor.shutdown()
    }

    fun refreshGrillList() {
        // Only one getSelf fetch runs at a time. Success goes to MqttRetryAction kind 1, and
        // failure goes to MqttCallback2 kind 1, which clears this flag and schedules a reconnect.
        if (!this.grillRefreshing.compareAndSet(false, true)) {
            Timber.a.a("[MQTT] Grill list refresh already in progress")
            return
        }
        Timber.a.a("[MQTT] Fetching fresh grill list via getSelf")
        MultiPurposeHandler(13).observeSelf(MqttRetryAction(this, 1), MqttCallback2(this, 1))
    }

    fun sendCommand(command: String, uuid: String, onSuccess: wd.a_2) {
        // Holds the same monitor as the @Synchronized methods, but only while
        // FoundationApi.sendCommand is being called.
        synchronized(this) {
            Timber.a.a("Sending command: ${command} to ${uuid}")
            FoundationApi.sendCommand(uuid, SendCommandRequest(command), CallbackLambda(7, this, onSuccess), CommandErrorHandler(this, command, uuid, onSuccess, 6))
        }
    }

    fun setUp(onSuccess: wd.a_2, onError: wd.c_2, forced: Boolean) {
        // A killed manager returns without calling onSuccess or onError.
        if (this.killed) {
            return
        }
        clearQuarantine()
        // Stored user data is reused unless forced; a forced call or an empty user always goes
        // through observeSelf with DispatchTask first.
        if (!Preferences.user.isEmpty() && !forced) {
            Timber.a.a("[MQTT] User data already present, skipping fetch")
            Timber.a.a("[MQTT] resetClientAndConnect called from setUp")

            this.resetClientAndConnect(onSuccess, onError)
        } else {
            Timber.a.a(HashAndStringHelper.concatBoolean("[MQTT] Requesting user data, forced: ", forced))
            MultiPurposeHandler(13).observeSelf(DispatchTask(this, onSuccess, onError, 14), BackCallback(7, onError))
        }
    }

    /**
     * Example: calls at 0 s, 4 s and 9 s leave three entries if TimestampFilter prunes none. The
     * third call then clears the list and, instead of connecting, refreshes the grill list when
     * topics are quarantined or schedules a reconnect otherwise.
     */
    @Synchronized
    override fun handleReconnect() {
        if (this.killed) {
            return
        }
        val now = System.currentTimeMillis()
        this.rapidReconnects.add(now)
        this.rapidReconnects.removeAll(TimestampFilter(now, 3))
        if (this.rapidReconnects.size >= 3) {
            Timber.a.j("[MQTT] Rapid reconnect cycle detected (${this.rapidReconnects.size} in 15s)")
            this.rapidReconnects.clear()
            if (!this.quarantinedTopics.isEmpty()) {
                Timber.a.a("[MQTT] Quarantined topics detected, refreshing grill list")
                refreshGrillList()
                return
            }
            scheduleReconnect()
            return
        }
        // MqttCallback2 kind 0 turns any failure of resetClientAndConnect, including the
        // duplicate-call rejection, into scheduleReconnect.
        if (!this.isConnected()) {
            if (isNetworkValidated()) {
                Timber.a.a("[MQTT] Network validated, attempting to resetClientAndConnect")
                resetClientAndConnect(MqttRetryAction(this, 0), MqttCallback2(this, 0))
            } else {
                Timber.a.a("[MQTT] Network not validated, scheduling retry")
                scheduleReconnect()
            }
        } else {
            Timber.a.a("[MQTT] Already connected, resetting retry time")
            // After this reset, the next outage starts backoff from a base of 2000 ms again.
            this.retryDelay = 1000L
        }
    }

    fun subscribeTopic(str: String) {
        if (str.isEmpty()) {
            Timber.a.a("[MQTT] Garrerix mqtt topic is empty")
            return
        }
        if (quarantinedTopics.contains(str)) {
            Timber.a.j("[MQTT] Skipping quarantined topic: $str")
            return
        }
        var canSubscribe = false
        // Checking and reserving the topic in one locked step means two callers for the same topic
        // produce only one subscribe call; a topic already pending or subscribed is skipped
        // silently.
        subscriptionLock.withLock {
            val currentClient = client
            if (currentClient != null && isClientConnected()) {
                if (pendingSubscriptions.contains(str).not() && subscribedTopics.contains(str).not()) {
                    pendingSubscriptions.add(str)
                    canSubscribe = true
                }
            } else {
                Timber.a.a("[MQTT] Garrerix mqtt client is null or not connected")
            }
        }
        // The broker call runs outside the lock at QoS 1; if it throws, the reservation is
        // released so a later call can try again.
        if (canSubscribe) {
            try {
                Timber.a.a("[MQTT] Subscribing to: %s", str)
                client?.subscribe(str, 1, null, SubscribeCallback(24, this, str))
            } catch (e: Exception) {
                Timber.a.f(e, "[MQTT] Exception during subscribe call for topic: $str")
                subscriptionLock.withLock {
                    pendingSubscriptions.remove(str)
                }
            }
        }

    }

    /**
     * Unsubscribes a subscribed topic; while the call is in flight the topic sits in
     * pendingUnsubscribes, and it leaves subscribedTopics once the broker confirms.
     */
    fun unsubscribeFromTopic(topic: String) {
        val currentClient = client ?: return
        subscriptionLock.withLock {
            // A topic that is not subscribed, or whose unsubscribe is already in flight, is
            // ignored; add returning false is what catches the duplicate.
            if (!subscribedTopics.contains(topic) || !pendingUnsubscribes.add(topic)) return
        }
        try {
            Timber.a.a("[MQTT] Unsubscribing from: %s", topic)
            currentClient.unsubscribe(topic, null, object : org.eclipse.paho.client.mqttv3.IMqttActionListener {
                override fun onSuccess(asyncActionToken: org.eclipse.paho.client.mqttv3.IMqttToken?) {
                    subscriptionLock.withLock {
                        pendingUnsubscribes.remove(topic)
                        subscribedTopics.remove(topic)
                    }
                }

                // On failure the topic stays in subscribedTopics, so a later call can try again.
                override fun onFailure(asyncActionToken: org.eclipse.paho.client.mqttv3.IMqttToken?, exception: Throwable?) {
                    Timber.a.f(exception, "[MQTT] Failed to unsubscribe from: $topic")
                    subscriptionLock.withLock { pendingUnsubscribes.remove(topic) }
                }
            })
        } catch (e: Exception) {
            Timber.a.f(e, "[MQTT] Exception during unsubscribe call for topic: $topic")
            // A synchronous throw is handled like onFailure: only the in-flight mark is dropped.
            subscriptionLock.withLock { pendingUnsubscribes.remove(topic) }
        }
    }
}
