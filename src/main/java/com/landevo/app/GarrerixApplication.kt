/*
 * Runs the process-wide startup for the app and holds the shared objects other classes reach
 * through the static `instance`. onCreate works in a fixed order: it records a start time, runs
 * the base class, publishes `instance`, and sets up MMKV storage. It then creates the notification
 * channels and loads Remote Config defaults from a bundled XML file before scheduling a fetch.
 * After that it configures Braze push and in-app messaging, registers lifecycle callbacks,
 * installs the RxJava and uncaught-exception handlers, and finally records an end time. The MQTT
 * connection, pinned-probe repository and Analytics tracker are lazy, so each is built on its
 * first read and reused after that.
 */
package com.landevo.app

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Process
import android.os.SystemClock

import androidx.appcompat.app.AppCompatActivity

import app.assembly.AssemblyDataSource
import app.base.BaseApplication
import app.compose.ForegroundTracker
import app.compose.RestartingExceptionHandler
import app.defaults.RemoteConfigDefaults
import app.executors.DirectExecutor
import app.flags.FlagFetchTask
import app.landing.DispatchingCallback
import app.landing.IndexedTask
import app.landing.LandingLambda
import app.listeners.SuccessListener
import app.mqtt.MqttManager
import app.notifications.NotificationChannelConfig
import app.settings.RemoteConfigSettingsBuilder
import app.dialog.BottomSheetDialog

import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.internal.measurement.X
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.remoteConfig
import com.iovation.mobile.android.FraudForceConfiguration
import com.iovation.mobile.android.FraudForceManager
import com.landevo.app.util.MMKVManager
import com.landevo.app.util.Preferences
import com.landevo.app.util.GlobalFlags

import io.sentry.android.core.J_2
import io.sentry.android.core.performance.f_2
import io.reactivex.plugins.RxJavaPlugins

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import timber.log.Timber

import java.io.IOException
import java.util.HashMap

class GarrerixApplication : BaseApplication() {

    /**
     * Built once, on first read, by the IndexedTask initializer. Kotlin's default lazy mode is
     * synchronized, so concurrent first readers all receive the same value.
     */
    val lazyHolder: Lazy<Any?> = lazy(IndexedTask(2, this))

    val pendingCallbacks: AssemblyDataSource = AssemblyDataSource()
    val completedCallbacks: AssemblyDataSource = AssemblyDataSource()
    var activeCount: Int = 0
    /**
     * This dialog is held by the application object, so it outlives any single activity; lint's
     * static-field-leak warning is suppressed for it.
     */
    @SuppressLint("StaticFieldLeak")
    var cacheStore: BottomSheetDialog? = null
    var mediaPlayer: MediaPlayer? = null
    /** Last status-bar height (px) reported by window insets; null until the first insets arrive. */
    var statusBarInset: Int? = null
    /**
     * Assigned in the init block during construction, so it is already non-null before onCreate
     * runs.
     */
    var mqttManager: MqttManager

    /** True while at least one grill player is shown over the tabs: the tab pages then keep room for it at the bottom. */
    val grillPlayerPadding: io.reactivex.subjects.BehaviorSubject<Boolean> = io.reactivex.subjects.BehaviorSubject.createDefault(false)

    companion object {
        // Set in onCreate just after super.onCreate. Reading it any earlier, including from
        // BaseApplication.onCreate, throws UninitializedPropertyAccessException.
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var instance: GarrerixApplication
    }

    var currentActivity: AppCompatActivity? = null

    /** The grills' own MQTT connection (dashboard, grill list, pairing); made on first use, so nothing connects unless a caller asks. */
    val garrerixMqttConnection: com.landevo.app.network.mqtt.GarrerixMqttConnection by lazy { com.landevo.app.network.mqtt.GarrerixMqttConnection.getInstance() }

    /** Pinned probes of the grill control screen, kept in the Room database GrillDatabase. */
    val pinnedProbeRepository: com.landevo.app.grill.control.PinnedProbeRepository by lazy {
        com.landevo.app.grill.control.PinnedProbeRepository(com.landevo.app.grill.GrillDatabase.getDatabase(this).pinnedProbeDao())
    }

    /** The Google Analytics tracker the older analytics classes send their hits to. */
    val defaultTracker: Tracker? by lazy { GoogleAnalytics.getInstance(this).newTracker(packageName) }

