/*
 * Holds four loosely typed slots (first, second, third, number) whose meaning is fixed by the
 * constructor that ran and recorded in kind, and every method reads the slots as the types that
 * role stores. Kind 0 is a shared client that hands each message to the Connection in third and
 * swaps in a new Connection when the current one refuses it. Kind 1 wraps a Paint and maps integer
 * codes to cap, join, style and blend settings. Kind 5 holds barcode columns that pruneColumns
 * cleans and toString prints as a grid. Kind 4 captures a navigation entry's id, destination,
 * arguments and saved state, and the remaining roles keep a handler thread with a count or
 * frame-metric buckets. Calling a method meant for another role fails in its casts.
 */
package app.messaging

import android.content.Context
import android.graphics.Paint
import android.graphics.Shader
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.SparseIntArray
import androidx.recyclerview.widget.E0_2
import barcode.Bounds
import barcode.IndicatorColumn
import checks.StateChecks
import com.google.android.gms.internal.measurement.b2_2
import drawing.DrawingPaint
import errors.MissingKeyErrors
import graphics.ColorFilterWrapper
import graphics.GraphicsConversions
import java.util.Formatter
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.math.max
import kotlin.math.round
import metrics.FrameMetricsListener
import model.Element
import navigation.BackStackEntry
import scan.Column
import state.SavedStateReads
import tasks.Task
import threads.LabeledThreadFactory

class MessengerIpcClient : DrawingPaint {
    /**
     * Set once per constructor; among the methods only toString branches on it, printing the
     * column grid for 5 and the default text otherwise.
     */
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Integer slot whose use depends on the role: open count for the handler thread, the last
     * blend code for a Paint wrapper, the column count for kind 5, the destination id for kind 4,
     * and the flags for kind 3.
     */
    @JvmField
    var number: Int = 0

    /**
     * Sets only kind, so every slot keeps its default of null or 0; the Char argument is never
     * read and serves to keep this overload apart from the single-Int constructor.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    /**
     * Keeps the application context rather than the one passed in, so a shared client built from
     * an Activity does not hold that Activity; the Connection is given this client and the count
     * starts at 1.
     */
    constructor(context: Context, executor: ScheduledExecutorService) {
        kind = 0
        third = Connection(this)
        number = 1
        second = executor
        first = context.applicationContext
    }

    constructor(firstElement: Element, secondElement: Element, thirdElement: Element, number: Int) {
        kind = 6
        first = firstElement
        second = secondElement
        third = thirdElement
        this.number = number
    }

    /**
     * The entry's delegate supplies the arguments, and the object built by b2_2.j from an empty
     * pair list is stored in third before the saved-state controller writes into it, so what save
     * writes can be reached through third.
     */
    constructor(entry: BackStackEntry, destinationId: Int) {
        kind = 4
        first = entry.id
        number = destinationId
        val delegate = entry.delegate
        second = delegate.arguments()
        val bundle = b2_2.j(*arrayOf<Pair<String, Any?>>())
        third = bundle
        delegate.savedStateController.save(bundle)
    }

    /**
     * Allocates the column count read from metadata.b plus 2 slots; toString treats index 0 and
     * index count + 1 as the outer columns with the data columns between them, so a count of 3
     * gives an array of 5.
     */
    constructor(metadata: E0_2, bounds: Bounds) {
        kind = 5
        first = metadata
        val columnCount = metadata.b
        number = columnCount
        third = bounds
        second = arrayOfNulls<Column>(columnCount + 2)
    }

    /**
     * number starts at 3, so setBlendMode2(3) before any other blend call returns without touching
     * the Paint.
     */
    constructor(paint: Paint) {
        kind = 1
        first = paint
        number = 3
    }

    /**
     * Rebuilds the kind-4 state from the nav-entry-state keys; a missing id is reported through
     * MissingKeyErrors and then raises NullPointerException, while the other three keys are read
     * through SavedStateReads.
     */
    constructor(state: Bundle) {
        kind = 4
        val string = state.getString("nav-entry-state:id")
        if (string == null) {
            MissingKeyErrors.keyNotFound("nav-entry-state:id")
            throw NullPointerException()
        }
        first = string
        number = SavedStateReads.readInt(state, "nav-entry-state:destination-id")
        second = SavedStateReads.readBundle(state, "nav-entry-state:args")
        third = SavedStateReads.readBundle(state, "nav-entry-state:saved-state")
    }

