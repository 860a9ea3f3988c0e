package app.compose.lambda

import android.graphics.RectF
import androidx.compose.runtime.Z
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import anchors.SheetAnchors
import com.landevo.app.grill.control.settings.GrillSettingsActivity
import composables.ComposableLambdas
import config.Defaults
import convert.RectConverter
import coroutines.CoroutineLauncher
import drag.DragEvent
import drag.DragNode
import drag.EventCollector
import app.animation.transition.ScrollObserverRegistry
import geometry.Offset
import gestures.ScrollByJob
import gestures.ScrollableNode
import input.PointerChange
import kotlin.jvm.internal.Ref
import kotlin.math.max
import app.tasks.SwitchInvoker
import node.NodeUpdaters
import offsets.OffsetPacking
import platform.RectMatcher
import resources.Strings
import app.search2.SearchUiState
import settings.SettingsScreenContent
import snapshots.Snapshot
import snapshots.StateChangeObserver
import spacing.Spacers
import app.markdown.AppColors
import app.markdown.AppTextStyle
import theme.AppTexts
import theme.AppTheme
import theme.Dimensions
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import unit.ConstraintInput
import unit.LayoutSize

/**
 * One two-argument function whose behavior is chosen by kind; captured must match the type each
 * branch casts it to, or the cast throws ClassCastException.
 */
