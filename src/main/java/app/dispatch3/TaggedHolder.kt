package app.dispatch3

import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.zxing.ChecksumException as ChecksumError
import com.google.android.material.behavior.SwipeDismissBehavior
import datastore.Closed
import datastore.Data
import datastore.ReadError
import datastore.State
import datastore.Uninitialized
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder as ErrorCorrector
import app.ui.guide.ValueFactory
import focus.ViewRunnable
import input.CharInput
import json.StringInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import measurement.NetworkCallback
import measurement.NetworkResponseHandler
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import com.google.zxing.common.reedsolomon.GenericGF as GaloisField
import com.google.zxing.common.reedsolomon.ReedSolomonException as ReedSolomonError
import room.BoundArgs
import com.journeyapps.barcodescanner.BarcodeCallback as ScanCallback
import scan.ScanController
import com.journeyapps.barcodescanner.BarcodeResult as ScanResult
import androidx.sqlite.db.SupportSQLiteProgram as Program
import androidx.sqlite.db.SupportSQLiteQuery as Query
import support.MultiHandler
import app.stacktrace.StackFrameFactory
import text.TextViewHelper
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Behaviour depends on which constructor filled `kind` and `target`. Each method casts `target` to
 * the type it needs, so calling a method that doesn't match the holder's kind throws
 * ClassCastException.
 */
class TaggedHolder : Query, MenuCallback, ViewCommand, Callback, NetworkCallback, io.sentry.android.replay.util.h_2, ScanCallback {

    @JvmField
    val kind: Int
    @JvmField
    val target: Any?

    constructor(what: Int) {
        kind = what
        // Only kinds 11, 14, 23 and 24 get their own target. Every other kind, including unknown
        // ones, gets an ErrorCorrector over the MaxiCode Galois field.
        target = when (what) {
            11 -> HashSet<Any?>()
            14 -> MutableStateFlow<State>(Uninitialized)
            23 -> io.sentry.util.f_2(ValueFactory(24))
            24 -> io.sentry.transport.p_2()
            else -> ErrorCorrector(GaloisField.MAXICODE_FIELD_64)
        }
    }

    constructor(what: Int, wrap: Any?) {
        kind = what
        target = wrap
    }

    constructor(flag: Boolean) {
        kind = 15
        target = AtomicBoolean(flag)
    }

    constructor(view: TextView) {
        kind = 26
        target = TextViewHelper(view)
    }

