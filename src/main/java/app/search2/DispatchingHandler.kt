package app.search2

import Jc.p_2
import T0.M0_2
import T6.x_2
import T8.D_2
import W1.E_2
import android.content.Intent
import android.util.Log
import com.landevo.app.burger.supers.BaseActivity
import app.functional.Acceptor
import app.functional.Mapper
import app.recipe.WifiMode
import com.landevo.app.remote_config.GarrerixRemoteConfig
import com.braze.BrazeUser
import com.braze.events.IValueCallback
import com.braze.ui.UserJavascriptInterfaceBase
import com.landevo.app.grill.pairing.WifiService
import com.landevo.app.remote_config.ImmediateAttentionActivity
import io.sentry.N2_2
import io.sentry.Q2
import io.sentry.S2_2
import io.sentry.V_2
import io.sentry.android.core.H_2
import io.sentry.android.core.L_2
import io.sentry.android.core.N_2
import io.sentry.android.core.T_2
import io.sentry.android.core.U_2
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.b0_2
import io.sentry.e2
import io.sentry.m0_2
import io.sentry.r1_2
import io.sentry.w1_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import okhttp3.Call
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.Response
import timber.log.Timber
import z4.u_2

/**
 * Callback that dispatches on [kind] to the wrapped [target].
 */
