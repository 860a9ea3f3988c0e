package app.tasks

import android.app.NotificationManager
import android.content.pm.ResolveInfo
import android.webkit.WebChromeClient

import androidx.compose.runtime.T0_2

import com.braze.enums.CardKey
import com.braze.enums.DelayedInitializationAnalyticsBehavior
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.requests.framework.queue.d_2
import com.braze.requests.m_2
import com.braze.requests.util.b_2
import com.braze.storage.d1_2
import com.braze.storage.k2_2
import com.braze.storage.p_2
import com.braze.storage.u0_2
import com.braze.storage.w2_2
import com.braze.triggers.actions.f_2
import com.braze.triggers.actions.h_2
import com.braze.triggers.managers.a_2
import com.braze.triggers.utils.c_2
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.ContentCardsFragment
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.android.gms.internal.measurement.b2_2

import app.animation.transition.ContextLookup
import app.animation.transition.GrillNode
import app.painter.DrawableCallbackAdapter
import buffers.Sinks
import channels.ChannelResults
import channels.EventChannel
import enqueue.EnqueueRunner
import enqueue.WorkerLimits
import events.QueuedEvent
import geometry.PackedSize
import layout.SizedContent
import multipart.ByteCountingSink
import multipart.MultipartForm
import saveable.SaveableEntry
import saveable.SavedStateOwner
import snapshot.ScopeMap
import snapshot.StateObserver
import util.Strings
import work.WorkChain
import work.WorkSchedulerHelper

import java.io.File
import java.util.HashSet

import kotlinx.coroutines.CoroutineScope

import org.json.JSONArray

import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

import com.landevo.app.grill.pairing.WifiService

/**
 * Runs one of several small actions on [target], chosen by [selector].
 */
class SwitchInvoker(val selector: Int, val target: Any?) : () -> Any? {

