/*
 * Implements many unrelated callback and adapter interfaces in one class. The integer kind decides
 * how the methods with several roles behave, and the untyped target field holds the object each
 * role works on. Every method casts target to the type its role needs, so a caller must pair kind
 * and target correctly, and the companion supplies a default target for some kinds. The roles
 * cover reactive consumers and functions, MediaCodec input queueing, MQTT callbacks that feed the
 * grill cache, Glide loader factories, byte reading from an InputStream, lock and latch helpers,
 * pointer tracking, Lottie composition loading and record queries. The companion's SVG path parser
 * uses a FloatArray target as a growing scratch buffer.
 */
package app.adapter

import A0.RowCollector

import Ab.MapperAdapter

import B2.FlagSetBuilder

import B5.Record
import B5.RecordMapper

import Bb.KeyBinder

import C9.RecordQueries

import E2.MediaLog

import F0.ArcTo
import F0.ClosePath
import F0.CurveTo
import F0.FloatParser
import F0.HorizontalTo
import F0.LineTo
import F0.MoveTo
import F0.QuadTo
import F0.ReflectiveCurveTo
import F0.ReflectiveQuadTo
import F0.RelativeArcTo
import F0.RelativeCurveTo
import F0.RelativeHorizontalTo
import F0.RelativeLineTo
import F0.RelativeMoveTo
import F0.RelativeQuadTo
import F0.RelativeReflectiveCurveTo
import F0.RelativeReflectiveQuadTo
import F0.RelativeVerticalTo
import F0.VerticalTo

import F3.TextSplitter

import Fb.TableEmitter

import G5.RecordQuery
import G5.RecordRow

import H2.BufferCryptoInfo

import io.reactivex.Notification
import io.reactivex.Observer

import K2.AudioRenderer
import K2.DispatchTask

import M0.PointerChange
import M0.PointerSample
import M0.PreviousPointer

import M4.QueryDriver

import N2.InputBufferQueue

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import app.mqtt.MqttManager
import pairingstate.ConnectionState

import io.reactivex.internal.functions.ObjectHelper

import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader

import S.Holder

import S8.SplitIterator
import S8.SplitStrategy

import T6.ByteReader
import T6.EndOfStreamException

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler

import androidx.compose.ui.platform.AndroidComposeView

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.recipe.model.CustomCook

import storage.JsonReaderFactory

import app.ui.screen.RecordConverter

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantReadWriteLock
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import app.grill.cache.GrillCache
import app.grill.cache.Message
import app.grill.cache.Settings
import app.grill.cache.Status
import com.landevo.app.grill.model.Features
import com.landevo.app.grill.model.Limits
import com.landevo.app.grill.model.Usage

import kotlin.math.min

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject

import r5.LottieLog

import androidx.collection.LongSparseArray

import timber.log.Timber

/**
 * Shared implementation of several callbacks; [kind] selects the role and [target]
 * holds the object that role delegates to.
 */
