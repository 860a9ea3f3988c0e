/*
 * Packs a deferred action into one callable object: the constructor stores three untyped slots and
 * a kind number, and invoke casts the slots to the types that kind expects and runs it. Kinds
 * cover clearing search results, renaming or removing a cached grill, OkHttp certificate pin
 * checks, pairing step navigation, camera permission handling and forwarding a text value. A slot
 * of the wrong type fails with ClassCastException only when invoked, not when built. Grill cache
 * changes are made while holding GrillCache.lock, and the MQTT subscription check is made under
 * the manager's subscriptionLock.
 */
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
import app.pairing3.ManualEntryStep as PairingState
import app.landing.LandingViewModel as DigitalGuideCtaSelections
import app.mqtt.MqttManager
import app.mqtt.listeners.MqttActionListener
import app.search2.SearchViewModel
import app.search.FlagSetter
import com.braze.models.inappmessage.InAppMessageBase
import com.landevo.app.GarrerixApplication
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

/*
 * Removed roles (nothing in src/main/java or stubs constructs GrillActionRunner, with any kind): 1 and 2
 * (Material3 sheet and snackbar host internals), 4 (the Compose slot writer's source trace) and the last
 * case (Compose foundation's bring-into-view node): served libraries' internals, which run their own code here.
 */
