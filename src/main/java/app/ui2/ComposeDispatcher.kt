/*
 * Packs several small screen fragments into one two-argument function object, and the variant
 * fixed at construction picks which body runs. Each drawing body casts its first argument to
 * ComposerImpl and its second to Int flags. It then calls composer.S with the low flag bit and
 * whether the two low bits differ from 2. If that returns true the body draws its content,
 * otherwise it calls composer.V. Bodies 0 to 2 draw captions through compose, 3 and 6 draw one
 * icon, and 9 and 10 build a node holding two icon messages.
 */
package app.ui2

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.t_2
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.z1_2
import app.runtime2.Unit
import app.ui.error.showIconMessage
import com.landevo.app.R
import d0.t0_2.a as Icon
import node.ComposeNodeSetters
import yd.a_2.J as painterResource
import resources.AdapterUtils.stringResource
import app.markdown.AppColors
import ui.Alignments
import ui.ModifierCompanion
import ui.AlignmentKt.materialize

// Variants 4, 5, 11, 12 and the default variant (coroutine-context folding, snapshot-map and big-integer
// internals) are left out: nothing constructs them and the served libraries run their own code. Variants 7, 8 and
// 13-15 are left out with the variant-13 constructor: nothing constructs them and they need composables that exist
// nowhere (showCaption, PairingScreens.PairingInstructionsScreen, the icons and rows R8 moved into z1_2 and b2_2).
/**
 * Shared two-argument lambda; [variant] selects which body runs.
 */