class MultiAdapter @JvmOverloads constructor(@JvmField val kind: Int, obj: Any? = initialTarget(kind)) :
    OnCompleteListener<Any?>,
    InputBufferQueue,
    Consumer<Any?>,
    MqttCallback,
    Function<Any, Any?>,
    ModelLoaderFactory<Any, InputStream>,
    AssetUriLoader.AssetFetcherFactory<InputStream>,
    SplitStrategy,
    ByteReader {
    /**
     * The object the current role delegates to. It is read with an unchecked cast in every method,
     * so a target of the wrong type for the called method fails with ClassCastException at that
     * call, not at construction.
     */
    @JvmField
    var target: Any? = obj

    // Leaves target unset.
    constructor(kind: Int, noTarget: Boolean) : this(kind, null)

    /**
     * Uses kind 0 with the cache as target, which is what loadComposition casts target to.
     */
    constructor(cache: LottieFileCache, fetcher: io.sentry.internal.a_2) : this(0, cache)

    /**
     * The default target depends on kind: 27 gives a CopyOnWriteArrayList, 11 a LongSparseArray
     * (the map buildSnapshot reads), 2 a ReentrantReadWriteLock (used by runWithWriteLock), 22 a
     * ModelCache of size 500, and every other kind a FlagSetBuilder (used by applyFlag).
     */
    companion object {
        private fun initialTarget(kind: Int): Any? = when (kind) {
            27 -> CopyOnWriteArrayList<Any>()
            11 -> LongSparseArray<Any?>()
            2 -> ReentrantReadWriteLock()
            22 -> ModelCache<Any?, Any?>(500L)
            else -> FlagSetBuilder()
        }

        /**
         * Parses SVG path data into a list of path nodes, using the holder's float array
         * as a growable buffer for the parsed arguments.
         */
        @JvmStatic
        fun parsePathData(
            holder: MultiAdapter,
            pathData: String,
        ): ArrayList<Any?> {
            // Prepare to parse the string.
            val path = ArrayList<Any?>()
            // Trims leading and trailing characters at or below the space character. For example,
            // "  M1 2 " is reduced to the range holding "M1 2", and an input that is all blank
            // yields an empty list.
            var start = 0
            var end = pathData.length
            while (start < end && pathData[start] <= ' ') {
                start++
            }
            while (end > start && pathData[end - 1] <= ' ') {
                end--
            }

            // Counts the numbers parsed for the current command. It is reset for each command that
            // takes arguments and decides how many path nodes that command produces.
            var count = 0
            while (start < end) {
                var next = start
                var cmd = '\u0000'
                // Find the next command letter; 'e' is skipped since it belongs to an exponent.
                while (true) {
                    // Scans forward one character at a time until it finds a letter. Digits, signs
                    // and separators before the first letter are skipped.
                    next = start + 1
                    cmd = pathData[start]
                    // Setting bit 0x20 lowercases ASCII letters. The product of the two
                    // differences is at most zero only when lower lies between 'a' and 'z', so
                    // this is a letter test. 'e' is excluded because it appears inside exponents
                    // such as "1e3".
                    val lower = cmd.code or 0x20
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    // If no letter is found before the end, cmd becomes the null character and
                    // nothing is emitted. start then moves to end, which stops the outer loop.
                    if (next >= end) {
                        cmd = '\u0000'
                        break
                    }
                    start = next
                }
                if (cmd != '\u0000') {
                    val lower = cmd.code or 0x20
                    // Close-path commands take no numbers, so argument parsing is skipped and next
                    // stays just past the letter.
                    if (lower != 'z'.code) {
                        while (next < end && pathData[next] <= ' ') {
                            next++
                        }
                        // Within an arc segment, values 3 and 4 are the large-arc and sweep flags.
                        // The parse window limits each flag to one character so flags may be
                        // written together, as in "a5 5 0 11 10 10", where "11" gives two flags.
                        val isArc = lower == 'a'.code
                        // Arguments for every command are written from index 0 of the shared
                        // buffer, overwriting the previous command's values.
                        count = 0
                        var value: Float
                        do {
                            // If it is Arc command, parse flags at specific position.
                            val result = if (isArc && count in 3..4) {
                                // nextFloat returns a Long: the upper 32 bits hold the index after
                                // the number, and the lower 32 bits hold the float's raw bits,
                                // which are NaN when no number could be read there.
                                FloatParser.nextFloat(next, pathData, min(next + 1, end))
                            } else {
                                FloatParser.nextFloat(next, pathData, end)
                            }
                            next = (result ushr 32).toInt()
                            value = Float.fromBits((result and 0xffffffffL).toInt())
                            // A NaN value means no number was found, which ends the argument loop
                            // for this command without storing anything.
                            if (!value.isNaN()) {
                                val values = holder.target as FloatArray
                                values[count++] = value
                                // The buffer doubles once it is full. For example, a 4-slot array
                                // that receives its fourth value is replaced by an 8-slot copy, so
                                // the next write never overruns. The new array is stored back in
                                // holder.target, which therefore must start as a FloatArray with
                                // at least one slot.
                                if (count >= values.size) {
                                    holder.target = FloatArray(count * 2).also {
                                        System.arraycopy(values, 0, it, 0, values.size)
                                    }
                                }
                            }
                            // Whitespace and commas both separate numbers, so "1,2", "1 2" and "1
                            // , 2" parse the same way.
                            while (next < end && (pathData[next] <= ' ' || pathData[next] == ',')) {
                                next++
                            }
                        } while (next < end && !value.isNaN())
                    }
                    // Each branch turns the count parsed values into as many full segments as fit.
                    // Leftover values that do not fill a segment are ignored. For example, 15
                    // values after 'A' give two ArcTo nodes, and the fifteenth value is dropped.
                    val target = holder.target as FloatArray
                    when (cmd) {
                        'A' -> {
                            // Arc segments take 7 values. The flag values count as true when they
                            // are anything other than 0.
                            var i = 0
                            while (i <= count - 7) {
                                val data =
                                    ArcTo(
                                        target[i],
                                        target[i + 1],
                                        target[i + 2],
                                        target[i + 3].compareTo(0f) != 0,
                                        target[i + 4].compareTo(0f) != 0,
                                        target[i + 5],
                                        target[i + 6],
                                    )
                                path.add(data)
                                i += 7
                            }
                        }

                        'C' -> {
                            run {
                                var i = 0
                                // Cubic segments take 6 values: two control points and an end
                                // point.
                                while (i <= count - 6) {
                                    val data =
                                        CurveTo(
                                            target[i],
                                            target[i + 1],
                                            target[i + 2],
                                            target[i + 3],
                                            target[i + 4],
                                            target[i + 5],
                                        )
                                    path.add(data)
                                    i += 6
                                }
                            }
                        }

                        'H' -> {
                            var i = 0
                            // Each single value becomes its own horizontal move, so "H1 2 3"
                            // yields three nodes.
                            while (i <= count - 1) {
                                val x = target[i]
                                val data = HorizontalTo(x)
                                path.add(data)
                                ++i
                            }
                        }

                        'L' -> {
                            var i = 0
                            // Line segments take values in pairs. An odd final value is left
                            // unused.
                            while (i <= count - 2) {
                                val data =
                                    LineTo(
                                        target[i],
                                        target[i + 1],
                                    )
                                path.add(data)
                                i += 2
                            }
                        }

                        'M' -> {
                            run {
                                var i = 0
                                // Only the first pair becomes a MoveTo. Every later pair on the
                                // same command becomes a LineTo, following the SVG rule that extra
                                // moveto coordinates are implicit lineto commands. A lone "M" with
                                // no numbers adds nothing.
                                if (i <= count - 2) {
                                    val data =
                                        MoveTo(
                                            target[i],
                                            target[i + 1],
                                        )
                                    path.add(data)
                                    i += 2
                                    while (i <= count - 2) {
                                        val data =
                                            LineTo(
                                                target[i],
                                                target[i + 1],
                                            )
                                        path.add(data)
                                        i += 2
                                    }
                                }
                            }
                        }

                        'Q' -> {
                            run {
                                var i = 0
                                // Quadratic segments take 4 values: a control point and an end
                                // point.
                                while (i <= count - 4) {
                                    val data =
                                        QuadTo(
                                            target[i],
                                            target[i + 1],
                                            target[i + 2],
                                            target[i + 3],
                                        )
                                    path.add(data)
                                    i += 4
                                }
                            }
                        }

                        'S' -> {
                            run {
                                var i = 0
                                // Smooth cubic segments take 4 values: the second control point
                                // and the end point.
                                while (i <= count - 4) {
                                    val data =
                                        ReflectiveCurveTo(
                                            target[i],
                                            target[i + 1],
                                            target[i + 2],
                                            target[i + 3],
                                        )
                                    path.add(data)
                                    i += 4
                                }
                            }
                        }

                        'T' -> {
                            var i = 0
                            // Smooth quadratic segments take only the end point, so values are
                            // used in pairs.
                            while (i <= count - 2) {
                                val data =
                                    ReflectiveQuadTo(
                                        target[i],
                                        target[i + 1],
                                    )
                                path.add(data)
                                i += 2
                            }
                        }

                        'V' -> {
                            var i = 0
                            // Each single value becomes its own vertical move.
                            while (i <= count - 1) {
                                val y = target[i]
                                val data = VerticalTo(y)
                                path.add(data)
                                ++i
                            }
                        }

                        'Z', 'z' -> {
                            // The same shared close-path instance is added for either case, and no
                            // arguments are read.
                            path.add(ClosePath.INSTANCE)
                        }

                        'a' -> {
                            run {
                                var i = 0
                                // These are relative arc segments: 7 values each, with the same
                                // handling of the flags as the absolute form.
                                while (i <= count - 7) {
                                    val data =
                                        RelativeArcTo(
                                            target[i],
                                            target[i + 1],
                                            target[i + 2],
                                            target[i + 3].compareTo(0f) != 0,
                                            target[i + 4].compareTo(0f) != 0,
                                            target[i + 5],
                                            target[i + 6],
                                        )
                                    path.add(data)
                                    i += 7
                                }
                            }
                        }

                        'c' -> {
                            run {
                                var i = 0
                                // These are relative cubic segments, with 6 values each.
                                while (i <= count - 6) {
                                    val data =
                                        RelativeCurveTo(
                                            target[i],
                                            target[i + 1],
                                            target[i + 2],
                                            target[i + 3],
                                            target[i + 4],
                                            target[i + 5],
                                        )
                                    path.add(data)
                                    i += 6
                                }
                            }
                        }

                        'h' -> {
                            var i = 0
                            // These are relative horizontal moves, one node per value.
                            while (i <= count - 1) {
                                val dx = target[i]
                                val data = RelativeHorizontalTo(dx)
                                path.add(data)
                                ++i
                            }
                        }

                        'l' -> {
                            var i = 0
                            // These are relative line segments, one node per pair of values.
                            while (i <= count - 2) {
                                val data =
                                    RelativeLineTo(
                                        target[i],
                                        target[i + 1],
                                    )
                                path.add(data)
                                i += 2
                            }
                        }

                        'm' -> {
                            run {
                                var i = 0
                                // The first pair becomes a relative move and each later pair a
                                // relative line, mirroring the absolute 'M' branch.
                                if (i <= count - 2) {
                                    val data =
                                        RelativeMoveTo(
                                            target[i],
                                            target[i + 1],
                                        )
                                    path.add(data)
                                    i += 2
                                    while (i <= count - 2) {
                                        val data =
                                            RelativeLineTo(
                                                target[i],
                                                target[i + 1],
                                            )
                                        path.add(data)
                                        i += 2
                                    }
                                }
                            }
                        }

                        'q' -> {
                            run {
                                var i = 0
                                // These are relative quadratic segments, with 4 values each.
                                while (i <= count - 4) {
                                    val data =
                                        RelativeQuadTo(
                                            target[i],
                                            target[i + 1],
                                            target[i + 2],
                                            target[i + 3],
                                        )
                                    path.add(data)
                                    i += 4
                                }
                            }
                        }

                        's' -> {
                            run {
                                var i = 0
                                // These are relative smooth cubic segments, with 4 values each.
                                while (i <= count - 4) {
                                    val data =
                                        RelativeReflectiveCurveTo(
                                            target[i],
                                            target[i + 1],
                                            target[i + 2],
                                            target[i + 3],
                                        )
                                    path.add(data)
                                    i += 4
                                }
                            }
                        }

                        't' -> {
                            var i = 0
                            // These are relative smooth quadratic segments, with 2 values each.
                            while (i <= count - 2) {
                                val data =
                                    RelativeReflectiveQuadTo(
                                        target[i],
                                        target[i + 1],
                                    )
                                path.add(data)
                                i += 2
                            }
                        }

                        'v' -> {
                            var i = 0
                            // These are relative vertical moves, one node per value.
                            while (i <= count - 1) {
                                val dy = target[i]
                                val data = RelativeVerticalTo(dy)
                                path.add(data)
                                ++i
                            }
                        }

                        else -> {
                            // Any letter other than 'e' that is not an SVG path command, such as
                            // 'x', stops parsing with this exception, and the nodes built so far
                            // are discarded.
                            throw IllegalArgumentException("Unknown command for: $cmd")
                        }
                    }
                }
                // Parsing resumes where the last number ended. For a letter with no arguments, it
                // resumes just after that letter.
                start = next
            }
            return path
        }
    }

    /**
     * This role needs no work when queueing finishes, so the method does nothing.
     */
    override fun finishQueueing() = Unit

    override fun flush() = Unit

    override fun start() = Unit

    override fun shutdown() = Unit

    /**
     * Kind 15 passes the value, including null, to a function target. Kind 20 wraps the value in
     * an onNext Notification for a Consumer target after a null check. Every other kind forwards
     * it to an Observer target. Both of those last paths throw on a null value.
     */
    override fun accept(value: Any?) {
        when (kind) {
            15 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            20 -> {
                ObjectHelper.requireNonNull(value, "value is null")
                val notification = Notification.createOnNext<Any>(value!!)
                (target as Consumer<Any?>).accept(notification)
            }
            else -> {
                (target as Observer<Any>).onNext(value!!)
            }
        }
    }

    override fun apply(value: Any): Any? {
        return when (kind) {
            // Kind 18 casts the value to the target Class, throwing ClassCastException when it is
            // not an instance.
            18 -> (target as Class<*>).cast(value)
            else -> {
                // Every other kind sorts the list in place with the target comparator and returns
                // the same list instance, not a copy.
                val list = value as MutableList<Any?>
                Collections.sort(list, target as Comparator<Any?>)
                list
            }
        }
    }

    /**
     * This role needs target to be a MediaCodec.
     */
    override fun setParameters1(b: Bundle) =
        (target as MediaCodec).setParameters(b)

    /**
     * The buffer offset is always 0, and the third and fourth arguments go to MediaCodec as
     * presentation time and flags.
     */
    override fun queueSecureInput(
        arg: Int,
        inputBuffer: BufferCryptoInfo,
        savedAt: Long,
        osVersion: Int,
    ) = (target as MediaCodec).queueSecureInputBuffer(
        arg,
        0,
        inputBuffer.frameworkCryptoInfo,
        savedAt,
        osVersion,
    )

    /**
     * The buffer offset is always 0. MediaCodec expects flags after the timestamp, so the
     * arguments are reordered here.
     */
    override fun queueInput(
        arg: Int,
        size: Int,
        flags: Int,
        presentationTimeUs: Long,
    ) = (target as MediaCodec).queueInputBuffer(
        arg,
        0,
        size,
        presentationTimeUs,
        flags,
    )

    /**
     * Target is the MQTT client that owns this callback. A client marked killed returns right
     * away, so no reconnect starts after shutdown.
     */
    override fun connectionLost(e: Throwable) {
        Timber.a.a("[MQTT] connectionLost: ${e.message}")
        val client = target as MqttManager
        if (client.killed) return
        val activeMqtt = GrillCache.mainGrill
        // The cached main grill is marked disconnected and listeners are signalled before the
        // client state changes and a reconnect is requested.
        if (activeMqtt != null) {
            activeMqtt.state.status.isConnected = false
            GrillCache.signalUpdates()
        }
        client.connectionState = ConnectionState.CONNECTION_LOST
        client.handleReconnect()
    }

    override fun messageArrived(topic: String, message: MqttMessage) {
        try {
            val client = target as MqttManager
            // Checking and adding under the subscription lock keeps each topic in the list only
            // once when messages arrive on several threads.
            val lock = client.subscriptionLock
            lock.lock()
            try {
                if (!client.subscribedTopics.contains(topic)) {
                    client.subscribedTopics.add(topic)
                }
            } finally {
                lock.unlock()
            }

            // The payload text must be a JSON object. Any parse or build failure lands in the
            // catch block, which logs it and leaves the grill cache unchanged.
            val json = JSONObject(message.toString())
            Timber.a.a("[MQTT] messageArrived: %s", json.toString())
            val statusObj = json.optJSONObject("status")
            val statusDto = Status(statusObj)
            val featuresObj = json.optJSONObject("features")
            // When the features section is missing, both flags stay false. A flag counts as set
            // only when its value is exactly 1, and optInt gives 0 for a missing key.
            val featuresDto =
                Features(false, false).apply {
                    isPelletSensorConnected = featuresObj != null && featuresObj.optInt("pellet_sensor_connected") == 1
                    isSuperSmokeEnabled = featuresObj != null && featuresObj.optInt("super_smoke_enabled") == 1
                }
            val limitsObj = json.optJSONObject("limits")
            val limitsDto = Limits(limitsObj)
            val settingsObj = json.optJSONObject("settings")
            val settingsDto = Settings(settingsObj)
            val usageObj = json.optJSONObject("usage")
            // When the usage section is missing, every counter is 0.
            val usageDto =
                Usage(0, 0, 0).apply {
                    runtime = usageObj?.optInt("runtime") ?: 0
                    grillCleanCountDown = usageObj?.optInt("grill_clean_countdown") ?: 0
                    cookCycles = usageObj?.optInt("cook_cycles") ?: 0
                }

            val customCookDto = CustomCook(json.optJSONObject("custom_cook"))

            // The message is stored under the topic it arrived on, so each topic keeps its own
            // grill entry.
            GrillCache.updateGrill(
                topic,
                Message(
                    statusDto,
                    featuresDto,
                    limitsDto,
                    settingsDto,
                    usageDto,
                    customCookDto,
                ),
            )
        } catch (ex: Exception) {
            Timber.a.f(ex, "[MQTT] Error parsing message from mqtt: $message")
        }
    }

    /**
     * Only logs whether the token reports completion. No state changes.
     */
    override fun deliveryComplete(token: IMqttDeliveryToken) {
        Timber.a.a("[MQTT] deliveryComplete: ${token.isComplete}")
    }

    /**
     * The iterator receives this object as its strategy, so it can read the separator from target.
     */
    override fun iterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> =
        SplitIterator(this, splitter, sequence, 0)

    override fun separator(): Any? = target

    /**
     * Kind 21 builds an asset loader that uses this object as its fetcher factory, so its fetchers
     * come from buildFetcher. Every other kind wraps a Resources target around the
     * Uri-to-InputStream loader taken from the registry.
     */
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Any, InputStream> = when (kind) {
        21 -> {
            val manager = target as AssetManager
            AssetUriLoader(manager, this@MultiAdapter) as ModelLoader<Any, InputStream>
        }
        else -> {
            val uriLoader = registry.build(Uri::class.java, InputStream::class.java)
            val resources = target as Resources
            ResourceLoader(resources, uriLoader) as ModelLoader<Any, InputStream>
        }
    }

    /**
     * This factory role holds nothing to release, so teardown does nothing.
     */
    override fun teardown() = Unit

    override fun buildFetcher(manager: AssetManager, filename: String): DataFetcher<InputStream> =
        StreamAssetPathFetcher(manager, filename)

    /**
     * Only adds the flag. A false value leaves the builder unchanged and does not remove a flag
     * added earlier.
     */
    fun applyFlag(
        flag: Int,
        enabled: Boolean,
    ) {
        (target as FlagSetBuilder).also {
            if (enabled) {
                it.add(flag)
            }
        }
    }

    /**
     * Returns the number of bytes actually skipped. A negative request skips nothing and returns
     * 0.
     */
    @Throws(IOException::class)
    override fun skipBytes(total: Long): Long {
        if (total < 0) {
            return 0
        }
        var n = total
        while (n > 0) {
            val stream = target as InputStream
            // InputStream.skip may return 0 before the end of the stream, so a non-positive result
            // falls back to a one-byte read.
            var nread = stream.skip(n)
            if (nread > 0) {
                n -= nread
            } else {
                // Read a single byte to tell a stalled skip from the end of the stream.
                if (stream.read() == -1) {
                    break
                }
                n--
            }
        }
        // For example, with total 10, if skip returns 4 and the stream then ends, n is 6 and the
        // method returns 4.
        return total - n
    }

    @Throws(IOException::class)
    override fun readShort(): Short {
        // The byte is returned as a value from 0 to 255, not sign-extended, because read() already
        // gives an unsigned int.
        val nextByte = (target as InputStream).read()
        if (nextByte == -1) {
            throw EndOfStreamException()
        }
        return nextByte.toShort()
    }

    @Throws(IOException::class)
    override fun readBytes(length: Int, buff: ByteArray?): Int {
        var totalBytesRead = 0
        var bytesRead = 0
        while (totalBytesRead < length) {
            bytesRead = (target as InputStream).read(
                buff,
                totalBytesRead,
                length - totalBytesRead,
            )
            if (bytesRead == -1) {
                // There's no more data to read.
                break
            }
            totalBytesRead += bytesRead
        }
        // If we have no data, we've reached the EOF
        if (totalBytesRead == 0 && bytesRead == -1) {
            throw EndOfStreamException()
        }
        return totalBytesRead
    }

    @Throws(IOException::class)
    override fun readUnsignedShort() = (readShort().toInt() shl 8) or readShort().toInt()

    /**
     * Logs the error and, only when the renderer's dispatcher has a handler, posts a task that
     * carries the error. Without a handler the error is only logged.
     */
    fun onAudioSinkError(audioSinkError: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val eventDispatcher = (target as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.value as Handler?
        if (handler != null) {
            handler.post(DispatchTask(eventDispatcher, audioSinkError, 8))
        }
    }

    /**
     * Releases the waiting latch whatever the task outcome, so a failed task also unblocks the
     * waiters.
     */
    override fun onComplete(result: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Runs action while holding the write lock. A ReentrantReadWriteLock cannot upgrade a held
     * read lock to a write lock, and trying would block forever, so the thread's read holds are
     * released first.
     */
    fun runWithWriteLock(action: () -> Any?): Any? {
        val lock = target as ReentrantReadWriteLock
        val readLock = lock.readLock()
        val writeHoldCount = lock.writeHoldCount
        // If the thread already holds the write lock, no read holds are released, and
        // writeLock.lock() just re-enters. For example, a thread holding two read locks releases
        // both, takes the write lock, and restores both afterward.
        val readHoldCount = if (writeHoldCount == 0) lock.readHoldCount else 0
        repeat(readHoldCount) { readLock.unlock() }
        val writeLock = lock.writeLock()
        writeLock.lock()
        try {
            return action()
        } finally {
            // Read holds are taken back before the write lock is released, which downgrades the
            // lock so no other writer can run between the two steps.
            repeat(readHoldCount) { readLock.lock() }
            writeLock.unlock()
        }
    }

    @Throws(IOException::class)
    fun loadComposition(
        context: Context,
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): com.airbnb.lottie.p_2 {
        val cache = target as LottieFileCache
        // A missing content type is treated as JSON. Zip is checked first, then gzip, and
        // everything else is read as JSON. A URL whose path before any '?' ends in ".lottie" or
        // ".tgs" selects zip or gzip even when the content type does not.
        var ct = contentType ?: "application/json"
        val ext: CacheFileType
        val result: com.airbnb.lottie.p_2
        if (ct.contains("application/zip") ||
            ct.contains("application/x-zip") ||
            ct.contains("application/x-zip-compressed") ||
            url.split("\\?".toRegex()).first().endsWith(".lottie")
        ) {
            LottieLog.debug()
            ext = CacheFileType.ZIP
            // With a cache key, the stream is first written to a temporary file in the cache and
            // parsed from that file under the URL key. Without one, the stream is parsed directly
            // with a null key and nothing is written to disk.
            if (cacheKey != null) {
                val file = cache.writeTempFile(url, inputStream, ext)
                result = com.airbnb.lottie.g_2.d(context, ZipInputStream(z1_2.y(file, FileInputStream(file))), url)
            } else {
                result = com.airbnb.lottie.g_2.d(context, ZipInputStream(inputStream), null)
            }
        } else if (ct.contains("application/gzip") ||
            ct.contains("application/x-gzip") ||
            url.split("\\?".toRegex()).first().endsWith(".tgs")
        ) {
            LottieLog.debug()
            ext = CacheFileType.GZIP
            if (cacheKey != null) {
                val file = cache.writeTempFile(url, inputStream, ext)
                result =
                    com.airbnb.lottie.g_2.c(
                        JsonReaderFactory.fromStream(GZIPInputStream(z1_2.y(file, FileInputStream(file)))),
                        url,
                    )
            } else {
                result = com.airbnb.lottie.g_2.c(JsonReaderFactory.fromStream(GZIPInputStream(inputStream)), null)
            }
        } else {
            LottieLog.debug()
            ext = CacheFileType.JSON
            if (cacheKey != null) {
                val file = cache.writeTempFile(url, inputStream, ext)
                val absolutePath = file.absolutePath
                result =
                    com.airbnb.lottie.g_2.c(
                        JsonReaderFactory.fromStream(z1_2.A(FileInputStream(absolutePath), absolutePath)),
                        url,
                    )
            } else {
                result = com.airbnb.lottie.g_2.c(JsonReaderFactory.fromStream(inputStream), null)
            }
        }

        // The temporary file is renamed only after a composition was parsed, and the new name is
        // the rebuilt cache path with ".temp" removed. A failed rename is only logged, and the
        // parsed result is still returned.
        if (cacheKey != null && result.a != null) {
            val cacheFileName = LottieFileCache.fileNameFor(url, ext, true)
            val tempFile = File(cache.cacheDir(), cacheFileName)
            val renamed = tempFile.absolutePath.replace(".temp", "")
            val file = File(renamed)
            val renameSuccessful = tempFile.renameTo(file)
            file.toString()
            LottieLog.debug()
            if (!renameSuccessful) {
                LottieLog.warn("Unable to rename cache file ${tempFile.absolutePath} to ${file.absolutePath}.")
            }
        }

        return result
    }

    /**
     * Builds one change per pointer in the event. Each change pairs the pointer's current sample
     * with its previous state, which comes from the LongSparseArray target.
     */
    fun buildSnapshot(
        pointerEvent: Holder,
        element: AndroidComposeView,
    ): F1_2 {
        val pointers = pointerEvent.value as ArrayList<*>
        val changes = LongSparseArray<PointerChange>(pointers.size)
        val size = pointers.size

        for (i in 0 until size) {
            val event = pointers[i] as PointerSample
            val id = event.id
            val previousInputs = target as LongSparseArray<PreviousPointer>
            val previousData = previousInputs.get(id) as PreviousPointer?
            val previousTime: Long
            val previousPosition: Long
            val previousPressed: Boolean
            // A pointer with no stored entry reports its current time and position as the previous
            // values and as not pressed, so its first change shows no movement.
            if (previousData == null) {
                previousTime = event.uptime
                previousPosition = event.position
                previousPressed = false
            } else {
                previousPosition = element.E(previousData.positionOnScreen)
                previousTime = previousData.uptime
                previousPressed = previousData.down
            }
            changes.put(
                event.id,
                PointerChange(
                    event.id,
                    event.uptime,
                    event.position,
                    event.down,
                    event.pressure,
                    previousTime,
                    previousPosition,
                    previousPressed,
                    event.type,
                    event.historical,
                    event.scrollDelta,
                    event.originalPosition,
                ),
            )

            // Only pointers that are down are remembered. A released pointer is dropped, so the
            // next sample with that id starts fresh as described above.
            if (event.down) {
                previousInputs.put(
                    event.id,
                    PreviousPointer(event.uptime, event.positionOnScreen, event.down),
                )
            } else {
                previousInputs.remove(event.id)
            }
        }
        return F1_2(changes, pointerEvent)
    }

    /**
     * Returns the record only when the key matches exactly one row. No match, or more than one,
     * gives null.
     */
    fun findByKey(key: String): Record? {
        val self = target as RecordQueries
        val mapper = RecordMapper(0.toByte(), 5)
        val query = RecordQuery(self, key, MapperAdapter(13, mapper))
        val rows = query.execute(RowCollector(5, query)).value as List<RecordRow>
        val list = rows.map { RecordConverter.toRecord(it.key, it.value) }
        return (if (list.size == 1) list[0] else null) as Record?
    }

    /**
     * Runs the delete with the key bound to the single parameter, then notifies listeners using
     * the same identifier. The notify comes after the delete so listeners re-query data that no
     * longer has the row.
     */
    fun deleteRecord(key: String) {
        val self = target as RecordQueries
        (self.driver as QueryDriver).execute(
            -2079049329,
            "DELETE FROM records WHERE key=?",
            KeyBinder(key, 18),
        )
        self.notifyQueries(-2079049329, TableEmitter(22))
    }
}