class DispatchingHandler(val kind: Int, val target: Any) :
    Mapper,
    Acceptor,
    S2_2,
    io.sentry.util.runtime.a_2,
    w1_2,
    io.sentry.util.e_2,
    io.sentry.util.network.c_2,
    r1_2,
    l8.c_2,
    v9.a_2,
    Dns,
    EventListener.Factory,
    IValueCallback<BrazeUser>,
    E2.g_2,
    y7.b_2 {

    /**
     * Always uses kind 16, so f() takes its else branch with options as target; loadClass is not
     * kept.
     */
    constructor(loadClass: io.sentry.util.g_2, options: V_2) : this(16, options)

    override fun a(value: x_2) {
        (target as b0_2).K(x_2(23))
    }

    override fun accept(value: Any?) {
        when (kind) {
            1 -> (target as WifiMode).invoke(value)
            else -> (target as D_2).b(value as v3.a_2)
        }
    }

    override fun apply(p0: Any): Any =
        (target as androidx.compose.foundation.lazy.layout.c_2).invoke(p0) as p_2

    /**
     * Connect and write failures come back as a 500 or 400 result, but failures while reading the
     * status or the body still throw IOException.
     */
    @Throws(IOException::class)
    fun b(request: k1.a_2): M2.g_2 {
        val backend = target as o7.b_2
        val tag = "TRuntime.".plus("CctTransportBackend")
        val url = request.b as URL
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed here, so a 301, 302 or 307 reaches the caller with its
        // Location URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // This header must match the GZIPOutputStream used for the body below.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.d as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoderConfig = backend.a.a as q9.d_2
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val encoder = q9.e_2(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d)
                    encoder.f(request.c as p7.i)
                    encoder.h()
                    // Buffered characters must reach the gzip stream before use{} closes it, or
                    // the tail of the JSON is lost.
                    encoder.b.flush()
                }
            }
        } catch (e: ConnectException) {
            android.support.v4.media.session.b_2.k("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return M2.g_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            android.support.v4.media.session.b_2.k("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return M2.g_2(500, null, 0L)
        } catch (e: o9.b_2) {
            android.support.v4.media.session.b_2.k("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return M2.g_2(400, null, 0L)
        } catch (e: IOException) {
            android.support.v4.media.session.b_2.k("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return M2.g_2(400, null, 0L)
        }
        val responseCode = connection.responseCode
        val statusTag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        android.support.v4.media.session.b_2.i("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        android.support.v4.media.session.b_2.i("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return M2.g_2(responseCode, URL(location), 0L)
        }
        // Any other status is returned without reading the body, with 0 as the next-request time.
        if (responseCode != 200) {
            return M2.g_2(responseCode, null, 0L)
        }
        return connection.inputStream.use { inputStream ->
            val stream: InputStream =
                if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
            stream.use {
                val nextRequestMillis = p7.m_2.a(BufferedReader(InputStreamReader(it))).a
                M2.g_2(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * When options.g is set, tracer.p() runs only once no span in tracer.c is left with g false
     * and b null; the first such span stops the check.
     */
    override fun c(q: Q2) {
        val tracer = target as N2_2
        tracer.q?.b(q)
        val finishStatus = tracer.f
        val options = tracer.r
        if (options.g != null) {
            if (options.f) {
                val iterator = tracer.c.listIterator()
                while (iterator.hasNext()) {
                    val span = iterator.next() as Q2
                    if (!span.g && span.b == null) {
                        return
                    }
                }
            }
            tracer.p()
            return
        }
        if (finishStatus.a) {
            tracer.v(finishStatus.b, null)
        }
    }

    override fun create(call: Call): EventListener = target as EventListener

    /**
     * The list is replaced rather than changed in place, so code still holding the old list keeps
     * an unchanged copy.
     */
    fun d() {
        val observer = target as Function2<*, *, *>
        synchronized(r0.m_2.c) {
            // Drops the first registration of this observer
            r0.m_2.h = (r0.m_2.h as List<*>) - observer
        }
    }

    override fun e(value: Any?): io.sentry.clientreport.d_2 =
        io.sentry.okhttp.g_2.a(target as io.sentry.okhttp.g_2, value as Response)

    override fun execute(): Any {
        val store = target as x7.g_2
        val builder = oe.a_2()
        builder.b = null
        builder.a = ArrayList()
        builder.c = null
        builder.d = ""
        val map = HashMap<Any?, Any?>()
        val database = store.c()
        // If the query or callback throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the transaction back.
        database.beginTransaction()
        try {
            val result = x7.g_2.N(
                database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                B6.c_2(store, map, builder, 14)
            ) as t7.a_2
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Kind 13 gives the serializer, 14 the breadcrumbs queue, and anything else, such as 16, the
     * FrameMetricsAggregator lookup.
     */
    override fun f(): Any? {
        when (kind) {
            13 -> return (target as io.sentry.cache.c_2).a_4.serializer
            14 -> {
                val cache = target as io.sentry.cache.g_2
                val options = cache.a
                val dir = io.sentry.cache.a_2.b(options, ".scope-cache")
                val queue: io.sentry.cache.tape.e_2
                // Without a cache dir a b_2 queue is returned instead of failing.
                if (dir == null) {
                    options.logger.k(e2.INFO, "Cache dir is not set, cannot store in scope cache")
                    queue = io.sentry.cache.tape.b_2()
                } else {
                    val file = File(dir, "breadcrumbs.json")
                    val queueFile = try {
                        val maxBreadcrumbs = options.maxBreadcrumbs
                        val randomAccessFile = io.sentry.cache.tape.h_2.d(file)
                        try {
                            io.sentry.cache.tape.h_2(file, randomAccessFile, maxBreadcrumbs)
                        } catch (e: Throwable) {
                            randomAccessFile.close()
                            throw e
                        }
                    } catch (e: IOException) {
                        // the existing file could not be opened, start over with a fresh one
                        try {
                            file.delete()
                            val maxBreadcrumbs = options.maxBreadcrumbs
                            val randomAccessFile = io.sentry.cache.tape.h_2.d(file)
                            try {
                                io.sentry.cache.tape.h_2(file, randomAccessFile, maxBreadcrumbs)
                            } catch (e1: Throwable) {
                                randomAccessFile.close()
                                throw e1
                            }
                        } catch (e1: IOException) {
                            options.logger.h(e2.ERROR, "Failed to create breadcrumbs queue", e1)
                            return io.sentry.cache.tape.b_2()
                        }
                    }
                    queue = io.sentry.cache.tape.d_2(queueFile, Y1.c_2(23, cache))
                }
                return queue
            }
            else -> return io.sentry.util.g_2.e(target as V_2, "androidx.core.app.FrameMetricsAggregator")
        }
    }

    override fun g(provider: v9.b_2) {
        when (kind) {
            19 -> {
                val holder = target as E_2
                // Only a null from the provider is accepted; any value throws ClassCastException
                // before the reference is cleared.
                if (provider.get() != null) {
                    throw ClassCastException()
                }
                (holder.b as AtomicReference<Any?>).set(null)
            }
            else -> {
                val holder = target as Y1.c_2
                if (provider.get() != null) {
                    throw ClassCastException()
                }
                (holder.b as AtomicReference<Any?>).set(null)
            }
        }
    }

    /**
     * Scales by screen density, for example 8f at density 2.0 gives 16f.
     */
    fun h(f: Float): Float = (target as v1.l).k.density * f

    override fun i(scope: b0_2) {
        when (kind) {
            6 -> {
                val startTime = (target as U_2).a
                // Zero means no start time has been stored yet, so only the first session with a
                // start time is recorded.
                if (startTime.get() == 0L) {
                    val session = scope.q()
                    if (session != null && session.c() != null) {
                        startTime.set(session.c().time)
                    }
                }
            }
            7 -> {
                val session = scope.q()
                if (session != null && session.c() != null) {
                    (target as AtomicBoolean).set(true)
                }
            }
            8 -> scope.D(
                io.sentry.android.core.internal.gestures.c_2(0, target as io.sentry.android.core.internal.gestures.g_2, scope)
            )
            9 -> scope.D(io.sentry.android.core.f_2(scope, target as m0_2))
            10 -> scope.D(io.sentry.android.core.internal.gestures.c_2(2, target as SentryNavigationListener, scope))
            11 -> scope.h((target as io.sentry.android.replay.capture.f_2).i())
            else -> {
                val strategy = target as io.sentry.android.replay.capture.o_2
                scope.h(strategy.i())
                val screen = scope.C()
                val screenName = if (screen != null) Ed.o_2.C0('.', screen, screen) else null
                val delegate = strategy.l_2
                // getAndSet makes a repeat of the same screen name a no-op, so the task runs only
                // on a change.
                val oldValue = delegate.b.getAndSet(screenName)
                if (oldValue != screenName) {
                    val task = M0_2(oldValue, screenName, delegate.d, 6)
                    val owner = delegate.c
                    // When threadChecker.b() is true the task goes to the executor; otherwise it
                    // runs inline and its failure is logged rather than thrown.
                    if (owner.a.threadChecker.b()) {
                        (owner.e.value as ScheduledExecutorService).submit(
                            io.sentry.android.replay.util.d_2(
                                io.sentry.android.replay.capture.b_2(3, task),
                                "CaptureStrategy.runInBackground"
                            )
                        )
                    } else {
                        try {
                            task.invoke()
                        } catch (e: Throwable) {
                            owner.a.logger.h(e2.ERROR, "Failed to execute task CaptureStrategy.runInBackground", e)
                        }
                    }
                }
            }
        }
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val addresses = ArrayList<InetAddress>()
        val network = (target as WifiService).network
        if (network != null) {
            // Lookup uses the chosen network; if that fails, two fixed local addresses are tried
            // in order.
            try {
                val allByName = network.getAllByName(hostname)
                val resolved = u_2.V(*allByName)
                Timber.a.j("%s - List Size: %d", hostname, resolved.size)
                return resolved
            } catch (e: UnknownHostException) {
                // fall back to fixed local gateway addresses
                val fallback = try {
                    // An IP literal is parsed without a DNS query; if both fail, the
                    // UnknownHostException reaches the caller.
                    val allByName = InetAddress.getAllByName("192.168.4.1")
                    val resolved = u_2.V(*allByName)
                    Timber.a.j("%s - List Size: %d", "192.168.4.1", resolved.size)
                    resolved
                } catch (e1: UnknownHostException) {
                    val allByName = InetAddress.getAllByName("192.168.1.1")
                    val resolved = u_2.V(*allByName)
                    Timber.a.j("%s - List Size: %d", "192.168.1.1", resolved.size)
                    resolved
                }
                return fallback
            }
        }
        // Without a network the result is an empty list, never null.
        Timber.a.j("wifi is NULL, returning null ipList")
        return addresses
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(value: BrazeUser) {
        UserJavascriptInterfaceBase.Companion.a(target as (BrazeUser) -> Unit, value)
    }

    override fun run(): Any? = when (kind) {
        3 -> T_2.a((target as H_2).a)
        4 -> T_2.a((target as L_2).a)
        else -> T_2.a((target as N_2).a)
    }

    override fun z(it: l8.h_2) {
        // The kill switch takes precedence; the minimum-version check runs only when it is off.
        if (it.j()) {
            val activity = target as BaseActivity
            val intent = Intent(activity, ImmediateAttentionActivity::class.java)
            var type = "MobileApplicationKillSwitch"
            if (!L7.b_2.F().b("MobileApplicationKillSwitch")) {
                // If the minimum is at or below 1730 there is nothing to show and the current
                // screen stays.
                if (GarrerixRemoteConfig.minimumAndroidAppVersion <= 1730L) {
                    return
                }
                type = "AndroidMinimumVersion"
            }
            intent.putExtra("type", type)
            // Clearing the task and finishing this activity leaves no screen to go back to.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
