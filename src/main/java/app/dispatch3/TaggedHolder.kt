/*
 * A single class whose behavior depends on what its stored target object is, with each method
 * casting that target to the type it needs. The targets are a View for keyboard and focus work, a
 * MutableStateFlow for state transitions, a Layout for line and span queries, a BoundArgs for
 * SQLite binding, a StackFrameFactory for thread snapshots, a Reed-Solomon decoder for byte
 * correction, and a Compose layout object for OkHttp callbacks. No method checks kind before
 * casting, so calling a method that does not match the target's type throws ClassCastException.
 */
package app.dispatch3

import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import com.google.zxing.ChecksumException as ChecksumError
import datastore.Closed
import datastore.Data
import datastore.ReadError
import datastore.State
import datastore.Uninitialized
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder as ErrorCorrector
import focus.ViewRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import measurement.NetworkCallback
import measurement.NetworkResponseHandler
import com.google.zxing.common.reedsolomon.GenericGF as GaloisField
import com.google.zxing.common.reedsolomon.ReedSolomonException as ReedSolomonError
import room.BoundArgs
import androidx.sqlite.db.SupportSQLiteProgram as Program
import androidx.sqlite.db.SupportSQLiteQuery as Query
import app.stacktrace.StackFrameFactory
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber

class TaggedHolder : Query, Callback, NetworkCallback, io.sentry.android.replay.util.h_2 {
    // Roles 6, 10, 23, 26 and the menu, dismiss, scan-result, grid-layout, composition and JSON-buffer roles (AppCompat, ViewPager2, Material, Sentry, zxing-android-embedded, Leanback, Compose and JSON reader internals) are left out: the served libraries run their own.

    @JvmField
    val kind: Int
    /**
     * The one object every method casts; its runtime type decides which methods may be called on
     * this instance.
     */
    @JvmField
    val target: Any?

    constructor(what: Int) {
        kind = what
        // Only kinds 11, 14 and 24 get their own target. Every other kind, including unknown
        // ones, gets an ErrorCorrector over the MaxiCode Galois field.
        target = when (what) {
            11 -> HashSet<Any?>()
            14 -> MutableStateFlow<State>(Uninitialized)
            24 -> io.sentry.transport.p_2()
            else -> ErrorCorrector(GaloisField.MAXICODE_FIELD_64)
        }
    }

    /**
     * Stores kind and target exactly as given, so the caller is responsible for making them agree.
     */
    constructor(what: Int, wrap: Any?) {
        kind = what
        target = wrap
    }

    /**
     * Always yields kind 15 around a fresh AtomicBoolean holding the given flag.
     */
    constructor(flag: Boolean) {
        kind = 15
        target = AtomicBoolean(flag)
    }