class ComposeDispatcher(marker: Byte, @JvmField val variant: Int) :
    Function2<Any?, Any?, Any?> {

        /**
         * Variants 0 to 3, 6, 9 and 10 cast both arguments first, so anything other than a
         * ComposerImpl and an Int throws ClassCastException there. The remaining variants never
         * read p1 or p2.
         */
        override fun invoke(p1: Any?, p2: Any?): Any? {
            when (variant) {
                0 -> {
                    val composer = p1 as ComposerImpl
                    val bits = p2 as Int
                    // For example, flags 3 gives S(1, true), flags 2 gives S(0, false) and flags 0
                    // gives S(0, true). Every drawing variant opens with this same test, so
                    // changing it here alone would make variants react differently to the same
                    // flags.
                    if (composer.S(bits and 1, (bits and 3) != 2)) {
                        // compose hands this composer and 0 to the caption lambda, so the caption
                        // receives 0 as its flags whatever flags reached this call.
                        compose(composer) { Caption("Care & Maintenance") }
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }
                1 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int
                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        compose(composer) { Caption("Settings") }
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }
                2 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int
                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        // Only this caption passes a colour, AppColors.highlight; the other two
                        // leave Caption's colour parameter unset.
                        compose(composer) { Caption("Forget Grill", AppColors.highlight) }
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }
                3 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int
                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        // The arguments reach Icon in positional order: painter, description, a
                        // modifier from B0_2.n on the companion with 20, the tint, the composer,
                        // then 392 and 0. Their order must follow Icon's parameter order.
                        val painter = painterResource(R.drawable.ic_confirm, composer, 0)
                        val contentDescription = stringResource(R.string.grill_confirm_title, composer)
                        val tint = AppColors.highlight
                        Icon(
                            painter,
                            contentDescription,
                            B0_2.n(ModifierCompanion.INSTANCE, 20),
                            tint,
                            composer,
                            392,
                            0,
                        )
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }
                6 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int
                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        // Unlike variant 3, the modifier slot is null, the tint is
                        // AppColors.primary and the trailing ints are 8 and 4 instead of 392 and
                        // 0.
                        Icon(
                            painterResource(R.drawable.ic_check, composer, 0),
                            stringResource(R.string.confirm_label, composer),
                            null,
                            AppColors.primary,
                            composer,
                            8,
                            4,
                        )
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }
                9 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int

                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        // h_2.h(20) and Alignments.start feed u_2.a, and its result is later
                        // handed to setMeasurePolicy. Variant 10 builds the identical value, so a
                        // layout change has to be made in both variants.
                        val columnMeasurePolicy = u_2.a(
                            h_2.h(20),
                            Alignments.start,
                            composer,
                            6
                        )

                        // The key hash comes from composer.T.hashCode(). It, the local map from
                        // l() and the materialized modifier are all read before f0 runs, so they
                        // reflect the composer as it stood before the node step.
                        val currentCompositeKeyHash = composer.T.hashCode()
                        val currentCompositionLocalMap = composer.l()

                        val modifier = materialize(composer, ModifierCompanion.INSTANCE)

                        val nodeFactory = ComposeNodeSetters.nodeFactory

                        composer.f0()
                        // This composer.S is a property read, not the two-argument call used
                        // above. When it is true, k creates the node from nodeFactory; otherwise
                        // p0 runs. In both cases the same setter calls follow.
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }

                        // The setters run in a fixed sequence: measure policy, local map, key hash
                        // through t_2.w, initialize through t_2.E with no value, and then the
                        // modifier. Variant 10 repeats this sequence exactly.
                        t_2.I(composer, columnMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
                        t_2.I(composer, currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocalMap)
                        t_2.w(composer, currentCompositeKeyHash, ComposeNodeSetters.setCompositeKeyHash)
                        t_2.E(composer, ComposeNodeSetters.initialize)
                        t_2.I(composer, modifier, ComposeNodeSetters.setModifier)

                        // The children are emitted in call order: first the message_no_connection
                        // message, then the info_wifi_24ghz one.
                        showIconMessage(
                            painterResource(R.drawable.ic_no_connection, composer, 0),
                            stringResource(R.string.message_no_connection, composer),
                            composer,
                            8,
                        )
                        showIconMessage(
                            painterResource(R.drawable.ic_wifi_24ghz, composer, 0),
                            stringResource(R.string.info_wifi_24ghz, composer),
                            composer,
                            8,
                        )
                        // p(true) comes after the last child and pairs with the f0 call that
                        // started this node. Any new children belong between those two calls.
                        composer.p(true)
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }
                10 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int

                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        // This builds the same measure policy, key hash, local map and modifier as
                        // variant 9, in the same order.
                        val columnMeasurePolicy = u_2.a(
                            h_2.h(20),
                            Alignments.start,
                            composer,
                            6
                        )

                        val currentCompositeKeyHash = composer.T.hashCode()
                        val currentCompositionLocalMap = composer.l()

                        val modifier = materialize(composer, ModifierCompanion.INSTANCE)

                        val nodeFactory = ComposeNodeSetters.nodeFactory

                        // The node steps match variant 9 exactly: f0, then k or p0 depending on
                        // composer.S, then the five setter calls.
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }

                        t_2.I(composer, columnMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
                        t_2.I(composer, currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocalMap)
                        t_2.w(composer, currentCompositeKeyHash, ComposeNodeSetters.setCompositeKeyHash)
                        t_2.E(composer, ComposeNodeSetters.initialize)
                        t_2.I(composer, modifier, ComposeNodeSetters.setModifier)

                        // Here the info_wifi_24ghz message comes first and the message_no_grills
                        // one second, so variant 10 shares only its first message text with
                        // variant 9.
                        showIconMessage(
                            painterResource(R.drawable.ic_wifi_24ghz, composer, 0),
                            stringResource(R.string.info_wifi_24ghz, composer),
                            composer,
                            8,
                        )
                        showIconMessage(
                            painterResource(R.drawable.ic_no_grills, composer, 0),
                            stringResource(R.string.message_no_grills, composer),
                            composer,
                            8,
                        )
                        // This closes the node opened by f0 above, after both children, exactly as
                        // in variant 9.
                        composer.p(true)
                    } else {
                        composer.V()
                    }

                    // Both branches reach this return. The flag test only chooses between drawing
                    // and calling V; it never changes the result.
                    return Unit.INSTANCE
                }
                // Any other variant draws nothing.
                else -> return Unit.INSTANCE
            }
        }

        
    /** Runs a composable block with this composer (the compiled form of calling it from a composable). */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Any?, block: @Composable () -> kotlin.Unit) {
        (block as (Any?, Any?) -> Any?).invoke(composer, 0)
    }
}
