package app.grill.actions

import android.Manifest
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.callbacks.ResultCallback
import app.grill.cache.Grill
import app.grill.cache.GrillCache
import app.grill.pairing.PairingViewModel
import app.grill.pairing.state.PairingState
import app.guide.DigitalGuideCtaSelections
import app.mqtt.MqttManager
import app.mqtt.listeners.MqttActionListener
import app.search2.SearchViewModel
import app.search.FlagSetter
import com.braze.models.inappmessage.InAppMessageBase
import com.landevo.app.util.Preferences
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.withLock
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import timber.log.Timber

/** Runs one of several deferred actions; [kind] selects which one. */
class GrillActionRunner(
    private val receiver: Any?,
    private val holder: Any?,
    private val extra: Any?,
    private val kind: Int,
) : () -> Any? {

    /**
     * The arguments are swapped on the way in: the callback is stored as holder and the text as
     * extra, which is how the branches read them.
     */
    constructor(receiver: Any?, text: String, callback: () -> Unit, kind: Int) :
        this(receiver, callback, text, kind)

    /**
     * Each branch casts the three fields to the types it expects, so a kind paired with the wrong
     * arguments throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = receiver as SearchViewModel
            viewModel.items.value = id.s_2.a
            viewModel.resetState()
            (holder as () -> Unit).invoke()
            (extra as () -> Unit).invoke()
            Unit
        }

        1 -> {
            if ((receiver as d0.i2).d.b.invoke(d0.j2_2.Expanded) as Boolean) {
                (holder as CoroutineScope).launch(
                    block = d0.d1_2(extra as d0.i2, null) as suspend CoroutineScope.() -> Unit
                )
            }
            // Returns true whether or not a coroutine was launched.
            true
        }

        2 -> {
            val hostState = receiver as d0.h3_2
            // The flag is cleared only when b() returns true.
            if (hostState.b()) {
                (holder as CoroutineScope).launch(
                    block = e0.y_2(hostState, null) as suspend CoroutineScope.() -> Unit
                )
                (extra as MutableState<Boolean>).value = false
            }
            Unit
        }

        3 -> {
            val uuid = receiver as String
            // The preference is written before the cache update, so it persists even if that
            // update throws.
            Preferences.setLastSelectedGrillUUID(uuid)

            val nickname = holder as String
            try {
                GrillCache.lock.withLock {
                    GrillCache.dalvetro.find { it.thing.uuid == uuid }?.let { grill ->
                        grill.nickname = nickname
                    }
                }
            } catch (e: Exception) {
                Timber.a.f(e, "GRILL_CACHE Error updating grill nickname for $uuid")
            }

            // This runs even when the cache update failed or no grill matched the uuid.
            with(extra as DigitalGuideCtaSelections) { refreshDalvetro(); isEditingNickname.value = false }
            Unit
        }

        4 -> {
            val writer = holder as androidx.compose.runtime.I0_2
            val anchor = receiver as androidx.compose.runtime.a_2?
            if (anchor != null) {
                writer.a(writer.c(anchor) - writer.t_3)
            }
            val trace = C2.i.e(writer, null, writer.t_3, null)
            val last = id.m_2.J0(trace) as s0.b_2?
            val group = last?.b
            var rest = (extra as g0.J_2).e(group)
            if (group != null && !rest.isEmpty()) {
                val head = id.m_2.A0(rest) as s0.b_2
                val tail = id.m_2.w0(1, rest)
                rest = id.m_2.M0(z4.u_2.U(s0.b_2(head.a, null, group)), tail)
            }
            s0.a_2(id.m_2.M0(trace, rest))
        }

        5 -> {
            com.braze.requests.d_2.a(
                receiver as com.braze.requests.d_2,
                holder as InAppMessageBase,
                extra as String
            )
        }

        6 -> {
            com.braze.requests.d_2.a(
                receiver as com.braze.requests.d_2,
                holder as com.braze.models.response.c_2,
                extra as String
            )
        }

        7 -> {
            (holder as MutableState<Boolean>).value = false
            GrillCache.deleteGrill(
                receiver as String,
                ResultCallback(21),
                FlagSetter(extra as MutableState<Boolean>, 8)
            )
            Unit
        }

        8 -> {
            (receiver as Grill?)?.let { grill ->
                val mqttManager: MqttManager = com.google.android.gms.internal.measurement.x1_2.q().c
                val topic = grill.topic()
                val callback = ResultCallback(21)

                Timber.a.a("[MQTT] Unsubscribing to: %s", topic)

                // Only the subscription check is done under the manager's lock; unsubscribe runs
                // outside it.
                val subscribed = mqttManager.lock.withLock {
                    mqttManager.client != null && mqttManager.subscribedTopics.any { it == topic }
                }
                if (subscribed) {
                    try {
                        mqttManager.client?.unsubscribe(
                            topic,
                            null,
                            MqttActionListener(mqttManager, callback, topic, 24)
                        )
                    } catch (e: Exception) {
                        Timber.a.f(e, "[MQTT] Exception during unsubscribe call for topic: $topic")
                    }
                }
            }

            // The cache and preference cleanup below also runs when grill is null or unsubscribe
            // threw.
            val uuid = extra as String
            try {
                GrillCache.lock.withLock {
                    val grillToRemove = GrillCache.dalvetro.find { it.thing.uuid == uuid }
                    grillToRemove?.let { GrillCache.dalvetro.remove(it) }
                }
            } catch (e: Exception) {
                Timber.a.f(e, "GRILL_CACHE Error removing grill $uuid")
            }
            // Runs even if removal from the cache threw.
            Preferences.removeGrillFromPreferencesStore(uuid)

            // Clear the current selection
            GrillCache.selectGrill("")
            // Both the cache selection and the published uuid are reset to an empty string.
            GrillCache.selectedGrillUuid.onNext("")

            (holder as () -> Unit).invoke()
            Unit
        }

        9 -> {
            com.braze.storage.b1_2.a(receiver as Context, holder as String, extra as String)
        }

        10 -> {
            (receiver as n0.b_2).a()
            val counter: AtomicInteger = (holder as B3.h_2).c as n0.a_2
            val mask = (extra as kotlin.jvm.internal.v_2).a
            // If another thread changes the counter between get and compareAndSet, the loop
            // recomputes from the fresh value.
            while (true) {
                val current = counter.get()
                // Bits 27 to 30 hold a 4-bit tag, and the counter is decremented only when that
                // tag equals mask. With mask 3, 0x18000005 becomes 0x18000004.
                val next = if ((current ushr 27 and 0xf) == mask) current - 1 else current
                if (counter.compareAndSet(current, next)) break
            }
            Unit
        }

        11 -> {
            (receiver as CertificatePinner).check(extra as String, holder as List<java.security.cert.Certificate>)
        }

        12 -> {
            (receiver as CertificatePinner).check((extra as Address).url.host, (holder as Handshake).peerCertificates)
        }

        13 -> {
            // State 0 runs the callback and states 1 to 4 show steps 0 to 3; any added state
            // throws.
            when ((receiver as PairingState).ordinal) {
                0 -> (holder as () -> Unit).invoke()
                1 -> (extra as PairingViewModel).showStep(0)
                2 -> (extra as PairingViewModel).showStep(1)
                3 -> (extra as PairingViewModel).showStep(2)
                4 -> (extra as PairingViewModel).showStep(3)
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        14 -> {
            y0.n_2.a(receiver as y0.n_2)

            // The callback runs only for a non-empty string.
            if ((extra as String).isNotEmpty()) {
                (holder as () -> Unit).invoke()
            }
            Unit
        }

        15 -> {
            val permissionGranted by holder as MutableState<Boolean>
            var showDialog by extra as MutableState<Boolean>

            // When permission is missing, CAMERA is requested and the dialog flag is left
            // unchanged.
            if (permissionGranted) {
                showDialog = true
            } else {
                (receiver as e.l).F(Manifest.permission.CAMERA)
            }
            Unit
        }

        16 -> {
            val sinkLambda = receiver as ((String) -> Unit)
            val value = holder as String

            // The sink gets the value before the state is updated.
            sinkLambda(value)

            extra as MutableState<String>
            extra.value = value
            Unit
        }

        else -> {
            val node = receiver as y.i
            val queue = node.t

            // Resume pending requests from the newest until one is not yet fully visible
            while (true) {
                val requests = queue.b as h0.e_2
                val size = requests.c
                if (size == 0) {
                    break
                }
                if (size == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                // A request whose bounds are null does not stop the loop; it is resumed.
                val bounds = (requests.a[size - 1] as y.f_2).a.invoke() as z0.c_2?
                if (if (bounds == null) false else !y.i.R0(node, bounds, 0L, 0L, 3)) {
                    break
                }
                val remaining = queue.b as h0.e_2
                (remaining.k(remaining.c - 1) as y.f_2).b.resume(Unit)
            }

            if (node.u) {
                val focusedBounds = node.s.invoke() as z0.c_2?
                if (focusedBounds != null && y.i.R0(node, focusedBounds, 0L, 0L, 3)) {
                    node.u = false
                }
            }

            (holder as y.J1_2).e = y.i.Q0(node, extra as y.c_2, 0L)
            Unit
        }
    }
}
