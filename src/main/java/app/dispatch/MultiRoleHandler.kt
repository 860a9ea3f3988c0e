package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Format
import audio.Anchor
import audio.PairingSession
import audio.SpeedProcessor
import audiosink.ItemAdapter
import audiosink.StreamHost
import audiosink.StreamSet
import back.ApiV33Helper
import back.ApiV34Helper
import back.Session
import buckets.AdapterBucket
import buffers.BufferUtil
import bytes.ByteBufferSource
import captions.Subscriber
import checks.Assertions
import collect.ArrayBuilder
import collect.FrozenList
import collect.Preconditions
import com.bumptech.glide.load.ImageHeaderParser
import com.landevo.app.R
import com.landevo.app.network.foundation.model.SendCommandRequest
import compare.IndexComparator
import compat.LoudnessCompat
import config.Defaults
import content.ContentHost
import core.AppStore
import cue.Cue
import datasource.CacheHolderSource
import decoding.Decoder
import decoding.Filter
import errors.IllegalPhaseException
import expr.Expression
import expr.NumberExpression
import expr.StringExpression
import extractor.Extractor
import extractor.ExtractorFactory
import extractor.Position
import extractor.TrackOutput
import extractor.TrackOutputProvider
import frames.FrameSink
import app.functional.BiAcceptor
import app.functional.Mapper
import functions.Action
import kotlin.jvm.functions.Function1
import futures.ResultCallback
import graphics.ImageCanvas
import app.grill.cache.GrillCache
import app.libraries.MultiPurposeHandler
import helper.LinkedNode
import http.HttpFactory
import imageheader.ImageProbe
import imaging.BackCallback
import imaging.BitmapDecoder
import java.io.EOFException
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import layout.FocusRequester
import layout.NodeSet
import layout.Priority
import loading.Token
import loudness.CodecCallback
import loudness.CodecDefaults
import measure.MeasureRequest
import measure.MeasureStrategy
import media.FormatBuilder
import media.HideSheetAction
import mediautil.ClockState
import mediautil.MediaUtil
import mediautil.SampleBuffer
import pairingstate.ConnectionState
import app.mqtt.MqttManager
import app.mqtt.MqttReconnectTask
import app.network.foundation.FcmTokenCallback
import app.network.foundation.FoundationApi
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import playback.ExtractorNameFunction
import playback.Key
import player.CacheEntry
import player.CacheHolder
import player.EngineController
import player.FollowAuthorBase
import player.HandlerListener
import pool.ProbeOptions
import registry.TaskRegistry
import remoteconfig.ClientFactory
import remoteconfig.ClientImpl
import remoteconfig.ConfigStorage
import remoteconfig.Environment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui.selection.InvokeRunnable
import scheduling.Scheduler
import settings.SettingsDialogFragment
import solver.Widget
import solver.WidgetContainer
import source.ExtractorException
import source.RecipeSelections
import app.connectivity.SubscribeCompletion
import subtitle.CueEntry
import tasks.Cancellable
import tasks.Observer
import timber.log.Timber
import ts.OutputCallback
import ts.ProcessorCallback
import units.Density
import units.Padding

/**
 * Callback and helper object whose behaviour is selected by [kind]; [primary], [secondary]
 * and [tertiary] hold the state that the chosen kind works on.
 */