    /**
     * The Byte argument only separates this overload. Kind 9 gets a fresh lock object in third,
     * which ensureHandler and post2 synchronize on; every other kind gets it in first, the slot
     * release locks.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                number = 0
                third = Any()
            }
            else -> {
                first = Any()
                second = null
                third = null
                number = 0
            }
        }
    }

    /**
     * first holds nine SparseIntArray slots, all null at the start, and incrementBucket does
     * nothing when handed a null slot.
     */
    constructor(flags: Int) {
        kind = 3
        first = arrayOfNulls<SparseIntArray>(9)
        second = ArrayList<Any>()
        third = FrameMetricsListener(this)
        number = flags
    }

    /**
     * Works on one indicator column of a kind-5 instance and does nothing for null. It calls c()
     * on every codeword, runs removeInvalid, then walks the codeword indexes between the top and
     * bottom bound. A codeword with the current row number adds to that row's height, one with the
     * next row number starts the next row, and a larger jump is kept only when it is in range and
     * no codeword lies within the scaled jump distance above it.
     */
    fun pruneColumns(column: Column?) {
        if (column != null) {
            val indicator = column as IndicatorColumn
            val codewords = indicator.codewords as Array<E0_2?>
            for (codeword in codewords) {
                if (codeword != null) {
                    codeword.c()
                }
            }
            val metadata = first as E0_2
            indicator.removeInvalid(codewords, metadata)
            val bounds = indicator.bounds as Bounds
            val isLeft = indicator.isLeft
            // The left indicator reads the left corners of the bounds and the right indicator the
            // right corners.
            val top = if (isLeft) bounds.topLeft else bounds.topRight
            val bottom = if (isLeft) bounds.bottomLeft else bounds.bottomRight
            val firstRow = indicator.toCodewordIndex(top.y.toInt())
            val lastRow = indicator.toCodewordIndex(bottom.y.toInt())
            // barcodeRow starts at -1, so a first codeword with row 0 has difference 1 and is
            // accepted as the next row.
            var barcodeRow = -1
            var maxRowHeight = 1
            var currentRowHeight = 0
            // lastRow is exclusive, so the codeword at the bottom bound's own index is never
            // examined.
            for (row in firstRow until lastRow) {
                val codeword = codewords[row]
                if (codeword != null) {
                    val rowNumber = codeword.f
                    var rowDifference = rowNumber - barcodeRow
                    if (rowDifference == 0) {
                        currentRowHeight++
                    } else {
                        if (rowDifference == 1) {
                            // maxRowHeight is the tallest row seen so far, counted as codewords
                            // that shared one row number, and it never drops below 1.
                            maxRowHeight = max(maxRowHeight, currentRowHeight)
                            barcodeRow = codeword.f
                        } else {
                            // drop codewords whose row number cannot follow the previous one
                            if (rowDifference < 0 || rowNumber >= metadata.f || rowDifference > row) {
                                codewords[row] = null
                                continue
                            }
                            // Scales the jump by the row height beyond 2: with maxRowHeight 4, a
                            // jump of 3 rows becomes 6 codeword positions to search.
                            if (maxRowHeight > 2) {
                                rowDifference *= maxRowHeight - 2
                            }
                            // A jump that reaches back past index 0 counts as found at once;
                            // otherwise the loop scans the positions above, for example rows 9
                            // down to 4 for row 10 with a distance of 6, and any codeword there
                            // makes this one be dropped.
                            var closePreviousFound = rowDifference >= row
                            var offset = 1
                            while (offset <= rowDifference && !closePreviousFound) {
                                closePreviousFound = codewords[row - offset] != null
                                offset++
                            }
                            if (closePreviousFound) {
                                codewords[row] = null
                                continue
                            }
                            barcodeRow = codeword.f
                        }
                        // Whenever the row number changes, the height counter restarts at 1 for
                        // this codeword.
                        currentRowHeight = 1
                    }
                }
            }
        }
    }

