/*
 * Wraps one string, prefix, whose role depends on which constructor set it. It can be the
 * separator for appendTo, the tag in front of info and warn logs, a notification sound name, or a
 * Sentry baggage header built by fromBaggage. As a Retrofit callback, a 2xx answer saves prefix as
 * the stored FCM token and the user agent as the device version; a failure is only logged.
 * Companion helpers do the message formatting and item conversion that the instance methods use.
 */
package app.network.foundation

import app.dispatch3.NotificationParams
import app.text.Strings
import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.notification.GarrerixFirebaseInstanceService
import com.landevo.app.util.Preferences
import io.sentry.SentryLevel
import io.sentry.V_2
import io.sentry.android.core.J_2
import io.sentry.r_2
import io.sentry.util.m_2
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import android.util.Log
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Collections
import java.util.IllegalFormatException
import java.util.Locale
import java.util.Objects
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber

open class FcmTokenCallback : retrofit2.Callback<Any> {

    val prefix: String?

    constructor(value: String, marker: Char) {
        prefix = value
    }

    constructor(value: String, kind: Int) {
        // Kinds 2 and 5 store the value as is. Any other kind prepends a string that z2_2.e builds
        // from the process uid, the pid and the two label pieces.
        prefix = when (kind) {
            2 -> value
            5 -> value
            else -> z2_2.e(Process.myUid(), "UID: [", Process.myPid(), "]  PID: [", "] ") + value
        }
    }

    // Reads the notification payload; only the sound name is kept
    constructor(params: NotificationParams) {
        params.getString("gcm.n.title")
        params.getLocalizationResourceKey("gcm.n.title")
        val titleArgs = params.getLocalizationArgs("gcm.n.title")
        if (titleArgs != null) {
            val strings = arrayOfNulls<String>(titleArgs.size)
            for (i in titleArgs.indices) {
                strings[i] = titleArgs[i].toString()
            }
        }
        params.getString("gcm.n.body")
        params.getLocalizationResourceKey("gcm.n.body")
        val bodyArgs = params.getLocalizationArgs("gcm.n.body")
        if (bodyArgs != null) {
            val strings = arrayOfNulls<String>(bodyArgs.size)
            for (i in bodyArgs.indices) {
                strings[i] = bodyArgs[i].toString()
            }
        }
        params.getString("gcm.n.icon")
        val sound2 = params.getString("gcm.n.sound2")
        // gcm.n.sound2 takes priority when it is non-empty; otherwise the gcm.n.sound value is
        // used.
        prefix = if (TextUtils.isEmpty(sound2)) params.getString("gcm.n.sound") else sound2
        params.getString("gcm.n.tag")
        params.getString("gcm.n.color")
        params.getString("gcm.n.click_action")
        params.getString("gcm.n.android_channel_id")
        var link = params.getString("gcm.n.link_android")
        // gcm.n.link is read only when gcm.n.link_android is empty.
        if (TextUtils.isEmpty(link)) {
            link = params.getString("gcm.n.link")
        }
        if (!TextUtils.isEmpty(link)) {
            Uri.parse(link)
        }
        params.getString("gcm.n.image")
        params.getString("gcm.n.ticker")
        params.getInteger("gcm.n.notification_priority")
        params.getInteger("gcm.n.visibility")
        params.getInteger("gcm.n.notification_count")
        params.getBoolean("gcm.n.sticky")
        params.getBoolean("gcm.n.local_only")
        params.getBoolean("gcm.n.default_sound")
        params.getBoolean("gcm.n.default_vibrate_timings")
        params.getBoolean("gcm.n.default_light_settings")
        params.getEventTime()
        params.getLightSettings()
        params.getVibrateTimings()
    }

