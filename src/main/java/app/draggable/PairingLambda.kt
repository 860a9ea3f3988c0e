package app.draggable

import J.D0_2
import J.N_2
import T0.P0_2
import T0.i0_2
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.google.android.gms.internal.measurement.G1_2
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.landevo.app.GarrerixApplication
import app.compose.lambda.v2_2
import app.compose.lambda.w2_2
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.internal.cache.DiskLruCache
import app.grill.pairing.PairingViewModel
import app.model.codes.ControllerType
import pairingsetup.PairingSetup
import scanner.BarcodeResultHandler
import timber.log.Timber
import wifi.WifiNetwork
import y.J1_2
import y.W
import y.d1_2
import y.g1_2
import y.y0_2

/**
 * One function type shared by many call sites. kind picks the branch and decides what capturedA,
 * capturedB and arg must hold, so a mismatched set fails at the first cast with
 * ClassCastException.
 */
class PairingLambda(
    val kind: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : (Any?) -> Any? {

    override fun invoke(
        arg: Any?,
    ): Any? = when (kind) {
        // The offset is applied inside a coroutine launched on capturedA because
        // SheetOffsetAnimation suspends. This branch returns Unit at once, before the offset has
        // been applied.
        0 -> {
            val newValue = arg as Float
            val sheetState = capturedB as AnchorState
            (capturedA as CoroutineScope).launch {
                app.draggable.SheetOffsetAnimation(newValue)
            }
            Unit
        }

        // first throws NoSuchElementException when no anchor in capturedA matches the value stored
        // under "detent".
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val stateInfo = arg as Map<*, *>
            (capturedA as List<Anchor>).first { it.detent == stateInfo["detent"] }
                .let {
                    SheetStateSetupResult(
                        it,
                        capturedB as AnchorState
                    )
                }
        }

        2 -> {
            val manipulation = arg as l7.m_2
            val c = capturedA as l7.k
            val rUpY = c.y_3
            val deltaFromPosition = manipulation.a
            val deltaVariable = if (c.X0()) {
                z0.b_2.i(-1f, deltaFromPosition)
            } else {
                z0.b_2.i(1f, deltaFromPosition)
            }
            val deltaVariableY = rUpY.g(
                when (c.z) {
                    y0_2.Vertical -> z0.b_2.f(deltaVariable)
                    else -> z0.b_2.e(deltaVariable)
                }
            )

            l7.i.d(capturedB as l7.K_2, deltaVariableY)
            Unit
        }

        3 -> {
            val change = arg as M0.w_2
            val tracker = capturedA as o5.b_2
            com.bumptech.glide.c_2.g(tracker, change, 0L)
            val node = capturedB as l7.k
            val rUpOffset =
                (S0.l.h(node, i0_2.s) as P0_2).e()
            // The velocity is read before the samples are cleared below. Reversing the order would
            // compute it from an emptied history.
            val velocity = tracker.i(G1_2.d(rUpOffset, rUpOffset))

            // clears the tracker's recorded samples
            val refBox = tracker.b as M5.f_2
            (refBox.b as N0.c_2).run {
                id.l.l0(d, null)
                e = 0
            }
            (refBox.c as N0.c_2).run {
                id.l.l0(d, null)
                e = 0
            }
            refBox.a = 0

            node.u?.run {
                val velocityX = p1.q_2.b(velocity)
                val velocityY = p1.q_2.c(velocity)
                // A NaN component becomes 0f, so NaN never reaches i().
                i(
                    l7.o_2(
                        G1_2.d(
                            if (velocityX.isNaN()) 0f else velocityX,
                            if (velocityY.isNaN()) 0f else velocityY
                        )
                    )
                )
            }
            Unit
        }

        4 -> {
            val selectedControllerType = arg as ControllerType
            (capturedA as PairingViewModel).reset()
            PairingSetup.controllerType = selectedControllerType
            K3.q_2.g(capturedB as K3.E_2, "pre_pairing_checkpoint")
            Unit
        }

        5 -> {
            DiskLruCache.Editor.a(
                capturedA as DiskLruCache,
                capturedB as DiskLruCache.Editor,
                arg as IOException,
            )
        }

        6 -> {
            val result = arg as ActivityResult
            // Every result code other than RESULT_OK, including a cancelled result, runs
            // capturedB.
            if (result.a == Activity.RESULT_OK) {
                (capturedA as () -> Unit).invoke()
            } else {
                (capturedB as () -> Unit).invoke()
            }
            Unit
        }

        7 -> {
            val context = arg as Context
            CompoundBarcodeView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                b(W9.a_2(context as? Activity).a())
                setStatusText("")
                val i = BarcodeResultHandler(this, capturedB as (Any?, Any?, Any?) -> Unit)
                a.A = 3
                a.B = io.sentry.clientreport.d_2(this, false, i, 6)
                a.h()
                (capturedA as (Any?) -> Unit).invoke(this)
                d()
            }
        }

        8 -> {
            arg as WifiNetwork
            PairingSetup.networkName = arg.name
            PairingSetup.networkRssi = arg.rssi
            PairingSetup.networkSecurity = arg.security

            (capturedA as PairingViewModel).run {
                // A newly chosen network drops the password and form fields entered for the
                // previous choice, so they are never carried over.
                PairingSetup.networkPassword = ""
                PairingSetup.passwordEntered = false
                uiState.update {
                    it.copy(
                        carrierSPIForm = it.carrierSPIForm.copy("", null, false)
                    )
                }
            }

            Timber.g("Network ${arg.name} selected with rssi of ${arg.rssi}")
            // An rssi of -86 or lower counts as weak; -85 does not. For example, -90 passes true
            // to capturedB.
            val isWeak = arg.rssi < -85
            (capturedB as (Boolean) -> Unit).invoke(isWeak)
            Unit
        }

        9 -> {
            val attributeKey = capturedA as String
            val attributeValue = capturedB as Int?
            arg as BrazeUser
            UserJavascriptInterfaceBase.F(attributeKey, attributeValue, arg)
        }

        10 -> {
            val attributeKey = capturedA as String
            val attributeValue = capturedB as Array<String?>
            arg as BrazeUser
            UserJavascriptInterfaceBase.v(attributeKey, attributeValue, arg)
        }

        11 -> {
            val preferences = arg as h2.b_2
            val store = capturedA as t9.g_2
            val value = capturedB as String
            // The value is written to preferences before store.d receives the same preferences and
            // value. The branch returns null.
            preferences.f(t9.g_2.d, value)
            store.d(preferences, value)
            null
        }

        12 -> {
            val transitionState = capturedA as app.animation.transition.J_2
            val animation = capturedB as app.animation.transition.G_2
            transitionState.a.b(animation)
            // b is set to true only after the animation has been handed to a.b.
            transitionState.b.value = true
            D0_2(12, transitionState, animation)
        }

        13 -> {
            (capturedA as CoroutineScope).launch(
                start = CoroutineStart.UNDISPATCHED,
                block = v.x0_2(capturedB as v.y0_2, null) as suspend CoroutineScope.() -> Unit,
            )
            Fa.l(4)
        }

        14 -> {
            val transition = capturedA as v.y0_2
            val animation = capturedB as v.w0_2
            transition
                .i
                .add(animation)
            // The returned D0_2 carries the same transition and animation that were just added.
            D0_2(15, transition, animation)
        }

        15 -> {
            val transition = capturedA as v.y0_2
            val child = capturedB as v.y0_2
            transition
                .j
                .add(child)
            D0_2(13, transition, child)
        }

        16 -> {
            D0_2(14, capturedA as v.y0_2, capturedB as v.t0_2)
        }

        17 -> {
            arg as BrazeUser
            SetCustomUserAttributeStep.a(
                capturedA as StepData,
                capturedB,
                arg,
            )
        }

        18 -> {
            ((capturedA as ra.a_2).b as h0.e_2)
                .j(
                    capturedB as y.f_2,
                )
            Unit
        }

        19 -> {
            val event = arg as y.v_2
            val offsetVector = event.a
            val dragNode = capturedB as W
            val alongAxisCoordinate =
                if (dragNode.Y) z0.b_2.i(-1f, offsetVector) else z0.b_2.i(1f, offsetVector)
            // vertical takes the low 32 bits of the packed offset, horizontal the high ones
            val inputProcessed = Float.fromBits(
                (if (dragNode.J == y0_2.Vertical) alongAxisCoordinate and 0xffffffffL
                else alongAxisCoordinate shr 32).toInt()
            )
            // When consumer.a is 0 the axis value is passed straight to w2_2. Any other value is
            // first mapped through b.h.
            val consumer = capturedA as v2_2
            when (consumer.a) {
                0 -> {
                    (consumer.b as w2_2)
                        .a(inputProcessed)
                }

                else -> {
                    val b = consumer.b as e0.v_2
                    e0.u_2.a(b.o as e0.u_2, b.h(inputProcessed))
                }
            }
            Unit
        }

        20 -> {
            val event = arg as y.v_2
            // event.b reverses the sign applied to the selected axis component.
            val sign = if (event.b) -1f else 1f
            val orientation = (capturedB as g1_2).d
            val delta = event.a
            val coordinate = if (orientation == y0_2.Horizontal) {
                z0.b_2.a(0f, 1, delta)
            } else {
                z0.b_2.a(0f, 2, delta)
            }
            val inputProcessed = z0.b_2.i(sign, coordinate)
            (capturedA as d1_2).a(1, inputProcessed)
            Unit
        }

        21 -> {
            arg as Long
            // Reading e and zeroing it together hands each accumulated amount to capturedB exactly
            // once. A call with nothing new accumulated passes 0f. The Long arg is not used.
            val pending = (capturedA as J1_2).run {
                val value = e
                e = 0f
                value
            }
            (capturedB as (Float) -> Unit).invoke(pending)
            Unit
        }

        else -> {
            val subscription = (capturedA as GarrerixApplication)
                .events
                .subscribe(
                    w7.f_2(
                        11,
                        Fa.e_2(capturedB as MutableState<*>, 21)
                    )
                )
            // The returned N_2 holds the subscription created above.
            N_2(15, subscription)
        }
    }
}