    /**
     * Each branch casts target to the type its selector expects, so a mismatched target throws
     * ClassCastException. Negative selectors and those above 28 fall to the last branch.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> d_2.a(target as m_2)
            1 -> {
                val k = WifiService.defaultFlags
                (target as WifiService).getSystemService("notification") as NotificationManager
            }
            2 -> b_2.a(target as b_2)
            3 -> d1_2.a(target as Map.Entry<*, *>)
            4 -> k2_2.a(target as k2_2)
            5 -> p_2.a(java.lang.Boolean.TRUE, target as CardKey)
            6 -> u0_2.a(target as DelayedInitializationAnalyticsBehavior)
            7 -> w2_2.a(target as w2_2)
            8 -> DrawableCallbackAdapter(0, target as DrawablePainter)
            9 -> {
                val sized = target as SizedContent
                // This yields null when the size is the unspecified value or is empty. Only a
                // real, non-empty size reaches factory.create.
                val sizeState = sized.size
                // 9205357640488583168L is the packed "unspecified" size
                if (((sizeState as T0_2).value as PackedSize).packedValue != 9205357640488583168L) {
                    val currentState = sized.size
                    if (!PackedSize.isEmpty(((currentState as T0_2).value as PackedSize).packedValue)) {
                        val packed = ((currentState as T0_2).value as PackedSize).packedValue
                        sized.factory.create(packed)
                    } else null
                } else null
            }
            10 -> ConnectPlan.b(target as Handshake)
            11 -> Http2Connection.G(target as Http2Connection)
            12 -> RealWebSocket.b(target as RealWebSocket)
            13 -> RealWebSocket.a(target as WebSocketWriter)
            14 -> f_2.a(target as f_2)
            15 -> {
                val entry = target as SaveableEntry
                // A null value throws before the saver is called, so the saver never sees an
                // uninitialized entry.
                entry.saver.save(entry, entry.value ?: throw IllegalArgumentException("Value should be initialized"))
            }
            16 -> {
                val controller = (target as SavedStateOwner).controller
                // This returns null when there is no controller, or when the save wrote nothing,
                // so an empty bundle is never handed back.
                if (controller != null) {
                    val bundle = b2_2.j()
                    controller.performSave(bundle)
                    if (!bundle.isEmpty) bundle else null
                } else null
            }
            17 -> {
                val observer = target as StateObserver
                do {
                    synchronized(observer.lock) {
                        // The flag blocks a nested pass on this thread from inside onChanged,
                        // which the reentrant lock would otherwise allow.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Groups 0 through metadata.size - 2 are scanned. With fewer
                                    // than two words there is nothing to scan.
                                    val lastIndex = metadata.size - 2
                                    // Each metadata word covers eight slots; a byte below 0x80 marks a filled slot.
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slot = metadata[group]
                                            // This test equals the mask only when every byte has
                                            // its top bit set and its lowest bit clear. Such a
                                            // group holds no filled slot and is skipped.
                                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // (group - lastIndex).inv() is negative only when
                                                // group == lastIndex, so the shift gives 1 there.
                                                // With lastIndex 2, groups 0 and 1 read 8 slots and
                                                // group 2 reads 7.
                                                val bitCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (bit in 0 until bitCount) {
                                                    if ((slot and 0xffL) < 128L) {
                                                        // Group 2, bit 3 maps to element 19.
                                                        val elementIndex = (group shl 3) + bit
                                                        scopeMap.onChanged.invoke(elements[elementIndex])
                                                    }
                                                    // This brings the next slot's byte into the low
                                                    // eight bits.
                                                    slot = slot shr 8
                                                }
                                                // Only the last group reads fewer than eight slots,
                                                // so this ends the scan.
                                                if (bitCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // The set is cleared after the scan, so each invalidated
                                    // element is reported once per pass.
                                    invalidated.clear()
                                }
                            } finally {
                                // The flag is reset even if onChanged throws, so later passes are
                                // not blocked.
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                Unit
            }
            18 -> a_2.a(target as Array<File>)
            19 -> com.braze.triggers.managers.f_2.e(target as h_2)
            20 -> c_2.b(target as JSONArray)
            21 -> BrazeWebViewClient.e(target as BrazeWebViewClient)
            22 -> {
                (target as WebChromeClient.CustomViewCallback).onCustomViewHidden()
                Unit
            }
            23 -> UriAction.d(target as ResolveInfo)
            24 -> {
                val coroutineScope = target as CoroutineScope
                val coroutineContext = coroutineScope.coroutineContext
                ContextLookup.lookup(coroutineContext)
            }
            25 -> {
                val grillNode = target as GrillNode
                val transition = grillNode.transition
                // Without a transition the duration is reset to 0 rather than left at its old
                // value.
                grillNode.durationNanos = if (transition != null) {
                    (transition.durationState.value as Number).toLong()
                } else 0L
                Unit
            }
            26 -> {
                // The form is written only to count its bytes, so nothing is kept.
                val counter = ByteCountingSink()
                val sink = Sinks.buffer(counter)
                val form = target as MultipartForm
                form.writeTo(sink)
                // The flush pushes buffered bytes into the counter before byteCount is read.
                sink.flush()
                val byteCount = counter.byteCount
                val iterator = form.parts.values.iterator()
                // Any part left in form.parts after writing throws instead of returning a count.
                if (iterator.hasNext()) {
                    throw Strings.unexpectedEntry(iterator)
                }
                byteCount
            }
            27 -> ContentCardsFragment.h(target as ContentCardsUpdatedEvent)
            28 -> {
                val result = (target as EventChannel).tryReceive()
                ChannelResults.getOrNull(result) as QueuedEvent?
            }
            else -> {
                val chain = target as WorkChain
                val tag = EnqueueRunner.TAG
                // Cycles are rejected before any database work starts.
                if (WorkChain.hasCycles(chain, HashSet())) {
                    throw IllegalStateException("WorkContinuation has cycles ($chain)")
                }
                val runtime = chain.runtime
                val workDatabase = runtime.database
                val baseConfiguration = runtime.configuration
                workDatabase.b()
                // o() runs only if process returns without throwing. l() runs in every case.
                val toReturn: Boolean = try {
                    WorkerLimits.check(workDatabase, baseConfiguration, chain)
                    EnqueueRunner.process(chain).also { workDatabase.o() }
                } finally {
                    workDatabase.l()
                }
                // Scheduling happens only after l(), and only when process returned true.
                if (toReturn) {
                    WorkSchedulerHelper.schedule(
                        baseConfiguration,
                        runtime.database,
                        runtime.schedulers
                    )
                }
                Unit
            }
        }
    }
}