    companion object {

        @JvmStatic
        fun fromBaggage(baggage: io.sentry.c_2, thirdPartyHeaders: List<String>?): FcmTokenCallback? {
            val logger: V_2 = baggage.h
            val parsed = if (thirdPartyHeaders != null) {
                io.sentry.c_2.a(logger, m_2.c(thirdPartyHeaders))
            } else {
                io.sentry.c_2.a(logger, null)
            }
            val keyValues: ConcurrentHashMap<String, String> = baggage.a
            val builder = StringBuilder()
            val thirdPartyHeader = parsed.e
            var count: Int
            var separator: String
            if (thirdPartyHeader != null && !thirdPartyHeader.isEmpty()) {
                builder.append(thirdPartyHeader)
                val charset: Charset = m_2.a
                // Counts the members already in the third-party text as commas plus one. For
                // example, "a=1,b=2" gives 2 toward the limit of 64.
                count = 0
                for (i in 0 until thirdPartyHeader.length) {
                    if (thirdPartyHeader[i] == ',') {
                        count++
                    }
                }
                count++
                separator = ","
            } else {
                // With no third-party text the first own entry gets no leading comma; otherwise it
                // is joined with ",".
                separator = ""
                count = 0
            }
            val token: r_2 = baggage.b.a()
            // The keys are copied while the token from baggage.b.a() is held. If the copy throws,
            // the token is still closed, and an error from close is attached as suppressed.
            val keys = try {
                TreeSet(Collections.list(keyValues.keys()))
            } catch (e: Throwable) {
                try {
                    token.close()
                } catch (e3: Throwable) {
                    e.addSuppressed(e3)
                }
                throw e
            }
            token.close()
            // The TreeSet sorts keys alphabetically and ignores duplicates, so adding these two
            // cannot repeat an entry already in the map.
            keys.add("sentry-sample_rate")
            keys.add("sentry-sample_rand")
            for (key in keys) {
                // Sample rate and sample rand come from baggage.c and baggage.d rather than the
                // map. A null result skips the key entirely.
                val value: String? = if ("sentry-sample_rate" == key) {
                    io.sentry.c_2.c(baggage.c)
                } else if ("sentry-sample_rand" == key) {
                    io.sentry.c_2.c(baggage.d)
                } else {
                    keyValues[key]
                }
                if (value != null) {
                    val baggageLogger: V_2 = baggage.h
                    // Once 64 members are reached, each further key is logged and skipped; the
                    // loop keeps running.
                    if (count >= 64) {
                        baggageLogger.k(
                            SentryLevel.ERROR,
                            "Not adding baggage value %s as the total number of list members would exceed the maximum of %s.",
                            key, 64
                        )
                        continue
                    }
                    try {
                        // URLEncoder writes a space as '+', which is rewritten to %20. For
                        // example, "a b" becomes "a%20b".
                        val entry = separator + URLEncoder.encode(key, "UTF-8").replace(Regex("\\+"), "%20") + "=" +
                            URLEncoder.encode(value, "UTF-8").replace(Regex("\\+"), "%20")
                        val length = entry.length
                        // The check includes the separator. An entry that would pass 8192
                        // characters is skipped, but a later, shorter entry may still fit.
                        if (builder.length + length > 8192) {
                            baggageLogger.k(
                                SentryLevel.ERROR,
                                "Not adding baggage value %s as the total header value length would exceed the maximum of %s.",
                                key, 8192
                            )
                            continue
                        }
                        count++
                        builder.append(entry)
                        separator = ","
                    } catch (e: Throwable) {
                        // An encoding failure drops only this pair; count and separator stay
                        // unchanged.
                        baggageLogger.f(SentryLevel.ERROR, e, "Unable to encode baggage key value pair (key=%s,value=%s).", key, value)
                    }
                }
            }
            val header = builder.toString()
            if (header.isEmpty()) {
                return null
            }
            return FcmTokenCallback(header, '\u0000')
        }

        @JvmStatic
        fun toCharSequence(value: Any?): CharSequence {
            // A null value throws NullPointerException here instead of becoming the text "null".
            Objects.requireNonNull(value)
            if (value is CharSequence) {
                return value
            }
            return value.toString()
        }

        @JvmStatic
        fun formatMessage(tag: String?, message: String, vararg args: Any?): String {
            var text = message
            if (args.isNotEmpty()) {
                try {
                    text = String.format(Locale.US, text, *args)
                } catch (e: IllegalFormatException) {
                    J_2.e("PlayCore", "Unable to format " + text, e)
                    text = text + " [" + TextUtils.join(", ", args) + "]"
                }
            }
            return Strings.concat(tag, " : ", text)
        }
    }

    /**
     * Joins the items with prefix between them and none at either end. For example, 1, 2, 3 with
     * prefix ", " gives "1, 2, 3". An empty iterator appends nothing.
     */
    open fun appendTo(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                builder.append(toCharSequence(iterator.next()))
                while (iterator.hasNext()) {
                    // The cast makes append use the CharSequence overload; a null prefix appends
                    // "null".
                    builder.append(prefix as CharSequence?)
                    builder.append(toCharSequence(iterator.next()))
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    open fun info(message: String, vararg args: Any?) {
        // Logging is checked against the "PlayCore" tag level first, so formatting is skipped when
        // that level is off.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(prefix, message, *args))
        }
    }

    open fun warn(message: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            J_2.p("PlayCore", formatMessage(prefix, message, *args))
        }
    }

    override fun onFailure(call: retrofit2.Call<Any>, t: Throwable) {
        Timber.e(t)
    }

    override fun onResponse(call: retrofit2.Call<Any>, response: retrofit2.Response<Any>) {
        if (response.isSuccessful) {
            // Stores prefix as the saved token. The user agent is stored alongside it as the
            // device version.
            Preferences.fcmToken = prefix

            Preferences.fcmDeviceVersion = FoundationApi.userAgent
        } else {
            Timber.d("${GarrerixFirebaseInstanceService::class.java.name} Firebase update token error $response")
        }
    }
}