    companion object {
        @JvmStatic
        fun obtainCollectionItem(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): TaggedHolder =
            TaggedHolder(1, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected))
    }

    fun hideKeyboard() {
        val view = target as View?
        if (view != null) {
            val imm = view.context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun selectPosition(index: Int) {
        val parent = target as androidx.leanback.widget.o_2
        val view = parent.t(index - parent.u)
        if ((parent.z and 3) != 1) {
            parent.A0(view, parent.y)
        } else {
            val visibleIndex = parent.a.H(view)
            parent.F0(parent.y, visibleIndex, view)
        }
    }

    fun restoreFocus() {
        val anchor = target as View?
        if (anchor != null) {
            // An editable anchor, or one shown in edit mode, takes focus itself. Otherwise the
            // view already focused in its window is used, falling back to the content root.
            val focused = if (anchor.isInEditMode || anchor.onCheckIsTextEditor()) {
                anchor.requestFocus()
                anchor
            } else {
                anchor.rootView.findFocus()
            }
            val fallbackRoot = focused ?: anchor.rootView.findViewById(android.R.id.content)
            // The runnable is posted only when that view's window currently has focus.
            if (fallbackRoot != null && fallbackRoot.hasWindowFocus()) {
                fallbackRoot.post(ViewRunnable(fallbackRoot, 1))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setState(finish: State) {
        val latch = target as MutableStateFlow<State>
        // `update` may rerun this lambda when writers race, so it must stay free of side effects.
        // ReadError and Uninitialized accept any new state. Closed never changes again. Data is
        // replaced only by a strictly newer version: with a baseline at version 3, a finish at
        // version 3 is dropped and one at version 4 wins.
        latch.update { baseline ->
            when (baseline) {
                is ReadError, Uninitialized -> finish
                // only move forward to a newer version
                is Data -> if (finish.version <= baseline.version) baseline else finish
                is Closed -> baseline
            }
        }
    }

    fun getState(): State {
        val latch = target as MutableStateFlow<*>
        val state = latch.value as State
        return state
    }

    fun collectThreads(
        protagonist: MutableMap<Thread, Array<StackTraceElement>>,
        excludeThreadIds: ArrayList<Long>?,
        detachOnly: Boolean,
        maxStackLen: Boolean
    ): ArrayList<io.sentry.protocol.D_2>? {
        val current = Thread.currentThread()
        // An empty map gives null, not an empty list. Otherwise the caller's map is changed in
        // place to include the calling thread.
        if (protagonist.isEmpty()) return null

        val out = ArrayList<io.sentry.protocol.D_2>()
        if (!protagonist.containsKey(current)) {
            protagonist[current] = current.stackTrace
        }

        for ((entry, frames) in protagonist.entries) {
            val isCurrent = entry == current
            // The calling thread is flagged unless detachOnly is set. Any other thread is flagged
            // only when its id is in excludeThreadIds and detachOnly is false.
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

    override fun onFailure(call: Call, e: IOException) {
        val errorMessage = "❌ Network failure while expanding Bitly URL"
        Timber.a.f(e, errorMessage)
        val job = CoroutineScope(Dispatchers.Main)
        Hd.y_2.x(job, null, null, com.landevo.app.util.LazyLayoutAttachContinuation(target as androidx.compose.foundation.lazy.layout.c_2, null), 3)
    }

    override fun onResponse(call: Call, response: Response) {
        // `use` closes the response on every branch. The body can be read only once, so each
        // branch calls string() at most once.
        response.use {
            Timber.a.a("📡 Bitly API response: ${response.code} ${response.message}")
            val callError = !response.isSuccessful
            val bucket = target as androidx.compose.foundation.lazy.layout.c_2

            if (callError) {
                Timber.a.j("❌ Bitly API request failed with code: ${response.code} ${response.message}")
                val errBody = response.body?.string()
                Timber.a.j("❌ Error response body: $errBody")
                Hd.y_2.x(CoroutineScope(Dispatchers.Main), null, null, com.landevo.app.util.LazyLayoutClearContinuation(bucket, null), 3)
            } else {
                try {
                    val bodyText = response.body?.string()
                    Timber.a.a("📄 Response body: $bodyText")
                    if (bodyText != null) {
                        val jsonObj = JSONObject(bodyText)
                        // This local shadows the `target` property. The holder's callback was
                        // already captured as `bucket` above.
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

    override fun perform(v: View, arguments: ViewCommand.CommandArguments?): Boolean {
        val t = target
        when (kind) {
            10 -> {
                val nextItem = (v as ViewPager2).currentItem + 1
                val adaptor = v
                // The page advances with smooth scrolling only when user input is enabled, but the
                // action reports success either way.
                if (adaptor.isUserInputEnabled) {
                    adaptor.setCurrentItem(nextItem, true)
                }
                return true
            }
            else -> {
                val obj = t as SwipeDismissBehavior<*>
                val shouldDismiss = obj.canSwipeDismissView(v)
                var move = false
                if (shouldDismiss) {
                    // A layoutDirection of 1 is right-to-left. The sign of the offset flips with
                    // both `d` and the direction, so the view moves one full width off one side
                    // before it is faded out.
                    move = v.layoutDirection == 1
                    val sweepSide = if ((obj.d == 0 && move) || (obj.d == 1 && !move)) {
                        -v.width
                    } else v.width
                    v.offsetLeftAndRight(sweepSide)
                    v.alpha = 0.0f
                    return true
                }
                return false
            }
        }
    }

    override fun b(i: Int): Int = (target as Layout).getLineTop(i)

    override fun c(line: Int, charOffset: Int): Float =
        (target as Layout).getPrimaryHorizontal(charOffset)

    override fun onMenuItemSelected(t: MenuModel, u: MenuItem): Boolean {
        when (kind) {
            6 -> {
                val host = target as ActionMenuView
                val inflater = host.z
                // Returns false when `z` is null, so the selection is not consumed.
                return inflater != null && ((inflater as MultiHandler).owner as Toolbar).G.a(u)
            }
            else -> {
                target as Toolbar
                return false
            }
        }
    }

    override fun possibleResultPoints(points: List<com.google.zxing.ResultPoint>) { /* no-op */ }

    override fun onNetworkResult(fA: String?, from: Int, fB: IOException, byArray: ByteArray, fC: Map<*, *>) {
        (target as NetworkResponseHandler).handleResponse(fA, from, fB, byArray, fC)
    }

    override fun g(i: Int): Int = (target as Layout).getLineBottom(i)
    override fun h(i: Int): Int = (target as Layout).getLineStart(i)
    override fun i(): Int = (target as Layout).lineCount

    override fun bindTo(appendable: Program) {
        val buf = target as BoundArgs
        val size = buf.argTypes.size
        // SQLite bind indexes start at 1, so slot 0 of the arrays is never bound. Type codes
        // outside 1..5 are skipped, and a missing string or blob for codes 3 or 4 throws.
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

    override fun k(): Int? {
        val layout = target as Layout
        val text = layout.text as? Spanned ?: return null
        val spans = text.getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
        // Starting from Int.MIN_VALUE lets a zero-length span still win when it is the only one.
        // On equal lengths the earlier span in the array is kept.
        var longest: Pair<Int, Int?> = Integer.MIN_VALUE to null
        for (span in spans) {
            val s = (layout.text as Spanned).getSpanStart(span)
            val e = (layout.text as Spanned).getSpanEnd(span)
            // Spans that getSpanStart or getSpanEnd no longer report (-1) are ignored.
            if (s != -1 && e != -1) {
                val len = e - s
                if (len > longest.first) {
                    longest = len to span.foregroundColor
                }
            }
        }
        // Forces the alpha byte to 0xFF while keeping the RGB bytes: 0x80FF0000 becomes
        // 0xFFFF0000. Gives null when the text is not Spanned or has no usable span.
        return longest.second?.let { it or 0xFF000000.toInt() }  // ensure opaque
    }

    override val sql: String get() = (target as BoundArgs).sql

    override val argCount: Int get() = (target as BoundArgs).argCount

    override fun m(i: Int): Int = (target as Layout).getLineVisibleEnd(i)

    override fun onMenuModeChange(q: MenuModel) {
        val what = kind
        val t = target
        when (what) {
            6 -> {
                val bar = t as ActionMenuView
                val router = bar.u
                router?.onMenuModeChange(q)
            }
            else -> {
                val nav = t as Toolbar
                val home = nav.a.t
                if (home == null || !home.h()) {
                    val callbacks = nav.G.b as CopyOnWriteArrayList<*>
                    for (slot in callbacks) {
                        (slot as androidx.fragment.app.V_2).a.t(q)
                    }
                }
            }
        }
    }

    override fun barcodeResult(ds: ScanResult) {
        val job = target as ScanController
        job.scannerView.pause()
        synchronized(job.feedback) {
            if (job.feedback.enabled) job.feedback.play()
        }
        job.handler.post(io.sentry.cache.f_2(6, this, ds))
    }

    override fun p(line: Int): Int = (target as Layout).getEllipsisCount(line)

    @Suppress("UNCHECKED_CAST")
    fun layoutItem(view: Any?, position: Int, scrollOffset: Int, requireMargin: Int, advanceOffset: Int) {
        val target = target as androidx.leanback.widget.o_2
        val v = view as View

        var bound1 = advanceOffset
        var bound2 = advanceOffset

        // Int.MIN_VALUE and Int.MAX_VALUE mean no offset was given. Both bounds are then seeded
        // from U.d, and which value is used depends on S.c.
        if (bound1 == Int.MIN_VALUE || bound1 == Int.MAX_VALUE) {
            val seed = if (!target.S.c) {
                val src = (target.U.d as androidx.leanback.widget.U_2)
                src.j
            } else {
                val src = (target.U.d as androidx.leanback.widget.U_2)
                src.i - src.k
            }
            bound1 = seed
            bound2 = seed
        }

        // The scroll offset widens only one side: the end bound when S.c is false, the start bound
        // when it is true.
        if (!target.S.c) {
            bound2 += scrollOffset
        } else {
            bound1 -= scrollOffset
        }

        val aligned = target.d1(requireMargin) + (target.U.e as androidx.leanback.widget.U_2).j - target.G

        // Saved view state is keyed by the adapter position as a string. It is restored before the
        // child is laid out.
        if (target.Z.savedStates != null) {
            val key = position.toString()
            val restored = (target.Z.savedStates as androidx.recyclerview.widget.D0_2).l(key)
            if (restored != null) {
                v.restoreHierarchyState(restored as SparseArray<android.os.Parcelable>)
            }
        }

        target.i1(v, requireMargin, bound1, bound2, aligned)

        if (!target.t.g) {
            target.E1()
        }

        if ((target.z and 3) != 1) {
            val navigator = target.D
            if (navigator != null) {
                val limit = navigator.u
                if (navigator.s && navigator.t != 0) {
                    navigator.t = limit.o1(navigator.t, true)
                }
                if (navigator.t == 0 || (navigator.t > 0 && limit.g1()) ||
                        (navigator.t < 0 && (limit.I() == 0 || limit.q.I(0) != null))
                ) {
                    navigator.a = limit.B
                    navigator.j()
                }
            }
        }
    }

    @Throws(ChecksumError::class)
    fun correctErrors(data: ByteArray, start: Int, dataSize: Int, ecDataSize: Int, interval: Int) {
        val total = dataSize + ecDataSize
        // With interval 0 every byte forms one codeword. With interval 1 the even offsets form one
        // codeword, and with 2 the odd offsets. Example: total 10, interval 1 reads offsets
        // 0,2,4,6,8 into last[0..4] and uses ecDataSize/2 EC symbols.
        val step = if (interval == 0) 1 else 2
        val last = IntArray(total / step)

        var i = 0
        while (i < total) {
            if (interval == 0 || i % 2 == interval - 1) {
                last[i / step] = data[i + start].toInt() and 0xFF
            }
            i++
        }

        try {
            val decoder = target as ErrorCorrector
            decoder.decode(last, ecDataSize / step)
        } catch (e: ReedSolomonError) {
            throw ChecksumError.getChecksumInstance()
        }

        var j = 0
        // Only the data portion is written back. The corrected EC bytes stay in `last`.
        while (j < dataSize) {
            if (interval == 0 || j % 2 == interval - 1) {
                data[j + start] = last[j / step].toByte()
            }
            j++
        }
    }

    fun appendItem(position: Int, top: Boolean, appended: Array<Any?>, focusToBottom: Boolean): Int {
        val target = target as androidx.leanback.widget.o_2
        val index = position - target.u
        val view = target.y.d(index) as View
        val lp = view.layoutParams as androidx.leanback.widget.l

        target.q.M(view)

        if (!lp.a.isRemoved) {
            if (focusToBottom) {
                if (top) {
                    target.c(view, -1, true)
                } else {
                    target.c(view, 0, true)
                }
            } else if (top) {
                target.b(view)
            } else {
                target.c(view, 0, false)
            }

            if (target.F != -1) {
                view.visibility = target.F
            }

            val nav = target.D
            if (nav?.s == false) {
                val direction = nav.t
                if (direction != 0) {
                    val current = nav.u.B
                    val limit = nav.u

                    var focusedNeighbor: View? = null
                    // Neighbours are probed `Q` positions apart, toward the sign of `t`. Each
                    // accepted neighbour moves `t` one step toward zero. The loop stops when `t`
                    // reaches zero or no view exists at the candidate position.
                    var candidate = if (direction > 0) current + limit.Q else current - limit.Q

                    while (nav.t != 0) {
                        val neighbor = nav.b.n.t(candidate)
                        if (neighbor == null) break

                        // A visibility of 0 is VISIBLE. When `R()` is true the neighbour must also
                        // have something focusable.
                        val acceptFocus = neighbor.visibility == 0 && (!limit.R() || neighbor.hasFocusable())
                        if (acceptFocus) {
                            limit.B = candidate
                            if (nav.t > 0) {
                                nav.t--
                            } else {
                                nav.t++
                            }
                            focusedNeighbor = neighbor
                        }

                        candidate = if (nav.t > 0) candidate + limit.Q else candidate - limit.Q
                    }

                    if (focusedNeighbor != null && limit.R()) {
                        // Bit 32 is set only while requestFocus runs and is cleared right after
                        // it.
                        limit.z = limit.z or 32
                        focusedNeighbor.requestFocus()
                        limit.z = limit.z and 32.inv()
                    }
                }
            }

            val dragRouter = view.findFocus()
            if (dragRouter != null) {
                view.layoutParams as androidx.leanback.widget.l
            }

            if ((target.z and 3) != 1) {
                if (position == target.B && target.D == null) {
                    target.V0()
                }
            } else if ((target.z and 4) == 0) {
                if ((target.z and 16) == 0 && position == target.B) {
                    target.V0()
                } else if ((target.z and 16) != 0 && position >= target.B && view.hasFocusable()) {
                    target.B = position
                    target.z = target.z and 16.inv()
                    target.V0()
                }
            }

            target.k1(view)
        }

        // The view is returned through `appended` even when its item is marked removed and was not
        // attached.
        appended[0] = view

        return if (target.r == 0) {
            androidx.leanback.widget.o_2.a1(view)
        } else {
            androidx.leanback.widget.o_2.Z0(view)
        }
    }

    fun getChildSize(position: Int): Int {
        val target = target as androidx.leanback.widget.o_2
        val view = target.t(position - target.u)
        val wrapper = androidx.leanback.widget.o_2.c0
        target.C(view, wrapper)
        // An `r` of 0 measures width, and any other value measures height.
        return if (target.r == 0) wrapper.width() else wrapper.height()
    }

    fun getViewSize(index: Int): Int {
        val target = target as androidx.leanback.widget.o_2
        val view = target.t(index - target.u)
        return if ((target.z and 262144) != 0) {
            target.s.d(view)
        } else {
            target.s.g(view)
        }
    }

    fun getEndIndex(): Int {
        val target = target as androidx.leanback.widget.o_2
        return target.t.b() + target.u
    }

    fun release() {
        (target as androidx.compose.runtime.w_2)
    }

    fun getBuffer(): StringBuilder? {
        val target = target as CharInput
        return if (target is StringInput) {
            val stash = target.source.builder
            // An empty buffer is reported as null, just like input that is not a StringInput.
            if (stash.length != 0) stash else null
        } else null
    }
}
