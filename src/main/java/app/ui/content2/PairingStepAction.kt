/*
 * Runs one of two pairing actions, picked by the constructor that built it: the Grill constructor
 * sets kind 0 and the ManualEntryStep constructor sets kind 2, and both reuse the shared fields
 * for different values. Kind 0 either fills the searching and found texts or calls action,
 * depending on the grill status. Kind 2 calls setProgress with the next step when the current
 * step's input is valid. On the last step it stores all inputs in PairingSession and calls action.
 */
package app.ui.content2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.grill.cache.Grill
import app.grill.pairing.PairingViewModel
import com.landevo.app.R
import com.landevo.app.grill.pairing.model.PairingSession
import app.pairing3.ManualEntryStep
import timber.log.Timber

// Kind 1 (Compose's saveable-state registry entry update) is taken out with its constructor: nothing constructs it
// and the served library runs its own code.
class PairingStepAction private constructor(
    private val kind: Int,
    private val primary: Any,
    private val action: Any,
    private val state: Any,
    private val value: Any,
    private val extra: Any?,
    private val context: Any
) : () -> Any {

    constructor(
        device: Grill,
        action: () -> Any?,
        state: MutableState<String>,
        context: Context,
        value: MutableState<String>,
        extra: MutableState<Boolean>
    ) : this(
        kind = 0,
        primary = device,
        action = action,
        state = state,
        value = value,
        extra = extra,
        context = context
    )

    /**
     * In this constructor state holds the view model, value the grill name suffix, extra the code
     * suffix and context the uuid.
     */
    constructor(
        step: ManualEntryStep,
        viewModel: PairingViewModel,
        grillNameSuffix: String,
        codeSuffix: String,
        uuid: String,
        action: () -> Any?
    ) : this(
        kind = 2,
        primary = step,
        action = action,
        state = viewModel,
        value = grillNameSuffix,
        extra = codeSuffix,
        context = uuid
    )

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val device = primary as Grill
                val ordinal = device.getStatus().ordinal
                // Example: ordinal 4 fills the three states, while ordinals 5 through 8 only call
                // action.
                if (ordinal != 5 && ordinal != 6 && ordinal != 7 && ordinal != 8) {
                    val ctx = context as Context
                    (state as MutableState<String>).value = ctx.getString(R.string.pairing_step_searching)
                    (value as MutableState<String>).value = ctx.getString(R.string.pairing_step_found, device.name)
                    (extra as MutableState<Boolean>).value = true
                } else {
                    (action as () -> Any?).invoke()
                }
            }
            else -> {
                // Only kind 2 reaches here, since the two constructors set kind to 0 or 2.
                val step = primary as ManualEntryStep
                val vm = state as PairingViewModel
                when (step.ordinal) {
                    0 -> {
                        vm.setProgress(1)
                    }
                    1 -> {
                        // Example: a suffix of length 3 or 5 makes no setProgress call; only
                        // exactly 4 moves on to 2.
                        if ((value as String).length == 4) {
                            vm.setProgress(2)
                        }
                    }
                    2 -> {
                        if ((extra as String).length == 4) {
                            vm.setProgress(3)
                        }
                    }
                    3 -> {
                        // Any non-empty uuid is accepted; its format is not checked.
                        if ((context as String).length > 0) {
                            vm.setProgress(4)
                        }
                    }
                    4 -> {
                        val gName = value as String
                        val gwa = extra as String
                        val uuid = context as String
                        // Step 4 checks all three inputs again, and if any fails nothing is stored
                        // and action is not called.
                        if (gName.length == 4 && gwa.length == 4 && uuid.length > 0) {
                            PairingSession.isScanned = false
                            PairingSession.isManualEntry = true
                            // The network name and password are built by adding fixed prefixes to
                            // the two four-character suffixes.
                            PairingSession.grillWifiSsid = "Hearthco-" + gName
                            PairingSession.grillWifiPassword = "wifire" + gwa
                            PairingSession.grillUUID = uuid
                            // The log line has the name suffix and uuid but not the code suffix.
                            Timber.a.a("Manual entry data stored: grillNameSuffix=$gName, uuid=$uuid")
                            (action as () -> Any?).invoke()
                        }
                    }
                    else -> {
                        // Step ordinals above 4 throw instead of being ignored.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        return Unit
    }
}
