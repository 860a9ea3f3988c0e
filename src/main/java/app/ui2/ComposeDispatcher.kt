package app.ui2

import actions.showCaption
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.t_2
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.z1_2
import context.CombinedContextLike
import context.CoroutineContextLike
import context.CoroutineElement
import context.EmptyContextLike
import app.runtime2.Unit
import app.coroutines.CombinedContext
import coroutines.ContextElement
import coroutines.ContextInterceptor
import app.coroutines.CoroutineContext
import app.coroutines.EmptyCoroutineContext
import app.coroutines.EmptyCoroutineContext2
import errors.showIconMessage
import functions.Function2
import icons.Icon
import icons.VectorIcon
import modifiers.size
import node.ComposeNodeSetters
import app.pairing3.PairingScreens
import painters.painterResource
import savedstate.MapChanges
import savedstate.MapSnapshot
import savedstate.MapState
import strings.stringResource
import app.markdown.AppColors
import ui.Alignments
import ui.ModifierCompanion
import ui.materialize

/**
 * Shared two-argument lambda; [variant] selects which body runs.
 */
class ComposeDispatcher(marker: Byte, @JvmField val variant: Int) :
    Function2<Any?, Any?, Any?> {

        /**
         * This always builds the variant 13 dispatcher, whatever the argument is.
         */
        constructor(index: Int) : this(0, 13)

        override fun invoke(p1: Any?, p2: Any?): Any? {
            when (variant) {
                0 -> {
                    val composer = p1 as ComposerImpl
                    val bits = p2 as Int
                    // When this check fails, V() is called and nothing is emitted for this call.
                    if (composer.S(bits and 1, (bits and 3) != 2)) {
                        Caption("Care & Maintenance", 0L, composer, 6, 2)
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }
                1 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int
                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        Caption("Settings", 0L, composer, 6, 2)
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }
                2 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int
                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        Caption("Forget Grill", AppColors.highlight, composer, 6, 0)
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }
                3 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int
                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        val painter = painterResource(2131230983, composer, 0)
                        val contentDescription = stringResource(2132018911, composer)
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
                4 -> {
                    val acc = p1 as String
                    val element = p2 as ContextElement
                    // The first element gets no separator. Folding A then B gives "A", then "A,
                    // B".
                    return if (acc.length == 0) element.toString() else acc + ", " + element
                }
                5 -> {
                    val acc = p1 as CoroutineContext
                    val element = p2 as ContextElement
                    var result: CoroutineContext = element
                    // Any element with the same key is dropped first, so the new element replaces
                    // it.
                    val rest: CoroutineContext = acc.minusKey(element.key)
                    // When nothing else remains, the result is the element by itself.
                    if (rest !== EmptyCoroutineContext2.EMPTY) {
                        // Keep the interceptor as the outermost element
                        val key = EmptyCoroutineContext.INSTANCE
                        val interceptor = rest.get(key) as ContextInterceptor?
                        result = if (interceptor == null) {
                            CombinedContext(element, rest)
                        } else {
                            // The interceptor is taken out of the rest so it can be put back as
                            // the outermost element.
                            val restWithoutInterceptor = rest.minusKey(key)
                            if (restWithoutInterceptor === EmptyCoroutineContext2.EMPTY) {
                                // Only the interceptor and the new element remain, so they are
                                // paired directly.
                                CombinedContext(interceptor, result)
                            } else {
                                CombinedContext(interceptor, CombinedContext(element, restWithoutInterceptor))
                            }
                        }
                    }
                    return result
                }
                6 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int
                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        Icon(
                            painterResource(2131231140, composer, 0),
                            stringResource(2132017495, composer),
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
                7 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int
                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        VectorIcon(
                            z1_2.F(),
                            stringResource(2132018622, composer),
                            size(ModifierCompanion.INSTANCE, 90.0f),
                            0L,
                            composer,
                            384,
                            8,
                        )
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }
                8 -> {
                    val composer = p1 as ComposerImpl
                    val bits = p2 as Int
                    if (composer.S(bits and 1, (bits and 3) != 2)) {
                        showCaption(stringResource(2132017439, composer), 0L, composer, 0)
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }
                9 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int

                    if (composer.S(flags and 1, (flags and 3) != 2)) {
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

                        // Variants 9 and 10 build the same 20-spaced column and differ only in the
                        // two messages inside it.
                        composer.f0()
                        // Either k(nodeFactory) or p0() runs depending on composer.S. The setters
                        // below must come after that choice.
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }

                        // The setter order here matches variant 10, so keep the two variants in
                        // step.
                        t_2.I(composer, columnMeasurePolicy, ComposeNodeSetters.setMeasurePolicy)
                        t_2.I(composer, currentCompositionLocalMap, ComposeNodeSetters.setCompositionLocalMap)
                        t_2.w(composer, currentCompositeKeyHash, ComposeNodeSetters.setCompositeKeyHash)
                        t_2.E(composer, ComposeNodeSetters.initialize)
                        t_2.I(composer, modifier, ComposeNodeSetters.setModifier)

                        showIconMessage(
                            painterResource(2131231134, composer, 0),
                            stringResource(2132017670, composer),
                            composer,
                            8,
                        )
                        showIconMessage(
                            painterResource(2131231142, composer, 0),
                            stringResource(2132019152, composer),
                            composer,
                            8,
                        )
                        // p(true) comes after both messages, so they are emitted inside this
                        // column.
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

                        // This follows the same node sequence as variant 9. Only the messages
                        // below differ.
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

                        showIconMessage(
                            painterResource(2131231142, composer, 0),
                            stringResource(2132019152, composer),
                            composer,
                            8,
                        )
                        showIconMessage(
                            painterResource(2131231206, composer, 0),
                            stringResource(2132018231, composer),
                            composer,
                            8,
                        )
                        // p(true) comes after both messages, so they are emitted inside this
                        // column.
                        composer.p(true)
                    } else {
                        composer.V()
                    }

                    return Unit.INSTANCE
                }
                // The value is passed through unchanged.
                12 -> {
                    val mapState = p1 as MapState
                    return p2
                }
                11 -> {
                    val mapState = p1 as MapState
                    val changes = p2 as MapChanges
                    val holders = changes.holders
                    val keys = holders.keys
                    val values = holders.values
                    val metadata = holders.metadata
                    // The walk stops at the metadata long at size - 2. With fewer than two longs
                    // nothing is scanned, and only the existing savedValues decide the result.
                    val lastIndex = metadata.size - 2
                    val mutableMap = changes.savedValues
                    if (lastIndex >= 0) {
                        // Walk the occupied slots group by group (8 metadata bytes per long)
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Both masks are 0x80 in every byte. The test equals that constant
                            // only when every byte has its top bit set and its low bit clear, and
                            // then the whole group is skipped without looking at single slots.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // This is 8 for every group before lastIndex and 7 for the group
                                // at lastIndex, because (group - lastIndex).inv() is negative only
                                // when the difference is zero. With lastIndex 2, groups 0 and 1
                                // scan 8 slots and group 2 scans 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // The lowest byte of slots belongs to the current slot. A
                                    // value below 128 means its top bit is clear, and only those
                                    // slots are read.
                                    if ((slots and 0xffL) < 128L) {
                                        // Each metadata long covers 8 slots, so group 2, slot 3 is
                                        // entry 19 in keys and values.
                                        val index = (group shl 3) + slot
                                        val key = keys[index]
                                        val saved = (values[index] as MapSnapshot).entries()
                                        // An empty snapshot removes the key, so a holder that was
                                        // cleared leaves no stale saved entry behind.
                                        if (saved.isEmpty()) {
                                            mutableMap.remove(key)
                                        } else {
                                            mutableMap.put(key, saved)
                                        }
                                    }
                                    // Shifting by one byte brings the next slot's metadata byte
                                    // into the low position.
                                    slots = slots shr 8
                                }
                                // Only the last group scans fewer than 8 slots, so a short count
                                // ends the walk there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group += 1
                        }
                    }
                    // Null is returned instead of an empty map when nothing is left to save.
                    return if (mutableMap.isEmpty()) null else mutableMap
                }
                13 -> {
                    val composer = p1 as Composer
                    // p2 is not read in this variant.
                    PairingScreens.PairingInstructionsScreen(t_2.L(1), composer)
                    return Unit.INSTANCE
                }
                14 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int
                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        b2_2.d(
                            painterResource(2131231131, composer, 0),
                            stringResource(2132018943, composer),
                            AppColors.secondary,
                            B0_2.k(ModifierCompanion.INSTANCE, 24),
                            composer,
                            3080
                        )
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }

                15 -> {
                    val composer = p1 as ComposerImpl
                    val flags = p2 as Int
                    if (composer.S(flags and 1, (flags and 3) != 2)) {
                        b2_2.d(
                            painterResource(2131231168, composer, 0),
                            stringResource(2132018124, composer),
                            AppColors.primary,
                            B0_2.k(ModifierCompanion.INSTANCE, 24),
                            composer,
                            3080
                        )
                    } else {
                        composer.V()
                    }
                    return Unit.INSTANCE
                }

                else -> {
                    val context = p1 as CoroutineContextLike
                    val coroutineElement = p2 as CoroutineElement
                    val minusKey = context.minusKey(coroutineElement.key)
                    // This handles every variant not listed above, including negative ones. The
                    // element goes after the rest, replacing any entry with the same key, and
                    // stands alone when nothing else remains.
                    return if (minusKey !== EmptyContextLike.INSTANCE) CombinedContextLike(minusKey, coroutineElement) else coroutineElement
                }
            }
        }

        }