    /**
     * Creates the handler thread at most once, under the lock in third, with the handler in first
     * and the thread in second. It throws while the count in number is 0 or less, and a null third
     * raises NullPointerException before the lock is taken.
     */
    fun ensureHandler() {
        synchronized(third!!) {
            if ((first as Handler?) == null) {
                if (number <= 0) {
                    throw IllegalStateException("CameraThread is not open")
                }
                val handlerThread = HandlerThread("CameraThread")
                second = handlerThread
                handlerThread.start()
                first = Handler((second as HandlerThread).looper)
            }
        }
    }

    /**
     * Holds the same lock across creation and posting, so two callers cannot both start a thread;
     * the nested lock inside ensureHandler does not deadlock because JVM monitors are reentrant.
     */
    fun post2(runnable2: Runnable) {
        synchronized(third!!) {
            ensureHandler()
            (first as Handler).post(runnable2)
        }
    }

    /**
     * Reverses setStrokeCap2: ROUND gives 1, SQUARE gives 2, and BUTT or anything else gives 0.
     */
    fun getStrokeCapMode(): Int {
        val cap = (first as Paint).strokeCap
        if (cap == Paint.Cap.ROUND) {
            return 1
        }
        if (cap == Paint.Cap.SQUARE) {
            return 2
        }
        return 0
    }

    /**
     * Reverses setStrokeJoin2: BEVEL gives 2, ROUND gives 1, and MITER gives 0, so a round trip
     * keeps the join.
     */
    fun getStrokeJoinMode(): Int {
        val join = (first as Paint).strokeJoin
        if (join == Paint.Join.BEVEL) {
            return 2
        }
        if (join == Paint.Join.ROUND) {
            return 1
        }
        return 0
    }

    /**
     * Locks first and fails through StateChecks unless the count is positive; only the decrement
     * that reaches 0 quits the HandlerThread held in third and clears third and second, while
     * earlier calls just lower the count.
     */
    fun release() {
        synchronized(first!!) {
            StateChecks.checkState(number > 0)
            if (--number == 0) {
                val handlerThread = third as HandlerThread?
                if (handlerThread != null) {
                    handlerThread.quit()
                    third = null
                    second = null
                }
            }
        }
    }

    fun setAlpha2(alpha: Float) {
        // Scales alpha from 0..1 to 0..255 with ties going to the even integer, so 0.5 gives 127.5
        // and then 128; values outside 0..1 are not clamped here.
        val value = round(alpha * 255.0f).toInt()
        (first as Paint).setAlpha(value)
    }

    fun setBlendMode2(value: Int) {
        // Repeating the cached code is a no-op, so the Paint is converted and updated only when
        // the code changes.
        if (number == value) {
            return
        }
        number = value
        val mode = GraphicsConversions.toBlendMode(value)
        (first as Paint).setBlendMode(mode)
    }

    fun setColor2(color: Long) {
        val argb = GraphicsConversions.toArgb(color)
        (first as Paint).setColor(argb)
    }

    /**
     * Records the wrapper in third and hands its native filter to the Paint; a null wrapper clears
     * the Paint's filter.
     */
    fun setColorFilter2(filterWrapper: ColorFilterWrapper?) {
        third = filterWrapper
        val filter = filterWrapper?.nativeFilter
        (first as Paint).setColorFilter(filter)
    }

    fun setFilterBitmap2(filterBitmap: Int) {
        (first as Paint).setFilterBitmap(filterBitmap != 0)
    }

    /**
     * Records the shader in second as well as setting it on the Paint; null clears both.
     */
    fun setShader2(shader: Shader?) {
        second = shader
        (first as Paint).setShader(shader)
    }

    /**
     * Codes 0, 1 and 2 select BUTT, ROUND and SQUARE; any other code falls back to BUTT.
     */
    fun setStrokeCap2(strokeCap: Int) {
        var cap = Paint.Cap.BUTT
        if (strokeCap != 0) {
            if (strokeCap != 1) {
                if (strokeCap == 2) {
                    cap = Paint.Cap.SQUARE
                }
            } else {
                cap = Paint.Cap.ROUND
            }
        }
        (first as Paint).setStrokeCap(cap)
    }