class ComposeLambda(val kind: Int, val captured: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The flags argument is ignored and the arguments are reordered for the primary constructor.
     */
    constructor(captured: Any?, flags: Int, kind: Int) : this(kind, captured)

    override fun invoke(p0: Any?, p1: Any?): Any {
        return when (kind) {
            0 -> {
                val state = p0 as m_2
                val index = p1 as Int
                val scrollOffsets = captured as ScrollOffsetState
                val scrollOffset = t_2.L(1)
                scrollOffsets.content(scrollOffset, state)
                Unit
            }
            1 -> {
                val layoutMetrics = p0 as LayoutSize
                val constraints = p1 as ConstraintInput
                val maxHeight = ConstraintInput.maxHeight(constraints.value).toFloat()
                val sheetAnimator = captured as BottomSheetState
                val initialValues = mutableMapOf<SheetPosition, Float>()
                initialValues[SheetPosition.Hidden] = maxHeight
                // The low 32 bits of the packed size hold the height
                val peekHeight = layoutMetrics.packedValue and 0xffffffffL
                // A PartiallyExpanded anchor at half the max height exists only when the content
                // is taller than that half and partial expansion is not skipped; with maxHeight
                // 1000 and height 600 it sits at 500.
                if (peekHeight.toInt().toFloat() > maxHeight / 2 && !sheetAnimator.skipPartiallyExpanded) {
                    initialValues[SheetPosition.PartiallyExpanded] = maxHeight / 2
                }
                val fullHeight = layoutMetrics.packedValue and 0xffffffffL
                // Zero-height content adds no Expanded anchor, so Hidden, which is always present,
                // may be the only anchor.
                if (fullHeight.toInt() != 0) {
                    // Clamped at 0 so content taller than the container opens at the top; with
                    // maxHeight 1000 and height 1200 the anchor is 0 rather than -200.
                    initialValues[SheetPosition.Expanded] = max(0f, maxHeight - fullHeight.toInt())
                }
                val definition = SheetAnchors(initialValues)
                val current = sheetAnimator.anchoredState.targetState.value as SheetPosition
                // Keeps the current target when its anchor still exists and otherwise falls back
                // toward Hidden, so the returned target is always a key of the new anchors.
                val override = when (current.ordinal) {
                    0 -> SheetPosition.Hidden
                    1 -> {
                        if (initialValues.containsKey(SheetPosition.Expanded)) SheetPosition.Expanded
                        else SheetPosition.Hidden
                    }
                    2 -> {
                        if (initialValues.containsKey(SheetPosition.PartiallyExpanded)) SheetPosition.PartiallyExpanded
                        else if (initialValues.containsKey(SheetPosition.Expanded)) SheetPosition.Expanded
                        else SheetPosition.Hidden
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Pair(definition, override)
            }
            2 -> {
                val candidate = p0 as RectF
                val sourceCentroid = p1 as RectF
                val centroid = RectConverter.toBounds(candidate)
                val centroidNew = RectConverter.toBounds(sourceCentroid)
                // Mode 25 accepts any overlap; every other mode requires the candidate's center to
                // lie inside the source bounds.
                when ((captured as RectMatcher).mode) {
                    25 -> centroid.overlaps(centroidNew)
                    else -> centroidNew.contains(centroid.center())
                }
            }
            3 -> {
                val collectedState = p0 as m_2
                val trigger = p1 as Int
                val composer = collectedState as r_2
                // When this is false the body is skipped and V() is called instead.
                val restartKey = composer.S(trigger and 1, trigger and 3 != 2)
                if (restartKey) {
                    val scrollState = com.bumptech.glide.e_2.w(composer)
                    val configuration = captured as GrillSettingsActivity
                    val itemsFlow = configuration.viewModel?.itemsFlow
                    val sideState = if (itemsFlow == null) {
                        composer.b0(262364230)
                        composer.p(false)
                        null
                    } else {
                        composer.b0(839747355)
                        val collected = t_2.m(itemsFlow, composer, 0)
                        composer.p(false)
                        collected
                    }
                    // A missing view model, a missing flow or a null value all give an empty
                    // settings list.
                    val settings = (sideState?.value as List<*>?) ?: emptyList<Any?>()
                    val statusFlow = configuration.viewModel?.statusFlow
                    var settingsState: Z? = null
                    if (statusFlow == null) {
                        composer.b0(262471366)
                    } else {
                        composer.b0(839750811)
                        settingsState = t_2.m(statusFlow, composer, 0)
                    }
                    composer.p(false)
                    val address = Defaults.current()
                    AppTheme.wrap(
                        ComposableLambdas.remember(
                            -1406893041,
                            SettingsScreenContent(settingsState, address, settings, scrollState, configuration),
                            composer
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            4 -> {
                val searchTerm = p0 as m_2
                val inputTrigger = p1 as Int
                val composer = searchTerm as r_2
                if (composer.S(inputTrigger and 1, inputTrigger and 3 != 2)) {
                    val modifier = EmptyModifier.instance
                    val padded = androidx.compose.foundation.layout.b_2.C(
                        androidx.compose.foundation.layout.B0_2.c,
                        Dimensions.padding,
                        25
                    )
                    val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.h_2.c,
                        Alignments.start,
                        composer,
                        0
                    )
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val factory = NodeUpdaters.nodeFactory
                    // Emits the column node and applies its measure policy, locals, key hash and modifier
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    t_2.I(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
                    t_2.I(composer, locals, NodeUpdaters.setCompositionLocals)
                    t_2.w(composer, keyHash, NodeUpdaters.setCompositeKeyHash)
                    t_2.E(composer, NodeUpdaters.applyOnRecompose)
                    t_2.I(composer, materialized, NodeUpdaters.setModifier)
                    val style = AppTextStyle.H3
                    val toggle = captured as SearchUiState
                    AppTexts.text(
                        Strings.stringResource(2132019114, arrayOf<Any?>(toggle.searchQuery), composer),
                        null,
                        AppColors.label,
                        0,
                        style,
                        0,
                        false,
                        false,
                        composer,
                        24576,
                        234
                    )
                    Spacers.spacer(modifier, 16, composer, true)
                } else composer.V()
                Unit
            }
            5 -> {
                val drag = p0 as PointerChange
                val position = p1 as Offset
                val alphaAnimator = captured as DragNode
                // The collector coroutine is launched only once; the active flag stops later
                // events from starting another, and the channel is created once and then reused.
                if (alphaAnimator.shouldStart.invoke(drag) as Boolean) {
                    if (!alphaAnimator.active) {
                        if (alphaAnimator.events == null) {
                            alphaAnimator.events = com.bumptech.glide.c_2.a(Int.MAX_VALUE, 6, null)
                        }
                        alphaAnimator.active = true
                        CoroutineLauncher.launch(alphaAnimator.coroutineScope, null, null, EventCollector(alphaAnimator, null), 3)
                    }
                    val get = position.packedValue
                    val get1 = drag.position
                    // Each axis of the offset is multiplied by the sign of the pointer position on
                    // that axis, and a zero coordinate zeroes it; position (10, -4) with pointer
                    // position (-3, 5) gives (-10, -4).
                    Math.signum(Offset.getX(get1)).let { signX ->
                        Math.signum(Offset.getY(get1)).let { signY ->
                            val sign = OffsetPacking.pack(Offset.getX(get) * signX, Offset.getY(get) * signY)
                            val alphaAdjustmentValue = Offset.g(get1, sign)
                            val alphaSink = alphaAnimator.events
                            // trySend does not suspend, and a failed send is ignored, so an event
                            // can be dropped.
                            if (alphaSink != null) {
                                alphaSink.trySend(DragEvent(alphaAdjustmentValue))
                            }
                        }
                    }
                }
                Unit
            }
            6 -> {
                val originalList = p0 as Set<*>
                val listener = p1 as Snapshot
                // Lock-free append: null becomes the new set, a single set becomes a two-element
                // list, and a list gets the set appended, in arrival order.
                while (true) {
                    val queue = captured as StateChangeObserver
                    val currentRawHandler = queue.pendingChanges
                    val newState = currentRawHandler.get()
                    val resultaat = if (newState == null) {
                        originalList
                    } else if (newState is Set<*>) {
                        // The set already pending goes first so earlier notifications stay ahead
                        // of this one.
                        listOf(newState, originalList)
                    } else if (newState is List<*>) {
                        newState + listOf(originalList)
                    } else {
                        androidx.compose.runtime.u_2.b("Unexpected notification")
                    }
                    // Retry the swap as long as the pending value is still the one read above
                    do {
                        // Only the thread whose swap succeeds calls drainChanges, and the callback
                        // is scheduled only when it returns true.
                        if (currentRawHandler.compareAndSet(newState, resultaat)) {
                            if (queue.drainChanges()) {
                                val callback = SwitchInvoker(17, queue)
                                queue.executor.invoke(callback)
                            }
                            return Unit
                        }
                    } while (currentRawHandler.get() === newState)
                }
            }
            7 -> {
                val composer = p0 as m_2
                val ui = p1 as Int
                val provider = captured as ScrollObserverRegistry
                val invalid = t_2.L(1)
                provider.content(invalid, composer)
                Unit
            }
            8 -> {
                val hidden = p0 as PointerChange
                val camera = p1 as Float
                // The change is consumed here, then the latest value is stored in the shared
                // FloatRef, replacing the previous one.
                hidden.consume()
                captured as Ref.FloatRef
                captured.element = camera
                Unit
            }
            else -> {
                val uiConfiguration = p0 as Float
                val layoutDirection = p1 as Float
                captured as ScrollableNode
                val hostViewAlpha = captured.coroutineScope
                // The scroll runs in a launched coroutine, so true is returned before the scroll
                // finishes.
                CoroutineLauncher.launch(hostViewAlpha, null, null, ScrollByJob(captured, uiConfiguration, layoutDirection, null), 3)
                true
            }
        }
    }
}