    /**
     * Runs when the object is constructed, which happens before the framework calls onCreate.
     */
    init {
        mqttManager = MqttManager.Companion.getInstance()
    }

    /**
     * The uptime is read before super.onCreate so that the timed span also covers the base class's
     * setup.
     */
    override fun onCreate() {
        // App start timing
        val startUptimeMs = SystemClock.uptimeMillis()
        val appStartProfiler = f_2.b()
        val appStartTimeSpan = appStartProfiler.e
        // The start is recorded only while the span's c field is still 0, so a start value written
        // earlier in the same process is kept.
        if (appStartTimeSpan.c == 0L) {
            appStartTimeSpan.c(startUptimeMs)
            appStartProfiler.f(this)
        }
        super.onCreate()
        instance = this

        // MMKV is initialized before any of the Preferences reads further down in this method.
        MMKVManager.initialize(this)

        try {
            Timber.a.a("Initializing Bitly service")
            GlobalFlags.bitlyInitialized = true
            Timber.a.a("Bitly service initialized successfully")
        } catch (e: Exception) {
            Timber.a.f(e, "Failed to initialize Bitly service")
            GlobalFlags.bitlyInitialized = false
        }

        Preferences.pid
        Preferences.pid = Process.myPid()

        val notificationChannelConfigIterator = arrayOf(
            NotificationChannelConfig(
                id = "ERROR_SHORT",
                name = "Errors",
                description = "Emberline grill error notification",
                importance = NotificationManager.IMPORTANCE_HIGH,
                vibrate = true,
                lights = true,
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.short_error_sound)
            ),
            NotificationChannelConfig(
                id = "ERROR_LONG",
                name = "Critical Errors",
                description = "Emberline grill critical error notification",
                importance = NotificationManager.IMPORTANCE_MAX,
                vibrate = true,
                lights = true,
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.long_error_sound)
            ),
            NotificationChannelConfig(
                id = "ALERT_SHORT",
                name = "Alerts & Timers",
                description = "Notifications representing alerts and timers",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
                vibrate = true,
                lights = false,
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.short_alert_sound)
            ),
            NotificationChannelConfig(
                id = "ALERT_LONG",
                name = "Important Alerts & Timers",
                description = "Notifications representing important alerts and timers",
                importance = NotificationManager.IMPORTANCE_HIGH,
                vibrate = true,
                lights = false,
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.long_alert_sound)
            ),
            NotificationChannelConfig(
                id = "MARKETING_SHORT",
                name = "Marketing Alerts",
                description = "Notifications representing updates about the Emberline Brand",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
                vibrate = false,
                lights = false,
                sound = Uri.parse("android.resource://" + packageName + "/" + R.raw.short_alert_sound)
            )
        )

        // One attribute set is shared by every channel; the notification usage makes each custom
        // sound play on the notification stream.
        val audioAttr = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        // Android keeps a channel's sound, vibration and lights once the channel exists, and
        // re-creating the same id does not change them. Edits to these settings therefore reach
        // existing installs only under a new channel id.
        notificationChannelConfigIterator.forEach { notificationConfig ->
            val channel = NotificationChannel(
                notificationConfig.id,
                notificationConfig.name,
                notificationConfig.importance
            )

            channel.description = notificationConfig.description
            channel.enableVibration(notificationConfig.vibrate)
            channel.setSound(notificationConfig.sound, audioAttr)
            channel.enableLights(notificationConfig.lights)

            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        }

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val measurement = firebaseAnalytics.a
        measurement.c(X(measurement, true))
        Timber.a.g("Firebase Analytics initialized")

        val firebaseRemoteConfig = Firebase.remoteConfig
        val configContext = firebaseRemoteConfig.context
        val defaultsMap = HashMap<String, String>()

        // Load the remote config defaults from the bundled XML resource
        try {
            val resources = configContext.resources
            if (resources == null) {
                J_2.d(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                // Walks the pull-parser events. START_TAG remembers the tag name, TEXT goes into
                // key or value, and the END_TAG of an entry commits the pair. For example,
                // <entry><key>a</key><value>1</value></entry> puts "1" under "a". A later entry
                // with the same key overwrites the earlier one. An entry missing either part is
                // logged and dropped.
                val xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var currentTag: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaultsMap[key] = value
                            } else {
                                J_2.p(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            key = null
                            value = null
                        }
                        // Clearing the tag at every end tag means text that follows </key> or
                        // </value> is not taken as part of that key or value.
                        currentTag = null
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        when (currentTag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> J_2.p(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            J_2.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            J_2.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // The map becomes a JSONObject. If that conversion throws, the result is null and the
        // defaults cache is left untouched.
        val remoteConfigDefaults = try {
            val defaultsBuilder = RemoteConfigDefaults.builder()
            defaultsBuilder.defaults = JSONObject(defaultsMap)
            defaultsBuilder.build()
        } catch (e: JSONException) {
            J_2.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult(null)
            null
        }
        if (remoteConfigDefaults != null) {
            // The success listener runs on the direct executor, which means on whatever thread
            // completes the put.
            firebaseRemoteConfig.defaultsCache.put(remoteConfigDefaults)
                .addSuccessListener(DirectExecutor.INSTANCE, SuccessListener(11))
        }

        // Sets the minimum fetch interval to 3600 seconds (one hour); that value is copied into a
        // second builder, which is the one handed to the fetch task.
        val settingsBuilder = RemoteConfigSettingsBuilder(0)
        settingsBuilder.minimumFetchIntervalSeconds = 3600L
        val configSettings = RemoteConfigSettingsBuilder(0)
        configSettings.minimumFetchIntervalSeconds = settingsBuilder.minimumFetchIntervalSeconds
        // Runs the fetch task on Remote Config's own executor. The returned Task is not kept, so a
        // failed fetch is not reported here.
        Tasks.call(
            firebaseRemoteConfig.executor,
            FlagFetchTask(0, firebaseRemoteConfig, configSettings)
        )

        firebaseRemoteConfig.refresh()

        Preferences.removeUnstartedMakeNowRecipes()
        val brazeApiKey = Preferences.brazeAPIKey

        // The API key comes from Preferences. Push deep links are opened by Braze itself, and
        // Firebase Cloud Messaging token registration is enabled.
        val brazeConfig =
            BrazeConfig.Builder().setApiKey(brazeApiKey)
                .setCustomEndpoint("sdk.iad-05.braze.com")
                .setHandlePushDeepLinksAutomatically(true)
                .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                .setIsFirebaseMessagingServiceOnNewTokenRegistrationEnabled(true)
                .setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID").build()

        Braze.configure(this, brazeConfig)
        Timber.a.g("Braze configured")

        // Registered immediately after Braze.configure, so every activity started from here on
        // reports its lifecycle to Braze.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())

        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(this)


        this.registerActivityLifecycleCallbacks(ForegroundTracker(0, this))


        // Initialize FraudForce Manager
        runCatching {
            val config = FraudForceConfiguration.Builder()
                .subscriberKey(null)
                .enableNetworkCalls(true)
                .build()

            FraudForceManager.initialize(config, this)
        }.onFailure { error ->
            Timber.a.f(error, "FraudForce initialization failed")
        }

        val callback = DispatchingCallback(9, LandingLambda(8))
        // RxJava sends errors it cannot deliver to this handler. Without one, RxJava 2 hands them
        // to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(callback)

        runCatching {
            // The previous default handler is passed into the new one rather than dropped. If
            // setting the handler fails, only a SecurityException is logged; any other failure is
            // ignored.
            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(RestartingExceptionHandler(oldHandler))
        }.onFailure { exception ->
            if (exception is SecurityException) {
                Timber.a.e(exception)
            }
        }

        // The end uptime is taken after every step above, so the recorded span covers the whole of
        // onCreate.
        val endUptimeMs = SystemClock.uptimeMillis()
        val appStartProfiler2 = f_2.b()
        // The end time and label are written only if no end value exists yet. The label becomes
        // "com.landevo.app.GarrerixApplication.onCreate".
        if (appStartProfiler2.e.d == 0L) {
            val className = GarrerixApplication::class.java.getName()
            val buildString = buildString {
                append(className)
                append(".onCreate")
            }
            val appStartTimeSpan2 = appStartProfiler2.e
            appStartTimeSpan2.a = buildString
            appStartTimeSpan2.d = endUptimeMs
        }
    }
}
