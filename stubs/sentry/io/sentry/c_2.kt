// Stand-in for Sentry (crash reporting): the W3C baggage of a trace (Baggage) under the short name
// c_2. a(logger, header) parses a baggage header: sentry- members go to the key-value map (a),
// with the sample rate (c) and sample rand (d) read from theirs; the other members are kept as the
// third-party header (e). c(value) writes a sample rate or rand as the header writes it.
package io.sentry

import io.sentry.util.AutoClosableReentrantLock
import java.net.URLDecoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class c_2(
    @JvmField val a: ConcurrentHashMap<String, String>,
    @JvmField val c: Double?,
    @JvmField val d: Double?,
    @JvmField val e: String?,
    @JvmField val h: V_2,
) {
    @JvmField
    val b = AutoClosableReentrantLock()

    companion object {
        @JvmStatic
        fun a(logger: V_2, header: String?): c_2 {
            val keyValues = ConcurrentHashMap<String, String>()
            val thirdParty = ArrayList<String>()
            if (header != null) {
                for (member in header.split(",")) {
                    val trimmed = member.trim()
                    if (trimmed.isEmpty()) continue
                    if (trimmed.startsWith("sentry-")) {
                        val separator = trimmed.indexOf('=')
                        if (separator < 0) continue
                        try {
                            val key = URLDecoder.decode(trimmed.substring(0, separator).trim(), "UTF-8")
                            val value = URLDecoder.decode(trimmed.substring(separator + 1).trim(), "UTF-8")
                            keyValues[key] = value
                        } catch (t: Throwable) {
                            logger.f(SentryLevel.ERROR, t, "Unable to decode baggage key value pair %s", trimmed)
                        }
                    } else {
                        thirdParty.add(trimmed)
                    }
                }
            }
            val sampleRate = keyValues.remove("sentry-sample_rate")?.toDoubleOrNull()
            val sampleRand = keyValues.remove("sentry-sample_rand")?.toDoubleOrNull()
            val thirdPartyHeader = if (thirdParty.isEmpty()) null else thirdParty.joinToString(",")
            return c_2(keyValues, sampleRate, sampleRand, thirdPartyHeader, logger)
        }

        @JvmStatic
        fun c(value: Double?): String? {
            if (value == null || value < 0.0 || value > 1.0) return null
            return DecimalFormat("#.################", DecimalFormatSymbols(Locale.ROOT)).format(value)
        }
    }
}