/** Runs one of several deferred actions; [kind] selects which one. */
class GrillActionRunner(
    private val receiver: Any?,
    private val holder: Any?,
    private val extra: Any?,
    private val kind: Int,
) : () -> Any? {

    /**
     * Stores callback in holder and text in extra, the slot layout that kinds 8 and 14 read; the
     * kind still decides whether either slot is used.
     */
    constructor(receiver: Any?, text: String, callback: () -> Unit, kind: Int) :
        this(receiver, callback, text, kind)

    /**
     * Each invoke casts the slots afresh and runs the branch for kind; a kind with no branch, such
     * as 1, 2 or 4, throws NoWhenBranchMatchedException only at invoke time. Most branches return
     * Unit, while kinds 5, 6, 9, 11 and 12 return whatever the called function returns.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = receiver as SearchViewModel
            // Items are emptied before resetState, and afterwards holder's callback runs before
            // extra's.
            viewModel.items.value = emptyMap()
            viewModel.resetState()
            (holder as () -> Unit).invoke()
            (extra as () -> Unit).invoke()
            Unit
        }

        3 -> {
            val uuid = receiver as String
            // The selection is saved before the cache update, so it persists even if that update
            // throws.
            Preferences.lastSelectedGrillUUID = uuid

            val nickname = holder as String
            try {
                GrillCache.lock.withLock {
                    // Only the first cached grill whose thing.uuid matches gets the nickname; no
                    // match leaves the cache unchanged.
                    GrillCache.dalvetro.find { it.thing.uuid == uuid }?.let { grill ->
                        grill.nameOverride = nickname
                    }
                }
            } catch (e: Exception) {
                Timber.a.f(e, "GRILL_CACHE Error updating grill nickname for $uuid")
            }

            // Runs after the try, so the list refresh and leaving edit mode happen whether or not
            // the update succeeded.
            with(extra as DigitalGuideCtaSelections) { refreshDalvetro(); isEditingNickname.value = false }
            Unit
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
            // The dialog state in holder is set false before deletion starts; deleteGrill gets the
            // uuid, an empty lambda and a FlagSetter built from extra with 8.
            GrillCache.deleteGrill(
                receiver as String,
                {},
                FlagSetter(extra as androidx.compose.runtime.Z<*>, 8)::invoke
            )
            Unit
        }

        8 -> {
            (receiver as Grill?)?.let { grill ->
                val mqttManager: MqttManager = (com.google.android.gms.internal.measurement.x1_2.q() as GarrerixApplication).mqttManager
                val topic = grill.getUpdateUrl()
                val callback: () -> Unit = {}

                Timber.a.a("[MQTT] Unsubscribing to: %s", topic)

                // The check runs under subscriptionLock, but unsubscribe is called after the lock
                // is released; client is read again with a safe call, so a client cleared in
                // between skips the call.
                val subscribed = mqttManager.subscriptionLock.withLock {
                    mqttManager.client != null && mqttManager.subscribedTopics.any { it == topic }
                }
                if (subscribed) {
                    // A failed unsubscribe is only logged, and the cache and preference removal
                    // below still runs.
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

            // Removal uses the uuid in extra, not the grill's, so it also runs when receiver is
            // null.
            val uuid = extra as String
            try {
                GrillCache.lock.withLock {
                    val grillToRemove = GrillCache.dalvetro.find { it.thing.uuid == uuid }
                    grillToRemove?.let { GrillCache.dalvetro.remove(it) }
                }
            } catch (e: Exception) {
                Timber.a.f(e, "GRILL_CACHE Error removing grill $uuid")
            }
            // Runs outside the try, so preferences are cleared even if the cache removal threw.
            Preferences.removeGrillFromPreferencesStore(uuid)

            // Clear the current selection
            GrillCache.selectGrill("")
            // topicChanges gets the same value passed to selectGrill; holder's callback then runs
            // last, after every update above.
            GrillCache.topicChanges.onNext("")

            (holder as () -> Unit).invoke()
            Unit
        }

        9 -> {
            com.braze.storage.b1_2.a(receiver as Context, holder as String, extra as String)
        }

        10 -> {
            (receiver as n0.b_2).a()
            val counter: AtomicInteger = (holder as B3.h_2).c as n0.a_2
            val mask = (extra as kotlin.jvm.internal.Ref.IntRef).element
            // Compare-and-set loop: bits 27 to 30 of the counter are compared with mask and, on a
            // match, the whole value drops by one; a concurrent change makes compareAndSet fail
            // and the read repeats. Example: 0x18000005 has 3 in those bits, so with mask 3 next
            // is 0x18000004, and with mask 2 it stays unchanged.
            while (true) {
                val current = counter.get()
                val next = if ((current ushr 27 and 0xf) == mask) current - 1 else current
                if (counter.compareAndSet(current, next)) break
            }
            Unit
        }

        // OkHttp's CertificatePinner.check throws SSLPeerUnverifiedException when no certificate
        // matches the pins for the host; here extra is the hostname and holder the certificate
        // list.
        11 -> {
            (receiver as CertificatePinner).check(extra as String, holder as List<java.security.cert.Certificate>)
        }

        // Same check, with the hostname from the address URL and the certificates from the TLS
        // handshake.
        12 -> {
            (receiver as CertificatePinner).check((extra as Address).url.host, (holder as Handshake).peerCertificates)
        }

        13 -> {
            // Ordinal 0 runs holder's callback; ordinals 1 to 4 show the step one lower, so
            // ordinal 3 calls showStep(2); any other ordinal throws.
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

            // holder's callback runs only for non-empty text in extra, and only after the receiver
            // call returns.
            if ((extra as String).isNotEmpty()) {
                (holder as () -> Unit).invoke()
            }
            Unit
        }

        15 -> {
            // Delegated reads and writes go straight to the MutableState objects passed in.
            val permissionGranted by holder as MutableState<Boolean>
            var showDialog by extra as MutableState<Boolean>

            // With permission, only the dialog flag changes; without it, the camera permission
            // request is launched and the dialog flag is left as is.
            if (permissionGranted) {
                showDialog = true
            } else {
                (receiver as androidx.activity.result.ActivityResultLauncher<String>).launch(Manifest.permission.CAMERA)
            }
            Unit
        }

        16 -> {
            val sinkLambda = receiver as ((String) -> Unit)
            val value = holder as String

            // The sink sees the value before the state in extra is updated.
            sinkLambda(value)

            extra as MutableState<String>
            extra.value = value
            Unit
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