class MultiRoleHandler(
    var primary: Any?,
    var secondary: Any?,
    var tertiary: Any?,
    val kind: Int,
) : Subscriber, Observer, ProcessorCallback, ResultCallback, Callback<Any?>,
    IMqttActionListener, BiAcceptor<Any?, Any?>, BackCallback {

    constructor(kind: Int, flag: Boolean) :
        this(null, null, null, kind)

    // Keeps the cue entries with their flattened start/end times; tertiary holds the times sorted.
    constructor(list: ArrayList<*>) : this(null, null, null, 4) {
        // A copy is wrapped, so later changes to the caller's list do not affect the cues.
        this.primary = Collections.unmodifiableList(ArrayList(list))
        // Times are interleaved: entry i has its start at 2i and its end at 2i+1, so n entries
        // take 2n longs.
        this.secondary = LongArray(list.size * 2)
        for (i in list.indices) {
            val entry = list[i] as CueEntry
            val index = i * 2
            (secondary as LongArray)[index] = entry.startTimeUs
            (secondary as LongArray)[index + 1] = entry.endTimeUs
        }
        // The sorted copy is kept apart so that secondary still pairs with primary by index. For
        // entries [0,5] and [2,3], secondary is [0,5,2,3] and tertiary is [0,2,3,5].
        val sortedTimes = (secondary as LongArray).copyOf((secondary as LongArray).size)
        this.tertiary = sortedTimes
        sortedTimes.sort()
    }

    // Kind 28 builds a named chain of values; any other kind builds a format for the given mime type.
    constructor(value: String, kind: Int) : this(null, null, null, kind) {
        when (kind) {
            28 -> {
                // One node serves as both head and tail. Printing starts at head.next, so the head
                // itself holds no value.
                val node = LinkedNode(0, false)
                secondary = node
                tertiary = node
                primary = value
            }
            else -> {
                val builder = FormatBuilder()
                // The container type is always video/mp2t. Only the sample type comes from the
                // argument, and both are normalized.
                builder.containerMimeType = HideSheetAction.normalizeMimeType("video/mp2t")
                builder.sampleMimeType = HideSheetAction.normalizeMimeType(value)
                primary = Format(builder)
            }
        }
    }

    constructor(session: Session, view: View) : this(null, null, view, 2) {
        val api = Build.VERSION.SDK_INT
        // API 34 and up get the V34 helper, API 33 the V33 helper, and older versions none.
        this.primary = if (api >= 34) ApiV34Helper() else if (api >= 33) ApiV33Helper() else null
        this.secondary = session
    }

    constructor(
        appStore: AppStore,
        scheduler: Scheduler,
        clientFactory: ClientFactory,
        environment: Environment,
        context: Context,
        storage: ConfigStorage,
        executor: ScheduledExecutorService,
    ) : this(null, null, executor, 6) {
        // The same set is handed to ClientImpl, so listeners added here are the ones the client
        // sees.
        val listeners = LinkedHashSet<Any?>()
        primary = listeners
        secondary = ClientImpl(appStore, scheduler, clientFactory, environment, context, listeners, storage, executor)
    }

    constructor(kind: Int) : this(null, null, null, kind) {
        when (kind) {
            27 -> {
                primary = AdapterBucket(0.toByte(), 22)
                secondary = AdapterBucket(0.toByte(), 22)
                tertiary = AdapterBucket(0.toByte(), 22)
            }
            else -> {
                val defaults = CodecDefaults.INSTANCE
                primary = HashSet<Any?>()
                secondary = defaults
            }
        }
    }

    constructor(factory: ExtractorFactory) : this(factory, null, null, 26)

    constructor(host: ContentHost) : this(null, null, null, 1) {
        tertiary = host
        primary = MultiPurposeHandler(3, this)
    }

    constructor(container: WidgetContainer) : this(ArrayList<Any?>(), MeasureRequest(), container, 3)

    constructor(context: Context) : this(context.applicationContext, Defaults.DEFAULT, HttpFactory(), 22)

    // Appends the silence and speed processors after the given ones.
    constructor(processors: Array<PairingSession>) : this(null, null, null, 15) {
        val silenceProcessor = StreamSet()
        val speedProcessor = SpeedProcessor()
        // Speed and pitch start at 1.0, and all formats start as NOT_SET until configured.
        speedProcessor.speed = 1.0f; speedProcessor.pitch = 1.0f
        val notSet = Anchor.NOT_SET
        speedProcessor.pendingInputFormat = notSet; speedProcessor.pendingOutputFormat = notSet
        speedProcessor.inputFormat = notSet; speedProcessor.outputFormat = notSet
        speedProcessor.outputBuffer = PairingSession.EMPTY_BUFFER; speedProcessor.buffer = PairingSession.EMPTY_BUFFER
        speedProcessor.pendingOutputSampleRate = -1
        // The array has two extra slots. With 3 given processors it has 5: silence at index 3 and
        // speed at index 4.
        val allProcessors = arrayOfNulls<PairingSession>(processors.size + 2)
        primary = allProcessors
        System.arraycopy(processors, 0, allProcessors, 0, processors.size)
        secondary = silenceProcessor; tertiary = speedProcessor
        allProcessors[processors.size] = silenceProcessor; allProcessors[processors.size + 1] = speedProcessor
    }

    constructor(decoder: Decoder, sink: FrameSink, filter: Filter) : this(filter, sink, decoder, 20)

    constructor(host: StreamHost) : this(null, null, host, 14) {
        // Stream events for the track are delivered on the handler created here.
        val handler = MediaUtil.createHandler(null) as Handler
        primary = handler
        val callback = ItemAdapter(this)
        secondary = callback
        host.audioTrack.registerStreamEventCallback(HandlerListener(1, handler), callback)
    }

    constructor(holder: CacheHolder, key: Key) : this(null, null, holder, 9) {
        primary = HashMap<Any?, Any?>()
        secondary = key
    }

    constructor(fragment: SettingsDialogFragment, placeholder: View, container: ViewGroup) :
        this(placeholder, container, fragment, 11)

    constructor(controller: EngineController, context: Context) : this(null, null, controller, 10) {
        // The context is held weakly, so this object does not keep it alive.
        primary = WeakReference(context)
        val listener = FollowAuthorBase(this)
        secondary = listener
        val handler = controller.clock.createHandler(controller.looper, null)
        context.registerDeviceIdChangeListener(HandlerListener(0, handler), listener)
    }

    @Throws(IOException::class)
    override fun probeFormat(): Boolean {
        val buffer = BufferUtil.rewind(primary as ByteBuffer)
        val options = tertiary as ProbeOptions
        if (buffer != null) {
            val probes = secondary as ArrayList<*>
            for (i in probes.indices) {
                val probe = probes[i] as ImageProbe
                // The buffer goes back to position 0 after every probe, even if it throws, so each
                // probe reads from the start. A null buffer or no match gives false.
                try {
                    if (probe.matches(buffer, options)) return true
                } finally {
                    buffer.position(0)
                }
            }
        }
        return false
    }

    fun measureWidget(container: WidgetContainer?, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = container!!.minWidth
        val minHeight = container.minHeight
        // Minimums are cleared while the size is set and restored afterwards, with negative values
        // restored as 0.
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        (tertiary as WidgetContainer).optimizationLevel = optimizationLevel
        (tertiary as WidgetContainer).updateHierarchy()
    }

    fun collectBarrierChildren(container: WidgetContainer) {
        (primary as ArrayList<Widget>).clear()
        for (i in container.children.indices) {
            val widget = container.children[i] as Widget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                (primary as ArrayList<Widget>).add(widget)
            }
        }
        // The dependency graph is marked dirty so it is rebuilt after the child set changes.
        container.dependencyGraph.dirty = true
    }

    override fun releaseResources() {
        // Body is intentionally empty.
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        // The buffer is rewound before the header is parsed.
        val buffer = BufferUtil.rewind(primary as ByteBuffer)
        return com.bumptech.glide.e_2.u(secondary as ArrayList<*>, buffer)
    }

    override fun bindTrackOutput(adjuster: ClockState?, provider: TrackOutputProvider?, idGenerator: OutputCallback?) {
        secondary = adjuster
        idGenerator!!.generateNewId()
        idGenerator.checkInitialized()
        // generateNewId has to run before checkInitialized and trackId. The format is written
        // right away so the output has it before any sample data arrives.
        val output = provider!!.track(idGenerator.trackId, 5)
        tertiary = output
        output.format(primary as Format)
    }

    override fun accept(target: Any?, element: Any?) {
        val map = target as MutableMap<Any?, Any?>
        val key = (tertiary as Mapper).apply(element)
        // Each key's collection is created once by the primary mapper and reused for later
        // elements with the same key.
        var collection = map[key] as MutableCollection<Any?>?
        if (collection == null) {
            collection = (primary as Mapper).apply(key) as MutableCollection<Any?>
            map[key] = collection
        }
        collection!!.add((secondary as Mapper).apply(element))
    }

    override fun writeSampleData(data: SampleBuffer?) {
        val adjuster = secondary as ClockState
        // This value means no time is known. The sample is dropped until both the sample time and
        // the offset are known.
        var sampleTimeUs = -9223372036854775807L
        // The timestamp and the offset are each read under the adjuster's lock, but in two
        // separate blocks, so they can come from different updates.
        synchronized(adjuster) {
            if (adjuster.lastUnadjustedTimestampUs != -9223372036854775807L) {
                sampleTimeUs = adjuster.lastUnadjustedTimestampUs + adjuster.timestampOffsetUs
            } else {
                sampleTimeUs = adjuster.firstSampleTimestampUs()
            }
        }
        val offsetAdjuster = secondary as ClockState
        val initialPosition: Long
        synchronized(offsetAdjuster) { initialPosition = offsetAdjuster.timestampOffsetUs }
        if (sampleTimeUs == -9223372036854775807L) return
        if (initialPosition == -9223372036854775807L) return
        // The format is re-sent only when the offset changes, so the output sees one format change
        // per new offset and not one per sample.
        if (initialPosition != (primary as Format).subsampleOffsetUs) {
            val builder = (primary as Format).buildUpon()
            builder.subsampleOffsetUs = initialPosition
            primary = Format(builder)
            (tertiary as TrackOutput).format(primary as Format)
        }
        val sampleSize = data!!.bytesLeft()
        (tertiary as TrackOutput).sampleData(sampleSize, data)
        (tertiary as TrackOutput).sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null)
    }

    override fun indexOfTimeUs(timeUs: Long): Int {
        val times = tertiary as LongArray
        val index = MediaUtil.binarySearchCeil(times, timeUs, false)
        // Indexes past the end of the sorted start and end times are reported as -1.
        return if (index < times.size) index else -1
    }

    override fun getTimeUs(index: Int): Long {
        Assertions.checkArgument(index >= 0)
        val times = tertiary as LongArray
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    // Cues without a line position are stacked from the bottom in the comparator's order.
    override fun getCuesAtTime(timeUs: Long): List<Cue> {
        val list = ArrayList<Cue>()
        val unpositioned = ArrayList<CueEntry>()
        for (i in (primary as List<CueEntry>).indices) {
            val index = i * 2
            // An entry is active from its start time inclusive up to its end time exclusive.
            if ((secondary as LongArray)[index] <= timeUs && timeUs < (secondary as LongArray)[index + 1]) {
                val entry = (primary as List<CueEntry>)[i]
                val cue = entry.cue
                if (cue.line == -3.4028235E38f) {
                    unpositioned.add(entry)
                } else {
                    list.add(cue)
                }
            }
        }
        Collections.sort(unpositioned, IndexComparator(2))
        for (i in unpositioned.indices) {
            val builder = (unpositioned[i] as CueEntry).cue.buildUpon()
            // The first cue in sorted order gets line -1, the next -2, and so on, each one line
            // further up.
            builder.line = -1 - i.toFloat()
            builder.lineType = 1
            list.add(builder.build())
        }
        return list
    }

    override fun size(): Int = (tertiary as LongArray).size

    fun routeByType(node: FocusRequester?, priority: Priority?) {
        val ordinal = priority!!.ordinal
        val first = primary as AdapterBucket
        val third = tertiary as AdapterBucket
        // Ordinal 0 goes to the first and third buckets, and 1 to the second and third. Ordinals 2
        // and 3 go to the third bucket when the node has a root, or else to the first or second
        // bucket. Any other ordinal throws.
        if (ordinal != 0) {
            val second = secondary as AdapterBucket
            when (ordinal) {
                1 -> {
                    second.add(node!!)
                    third.add(node)
                }
                2 -> if (node!!.root != null) third.add(node) else first.add(node)
                3 -> if (node!!.root != null) third.add(node) else second.add(node)
                else -> throw IllegalPhaseException(12)
            }
        } else {
            first.add(node!!)
            third.add(node)
        }
    }

    fun isUsableSource(node: FocusRequester?): Boolean {
        val hasNoRoot = if (node!!.root == null) 1 else 0
        val isQueued = if (!((primary as AdapterBucket).nodes as NodeSet).contains(node) &&
            !((secondary as AdapterBucket).nodes as NodeSet).contains(node)) 0 else 1
        // True only when the node has a root and is queued in the first or second bucket.
        return hasNoRoot == 0 && isQueued != 0
    }

    fun resolveFloatValue(expression: Expression?): Float {
        if (expression is StringExpression) {
            val key = expression.name()
            // Names in secondary win over those in primary. Unknown names and other expression
            // types give 0.
            if ((secondary as HashMap<String, Any?>).containsKey(key)) {
                return ((secondary as HashMap<String, Any?>)[key] as DigitalGuideCtaSelections).value()
            }
            val constants = primary as HashMap<String, Any?>
            if (constants.containsKey(key)) {
                return (constants[key] as Int).toFloat()
            }
        } else if (expression is NumberExpression) {
            return expression.value()
        }
        return 0.0f
    }

    fun getCurrentState(): ImageCanvas = (tertiary as ContentHost).state.canvas

    @Throws(IOException::class)
    override fun probeExtractorIndex(): Int {
        val buffer = BufferUtil.rewind(primary as ByteBuffer)
        val options = tertiary as ProbeOptions
        if (buffer != null) {
            val probes = secondary as ArrayList<*>
            for (i in probes.indices) {
                val probe = probes[i] as ImageProbe
                val orientation: Int
                try {
                    orientation = probe.orientationOf(buffer, options)
                } finally {
                    buffer.position(0)
                }
                // -1 means the probe could not tell; the first other value wins.
                if (orientation != -1) return orientation
            }
        }
        return -1
    }

    override fun hideOnError(error: Throwable?) {
        (primary as View).visibility = View.GONE
    }

    fun getPosition(): Long {
        val input = tertiary as Position?
        return input?.position ?: -1L
    }

    fun getDuration(): Long = (tertiary as ContentHost).state.duration

    // Picks the first extractor that recognises the stream, unless one was already chosen.
    @Throws(ExtractorException::class)
    fun openExtractor(
        dataSource: CacheHolderSource?,
        uri: Uri?,
        map: Map<String, String>?,
        startPosition: Long,
        length: Long,
        output: RecipeSelections?,
    ) {
        val input = Position(dataSource, startPosition, length)
        tertiary = input
        // The input position is replaced on every call, but extractor selection and init run only
        // until an extractor has been chosen; later calls reuse it without sniffing.
        if (secondary != null) return
        val extractors = (primary as ExtractorFactory).createExtractors(uri, map)
        Preconditions.checkNonnegative(extractors.size, "expectedSize")
        val failures = ArrayBuilder(extractors.size)
        // A single candidate is taken without sniffing. An empty list skips the loop and ends in
        // the exception below with an empty name list.
        if (extractors.size == 1) {
            secondary = extractors[0]
        } else {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        secondary = extractor
                        input.peekPosition = 0
                        break
                    }
                    // Failures are gathered only from extractors that sniffed and declined; one
                    // that hit end of input adds nothing.
                    failures.addAll(extractor.sniffFailures())
                } catch (e: EOFException) {
                    // The input ended while sniffing; move on to the next extractor.
                } catch (e: Throwable) {
                    // A failed sniff must leave the read position where it started. Peeking is
                    // reset before rethrowing so the input stays usable.
                    Assertions.checkState(secondary != null || input.position == startPosition)
                    input.peekPosition = 0
                    throw e
                }
                // After each candidate the peek position goes back to 0, so the next extractor
                // sniffs from the start of the stream.
                Assertions.checkState(secondary != null || input.position == startPosition)
                input.peekPosition = 0
            }
            if (secondary == null) {
                val joiner = FcmTokenCallback(", ", 2)
                val iterator = Preconditions.transform(FrozenList.copyOf(extractors), ExtractorNameFunction(17)).iterator()
                val builder = StringBuilder()
                joiner.appendTo(builder, iterator)
                val message = "None of the available extractors (" + builder.toString() + ") could read the stream."
                uri!!::class.java
                val failureList = failures.build()
                throw ExtractorException(message, failureList)
            }
        }
        (secondary as Extractor).init(output)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Only 200 counts as success. Any other status, other 2xx codes included, goes to the
        // error callback.
        if (response.code() == 200) {
            (primary as () -> Any?).invoke()
        } else {
            val error = Throwable("Failed to send grill command ${tertiary as SendCommandRequest}")
            (secondary as Function1<Throwable, Unit>).invoke(error)
        }
    }

    fun hasPendingEntries(): Boolean {
        // True when any of the three buckets still holds nodes.
        return !(((primary as AdapterBucket).nodes as NodeSet).isEmpty() &&
            ((tertiary as AdapterBucket).nodes as NodeSet).isEmpty() &&
            ((secondary as AdapterBucket).nodes as NodeSet).isEmpty())
    }

    fun measureChild(measureType: Int, widget: Widget, strategy: MeasureStrategy?): Boolean {
        val behaviors = widget.dimensionBehaviors
        val horizontal = behaviors[0]
        val request = secondary as MeasureRequest
        request.horizontalBehavior = horizontal
        request.verticalBehavior = behaviors[1]
        request.horizontalDimension = widget.getWidth()
        request.verticalDimension = widget.getHeight()
        request.measuredNeedsSolverPass = false
        request.measureStrategy = measureType
        val horizontalMatch = if (request.horizontalBehavior == 3) 1 else 0
        val verticalMatch = if (request.verticalBehavior == 3) 1 else 0
        val horizontalRatio = if (horizontalMatch != 0 && widget.dimensionRatio > 0.0f) 1 else 0
        val verticalRatio = if (verticalMatch != 0 && widget.dimensionRatio > 0.0f) 1 else 0
        val defaults = widget.matchConstraintDefaults
        // A dimension with behaviour 3, a positive ratio and match default 4 is measured with
        // behaviour 1 instead.
        if (horizontalRatio != 0 && defaults[0] == 4) request.horizontalBehavior = 1
        if (verticalRatio != 0 && defaults[1] == 4) request.verticalBehavior = 1
        strategy!!.measure(widget, request)
        widget.setWidth(request.measuredWidth)
        widget.setHeight(request.measuredHeight)
        widget.hasBaseline = request.measuredHasBaseline
        widget.setBaselineDistance(request.measuredBaseline)
        // The strategy is reset to 0 after the measure pass.
        request.measureStrategy = 0
        return request.measuredNeedsSolverPass
    }

    fun unregisterSession(token: Token?) {
        // The token must have been registered. An unknown token throws here, before any reference
        // count changes.
        val key = (primary as HashMap<Token?, Key?>).remove(token)!!
        val entry = (tertiary as CacheHolder).loadingStates.get(key) as CacheEntry?
        if (entry != null) {
            // A missing cache entry is ignored. The count is decremented under the entry's own
            // lock.
            synchronized(entry) { entry.refCount-- }
        }
    }

    fun removeCodec(codec: MediaCodec?) {
        // The controller is told only about codecs that were tracked here.
        if ((primary as HashSet<MediaCodec?>).remove(codec)) {
            if (tertiary != null) {
                (tertiary as LoudnessCodecController).removeMediaCodec(codec!!)
            }
        }
    }

    // Replaces the loudness controller and re-adds the tracked codecs, dropping those it rejects.
    fun resetLoudnessController(sessionId: Int) {
        // The old controller is closed and cleared before a new one is created for the session.
        if (tertiary != null) {
            (tertiary as LoudnessCodecController).close()
            tertiary = null
        }
        val controller = LoudnessCompat.create(sessionId, CodecCallback(this))
        tertiary = controller
        val iterator = (primary as HashSet<MediaCodec>).iterator()
        while (iterator.hasNext()) {
            // Codecs the new controller rejects are dropped from the set, so removeCodec never
            // passes them to it later.
            if (!controller.addMediaCodec(iterator.next())) {
                iterator.remove()
            }
        }
    }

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
                val text = builder.append(" }").toString()
                return text
            }
            28 -> {
                // Joins the chained values; arrays are printed with their contents.
                val builder = StringBuilder(32)
                builder.append(primary as String)
                builder.append('{')
                var node = (secondary as LinkedNode).next as LinkedNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    builder.append(separator)
                    if (value != null && value::class.java.isArray) {
                        // An array is wrapped before deepToString and the outer brackets are cut
                        // off. For int[]{1, 2}, "[[1, 2]]" becomes "[1, 2]", and the result reads
                        // like "name{a, [1, 2]}".
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as LinkedNode?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    fun setCurrentState(canvas: ImageCanvas?) {
        (tertiary as ContentHost).state.canvas = canvas
    }

    fun setOnChangeListener(density: Density?) {
        (tertiary as ContentHost).state.density = density
    }

    fun setErrorListener(padding: Padding?) {
        (tertiary as ContentHost).state.padding = padding
    }

    fun setDuration(duration: Long) {
        (tertiary as ContentHost).state.duration = duration
    }

    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        // The buffer is rewound first so decoding starts from the first byte.
        val buffer = BufferUtil.rewind(primary as ByteBuffer)
        return BitmapDecoder.decode(ByteBufferSource(buffer), options, this)
    }

    override fun cancelTask(task: Cancellable?) {
        val registry = primary as TaskRegistry
        val key = secondary as String
        val future = tertiary as ScheduledFuture<*>
        // The key is removed under the registry's lock. cancel(false) does not interrupt a task
        // that is already running.
        synchronized(registry.pending) {
            registry.pending.remove(key)
        }
        future.cancel(false)
    }

    override fun onFailure(token: IMqttToken?, error: Throwable?) {
        when (kind) {
            23 -> {
                val forest = Timber.a
                forest.debug("[MQTT] Failed to connect")
                if (error != null) {
                    forest.debug(error.stackTraceToString())
                }
                val manager = primary as MqttManager
                // Pending connect timeouts are cancelled and the connecting flag is cleared before
                // the caller hears of the failure.
                manager.mainHandler.removeCallbacksAndMessages(null)
                manager.connectionState = ConnectionState.ERROR
                manager.reconnecting.set(false)

                // Check for DNS resolution failures
                var currentException: Throwable? = error
                // The cause chain is walked, and only the first UnknownHostException schedules a
                // retry, so a failure gets at most one delayed reconnect.
                while (currentException != null) {
                    if (currentException is UnknownHostException) {
                        // Math.random() is in [0, 1), so the delay falls between 2000 and 3999 ms.
                        val retryDelay = (Math.random() * 2000).toLong() + 2000L
                        Timber.a.warn("[MQTT] DNS resolution failed, scheduling retry in ${retryDelay}ms")
                        manager.retryHandler.postDelayed(MqttReconnectTask(manager, 4), retryDelay)
                        break
                    }
                    currentException = currentException.cause
                }

                // Lowercasing with Locale.ROOT keeps the matching independent of the device
                // locale. A null message becomes empty and matches nothing.
                val errorMessage = error?.message?.lowercase(Locale.ROOT) ?: ""
                if (errorMessage.contains("websocket", false) ||
                    errorMessage.contains("incorrect upgrade", false) ||
                    errorMessage.contains("handshake", false)
                ) {
                    Timber.a.warn("[MQTT] WebSocket handshake failed - likely expired/invalid signed URL, will retry with fresh URL on next reconnect attempt")
                    // Resetting the creation time to zero marks the signed URL as stale.
                    manager.timestamp = 0L
                }

                (tertiary as Function1<Throwable, Unit>).invoke(error ?: Exception("Unknown error"))
            }
            else -> {
                val manager = primary as MqttManager
                val lock = manager.subscriptionLock
                val topic = tertiary as String
                lock.lock()
                try {
                    // A failed unsubscribe only clears the pending mark; the topic stays in
                    // subscribedTopics.
                    manager.pendingUnsubscribes.remove(topic)
                } finally {
                    lock.unlock()
                }
            }
        }
    }

    override fun onSuccess(token: IMqttToken?) {
        when (kind) {
            23 -> {
                val onConnected = secondary as () -> Any?
                Timber.a.debug("[MQTT] Successful connection")

                try {
                    val manager = primary as MqttManager
                    val connectionLock = manager.clientLock
                    // Everything up to the state change runs under connectionLock. onConnected is
                    // posted to the main looper rather than run while the lock is held.
                    connectionLock.lock()
                    try {
                        manager.reconnecting.set(false)
                        val disconnectedBufferOptions = DisconnectedBufferOptions()
                        // Up to 5000 messages are buffered while disconnected, and the oldest are
                        // dropped once the buffer is full.
                        disconnectedBufferOptions.setBufferEnabled(true)
                        disconnectedBufferOptions.setDeleteOldestMessages(true)
                        disconnectedBufferOptions.setPersistBuffer(true)
                        disconnectedBufferOptions.setBufferSize(5000)
                        manager.client?.setBufferOpts(disconnectedBufferOptions)

                        if (manager.networkCallback == null) {
                            manager.registerNetworkCallback()
                        }
                        manager.scheduleTokenRefresh()

                        val list: List<String> = try {
                            GrillCache.getTopics()
                        } catch (e: Exception) {
                            Timber.a.error(e, "[MQTT] Error getting grill topics, proceeding without subscriptions")
                            emptyList()
                        }

                        val forest = Timber.a
                        forest.debug("[MQTT] Will subscribe to ${list.size} grill topics")

                        val sessionPresent = token?.sessionPresent ?: false
                        // When the broker kept the session, the local topic set is left as it is
                        // and nothing is resubscribed.
                        if (sessionPresent) {
                            forest.debug("[MQTT] Session present - subscriptions restored by broker, skipping full resubscription")
                            Handler(Looper.getMainLooper()).post(InvokeRunnable(1, onConnected))
                        } else {
                            forest.debug("[MQTT] No session present - performing full resubscription")
                            manager.subscribedTopics.clear()
                            try {
                                manager.subscribeAll(list, SubscribeCompletion { onConnected.invoke() })
                            } catch (e: Exception) {
                                Timber.a.error(e, "[MQTT] Error during subscription setup, calling success anyway")
                                Handler(Looper.getMainLooper()).post(InvokeRunnable(2, onConnected))
                            }
                        }
                        // CONNECTED is set even when subscription setup failed and was caught. It
                        // is skipped only if an exception reaches the outer catch.
                        manager.connectionState = ConnectionState.CONNECTED
                    } finally {
                        connectionLock.unlock()
                    }
                } catch (e: Exception) {
                    // Whatever fails, onConnected is still posted so the caller is not left
                    // waiting.
                    Timber.a.error(e, "[MQTT] Critical error in connection success handler, calling success callback anyway")
                    Handler(Looper.getMainLooper()).post(InvokeRunnable(3, onConnected))
                }
            }
            else -> {
                val manager = primary as MqttManager
                val lock = manager.subscriptionLock
                val topic = tertiary as String
                lock.lock()
                try {
                    // Both sets are updated under the same lock. The action runs after unlocking.
                    manager.pendingUnsubscribes.remove(topic)
                    manager.subscribedTopics.remove(topic)
                } finally {
                    lock.unlock()
                }
                (secondary as () -> Any?).invoke()
            }
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // The failure is mapped before it reaches the error callback.
        val error = FoundationApi.wrapNetworkError(t)
        (secondary as Function1<Throwable, Unit>).invoke(error)
    }

    // Replaces the placeholder view with the inflated media route button at the same position.
    override fun onSuccess(result: Any?) {
        val view = result as View
        val placeholder = primary as View
        // Missing layout params throw before the view hierarchy is touched.
        val layoutParams = placeholder.layoutParams
            ?: throw IllegalStateException("The media route button placeholder missing layout params.")
        view.id = R.id.media_route_button
        view.layoutParams = layoutParams

        val container = secondary as ViewGroup
        // The index is read before removal so the button takes the placeholder's slot and sibling
        // order is unchanged.
        val indexOfChild = container.indexOfChild(placeholder)
        container.removeView(placeholder)
        container.addView(view, indexOfChild)
        view.visibility = View.VISIBLE
        (tertiary as SettingsDialogFragment).presenter.bindView(view, true)
    }
}