    companion object {
        @JvmStatic
        fun obtainCollectionItem(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): TaggedHolder =
            TaggedHolder(1, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected))
    }

    /**
     * A null target makes this a no-op; flags 0 requests a plain hide with no extra conditions.
     */
    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            val imm = view.context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Text editors, or any view in edit mode, take focus themselves; otherwise the window's
     * current focus holder is used, falling back to the content root when nothing is focused.
     */
    fun restoreFocus() {
        val anchor = target as View?
        if (anchor != null) {
            val focused = if (anchor.isInEditMode || anchor.onCheckIsTextEditor()) {
                anchor.requestFocus()
                anchor
            } else {
                anchor.rootView.findFocus()
            }
            val fallbackRoot = focused ?: anchor.rootView.findViewById(android.R.id.content)
            // Nothing is posted unless the chosen view's window currently has focus.
            if (fallbackRoot != null && fallbackRoot.hasWindowFocus()) {
                fallbackRoot.post(ViewRunnable(fallbackRoot, 1))
            }
        }
    }

    /**
     * update re-runs the lambda until its compare-and-set succeeds, so concurrent callers cannot
     * overwrite each other. ReadError and Uninitialized accept any new state, and Closed accepts
     * none. Data accepts only a strictly newer version: with baseline version 3, a finish at
     * version 3 is dropped and one at version 4 replaces it.
     */
    @Suppress("UNCHECKED_CAST")
    fun setState(finish: State) {
        val latch = target as MutableStateFlow<State>
        latch.update { baseline ->
            when (baseline) {
                is ReadError, Uninitialized -> finish
                // only move forward to a newer version
                is Data -> if (finish.version <= baseline.version) baseline else finish
                is Closed -> baseline
            }
        }
    }

    /**
     * Returns a snapshot that a concurrent setState may already have replaced.
     */
    fun getState(): State {
        val latch = target as MutableStateFlow<*>
        return latch.value as State
    }

    fun collectThreads(
        protagonist: MutableMap<Thread, Array<StackTraceElement>>,
        excludeThreadIds: ArrayList<Long>?,
        detachOnly: Boolean,
        maxStackLen: Boolean
    ): ArrayList<io.sentry.protocol.D_2>? {
        val current = Thread.currentThread()
        // The empty check runs before the current thread is added, so an empty map yields null
        // rather than a one-thread list.
        if (protagonist.isEmpty()) return null

        val out = ArrayList<io.sentry.protocol.D_2>()
        // This writes into the caller's map, so the current thread stays in it after the call.
        if (!protagonist.containsKey(current)) {
            protagonist[current] = current.stackTrace
        }

        for ((entry, frames) in protagonist.entries) {
            val isCurrent = entry == current
            // When detachOnly is true, every entry gets false. Otherwise the current thread always
            // gets true and other threads get true only when their id is in excludeThreadIds, so a
            // null list leaves them all false.
            val skip = if (isCurrent) {
                !detachOnly
            } else {
                excludeThreadIds != null && excludeThreadIds.contains(entry.id) && !detachOnly
            }

            val info = io.sentry.protocol.D_2().apply {
                c = entry.name
                b = entry.priority
                a = entry.id
                g = entry.isDaemon
                d = entry.state.name
                e = skip
            }

            // The target is cast to StackFrameFactory only in this branch, so with maxStackLen
            // false any target works.
            if (maxStackLen) {
                val maxGroups = (target as StackFrameFactory).getStackFrames(frames, false)
                // A frame group is attached only when getStackFrames returns a non-empty result.
                if (maxGroups != null && !maxGroups.isEmpty()) {
                    val grp = io.sentry.protocol.B_2(maxGroups)
                    grp.c = java.lang.Boolean.TRUE
                    info.i = grp
                }
            }

            out.add(info)
        }

        return out
    }

    /**
     * Logs the IOException, then passes a new Main-dispatcher scope and an attach continuation
     * over the target to Hd.y_2.x.
     */
    override fun onFailure(call: Call, e: IOException) {
        val errorMessage = "❌ Network failure while expanding Bitly URL"
        Timber.a.f(e, errorMessage)
        val job = CoroutineScope(Dispatchers.Main)
        Hd.y_2.x(job, null, null, com.landevo.app.util.LazyLayoutAttachContinuation(target as androidx.compose.foundation.lazy.layout.c_2, null), 3)
    }

    /**
     * use closes the response on every path, including the catch. Each outcome passes its own
     * continuation over the same target: a non-2xx code gives Clear, a found long_url gives Key,
     * JSON without long_url gives Detach, a null body gives Dispose, and any thrown exception
     * gives Flush.
     */
    override fun onResponse(call: Call, response: Response) {
        response.use {
            Timber.a.a("📡 Bitly API response: ${response.code} ${response.message}")
            val callError = !response.isSuccessful
            // This cast runs outside the try, so a wrong target type escapes this callback instead
            // of reaching the Flush branch.
            val bucket = target as androidx.compose.foundation.lazy.layout.c_2

            if (callError) {
                Timber.a.j("❌ Bitly API request failed with code: ${response.code} ${response.message}")
                // A body can be read only once, so each branch reads it a single time.
                val errBody = response.body?.string()
                Timber.a.j("❌ Error response body: $errBody")
                Hd.y_2.x(CoroutineScope(Dispatchers.Main), null, null, com.landevo.app.util.LazyLayoutClearContinuation(bucket, null), 3)
            } else {
                try {
                    val bodyText = response.body?.string()
                    Timber.a.a("📄 Response body: $bodyText")
                    if (bodyText != null) {
                        // A body that is not valid JSON makes this throw, ending in Flush rather
                        // than Dispose.
                        val jsonObj = JSONObject(bodyText)
                        // This local shadows the target field, so only the URL string goes to the
                        // Key continuation while bucket keeps the field's value.
                        val target = if (jsonObj.has("long_url")) {
                            jsonObj.getString("long_url")
                        } else null
                        if (target != null) {
                            Timber.a.a("🔗 Bitly API returned long URL: $target")
                            Hd.y_2.x(
                                CoroutineScope(Dispatchers.Main), null, null, com.landevo.app.util.LazyLayoutKeyContinuation(bucket, target, null), 3)
                        } else {
                            Timber.a.j("❌ Could not find long_url in Bitly response")
                            Hd.y_2.x(
                                CoroutineScope(Dispatchers.Main), null, null, com.landevo.app.util.LazyLayoutDetachContinuation(bucket, null), 3)
                        }
                    } else {
                        Timber.a.j("❌ Empty response from Bitly API")
                        Hd.y_2.x(
                            CoroutineScope(Dispatchers.Main), null, null, com.landevo.app.util.LazyLayoutDisposeContinuation(bucket, null), 3)
                    }
                } catch (e: Exception) {
                    Timber.a.f(e, "❌ Error parsing Bitly API response")
                    Hd.y_2.x(
                        CoroutineScope(Dispatchers.Main), null, null, com.landevo.app.util.LazyLayoutFlushContinuation(bucket, null), 3)
                }
            }
        }
    }

    override fun b(i: Int): Int = (target as Layout).getLineTop(i)

    /**
     * The line argument is ignored; the position depends only on the character offset.
     */
    override fun c(line: Int, charOffset: Int): Float =
        (target as Layout).getPrimaryHorizontal(charOffset)

    override fun onNetworkResult(fA: String?, from: Int, fB: IOException, byArray: ByteArray, fC: Map<*, *>) {
        (target as NetworkResponseHandler).handleResponse(fA, from, fB, byArray, fC)
    }

    /**
     * These delegate straight to Layout for line bottom, line start and line count.
     */
    override fun g(i: Int): Int = (target as Layout).getLineBottom(i)
    override fun h(i: Int): Int = (target as Layout).getLineStart(i)
    override fun i(): Int = (target as Layout).lineCount

    /**
     * SQLite bind indexes are 1-based, so slot 0 of every array is skipped and slots 1 to size-1
     * are bound. Type codes map to long, double, string, blob and null; any other code leaves that
     * slot unbound. A string or blob slot tagged 3 or 4 but holding null throws at the !!.
     */
    override fun bindTo(appendable: Program) {
        val buf = target as BoundArgs
        val size = buf.argTypes.size
        for (idx in 1 until size) {
            when (buf.argTypes[idx]) {
                1 -> appendable.bindLong(idx, buf.longArgs[idx])
                2 -> appendable.bindDouble(idx, buf.doubleArgs[idx])
                3 -> appendable.bindString(idx, buf.stringArgs[idx]!!)
                4 -> appendable.bindBlob(idx, buf.blobArgs[idx]!!)
                5 -> appendable.bindNull(idx)
            }
        }
    }

    /**
     * Returns the color of the longest ForegroundColorSpan, or null if the text is not Spanned or
     * has no attached span. Only a strictly longer span replaces the current choice, so on a tie
     * the first span in getSpans order wins. For spans of length 4 and 7, the 7-long span's color
     * is returned with alpha forced to 0xFF.
     */
    override fun k(): Int? {
        val layout = target as Layout
        val text = layout.text as? Spanned ?: return null
        val spans = text.getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
        var longest: Pair<Int, Int?> = Integer.MIN_VALUE to null
        for (span in spans) {
            val s = (layout.text as Spanned).getSpanStart(span)
            val e = (layout.text as Spanned).getSpanEnd(span)
            // A start or end of -1 would mean the span is not attached, so such spans are skipped.
            if (s != -1 && e != -1) {
                val len = e - s
                if (len > longest.first) {
                    longest = len to span.foregroundColor
                }
            }
        }
        return longest.second?.let { it or 0xFF000000.toInt() }  // ensure opaque
    }

    override val sql: String get() = (target as BoundArgs).sql

    override val argCount: Int get() = (target as BoundArgs).argCount

    override fun m(i: Int): Int = (target as Layout).getLineVisibleEnd(i)

    override fun p(line: Int): Int = (target as Layout).getEllipsisCount(line)

    @Throws(ChecksumError::class)
    fun correctErrors(data: ByteArray, start: Int, dataSize: Int, ecDataSize: Int, interval: Int) {
        val total = dataSize + ecDataSize
        // With interval 0 every byte is used; interval 1 takes even indexes and interval 2 odd
        // ones, each half as long.
        val step = if (interval == 0) 1 else 2
        val last = IntArray(total / step)

        var i = 0
        while (i < total) {
            // With dataSize 10, ecDataSize 10 and interval 1, indexes 0, 2 and so on up to 18 fill
            // last[0] to last[9].
            if (interval == 0 || i % 2 == interval - 1) {
                last[i / step] = data[i + start].toInt() and 0xFF
            }
            i++
        }

        try {
            val decoder = target as ErrorCorrector
            // In that example the decoder gets 10 codewords, of which 20 / 2 = 10 ec bytes halve
            // to 5 error-correction codewords.
            decoder.decode(last, ecDataSize / step)
        } catch (e: ReedSolomonError) {
            throw ChecksumError.getChecksumInstance()
        }

        // The loop stops at dataSize, so corrected error-correction bytes are never copied back
        // into data.
        var j = 0
        while (j < dataSize) {
            if (interval == 0 || j % 2 == interval - 1) {
                data[j + start] = last[j / step].toByte()
            }
            j++
        }
    }

}