    fun setStrokeJoin2(strokeJoin: Int) {
        // 1 selects ROUND and 2 selects BEVEL; 0 and every other code give MITER.
        val join = if (strokeJoin != 0) (if (strokeJoin != 1) (if (strokeJoin != 2) Paint.Join.MITER else Paint.Join.BEVEL) else Paint.Join.ROUND) else Paint.Join.MITER
        (first as Paint).setStrokeJoin(join)
    }

    fun setStrokeWidth2(strokeWidth: Float) {
        (first as Paint).setStrokeWidth(strokeWidth)
    }

    /**
     * Only 1 selects STROKE; every other value gives FILL.
     */
    fun setStyle2(style: Int) {
        val paintStyle = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
        (first as Paint).setStyle(paintStyle)
    }

    /**
     * Synchronized on the client, so only one thread at a time can test the Connection and replace
     * it; the queued message is logged when the debug level, 3, is enabled for the tag.
     */
    @Synchronized
    fun enqueue(message: Message): Task<*> {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing " + message.toString())
        }
        // a connection that no longer accepts requests is replaced by a fresh one
        if (!(third as Connection).tryEnqueue(message)) {
            // The replacement's tryEnqueue result is not checked, and the message's task is
            // returned either way.
            val connection = Connection(this)
            third = connection
            connection.tryEnqueue(message)
        }
        return message.taskSource.task
    }

    /**
     * For kind 5, prints one line per codeword index, starting with CW and the index, followed by
     * one cell for each of the number + 2 columns. Each cell shows a codeword's f and e values or
     * blanks when the column or codeword is empty. The line count comes from column 0, or from the
     * last column when column 0 is null.
     */
    override fun toString(): String {
        when (kind) {
            5 -> {
                val columns = second as Array<Column?>
                var column = columns[0]
                val count = number
                if (column == null) {
                    column = columns[count + 1]
                }
                // Returning inside use still closes the Formatter, after toString has produced the
                // text.
                Formatter().use { formatter ->
                    for (row in 0 until (column!!.codewords as Array<E0_2?>).size) {
                        formatter.format("CW %3d:", row)
                        for (index in 0 until count + 2) {
                            val current = columns[index]
                            if (current == null) {
                                formatter.format("    |   ")
                            } else {
                                val codeword = (current.codewords as Array<E0_2?>)[row]
                                if (codeword == null) {
                                    formatter.format("    |   ")
                                } else {
                                    formatter.format(" %3d|%3d", codeword.f, codeword.e)
                                }
                            }
                        }
                        formatter.format("%n")
                    }
                    return formatter.toString()
                }
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: MessengerIpcClient? = null

        @JvmField
        var handlerThread: HandlerThread? = null

        @JvmField
        var handler: Handler? = null

        @JvmField
        var lastInstance: MessengerIpcClient? = null

        // counts a duration in nanoseconds into its bucket, rounded to the nearest millisecond
        @JvmStatic
        fun incrementBucket(array: SparseIntArray?, duration: Long) {
            if (array != null) {
                // Adding 500000 before dividing rounds to the nearest millisecond: 1499999 ns
                // lands in bucket 1 and 1500000 ns in bucket 2; a negative duration is computed
                // but never counted.
                val bucket = ((500000L + duration) / 1000000L).toInt()
                if (duration >= 0L) {
                    array.put(bucket, array.get(bucket) + 1)
                }
            }
        }

        @JvmStatic
        fun getInstance(context: Context): MessengerIpcClient {
            synchronized(MessengerIpcClient::class.java) {
                if (instance == null) {
                    instance = MessengerIpcClient(
                        context,
                        Executors.unconfigurableScheduledExecutorService(
                            Executors.newScheduledThreadPool(1, LabeledThreadFactory("MessengerIpcClient"))
                        )
                    )
                }
                return instance!!
            }
        }
    }
}
