@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recipe.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.cache.CacheEntry
import app.client.ApiRequestKey
import app.interaction.FlagsHolder
import app.recipe.viewmodel.RecipeReviewViewModel
import app.request.ApiRequest
import app.scroll.ScrollEvent
import app.scroll.ScrollHandler
import app.scroll.target.ScrollTarget
import app.search.model.ContentMode
import app.search.model.FetchStatus
import app.search.runSearch
import app.search2.LearnStore
import app.search2.SearchUiState
import com.landevo.app.recipe.model.RecipeReviewUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several collection sites: [kind] selects the behaviour,
 * [dep1] and [dep2] carry what that site captured.
 */
class StateCollector(
    val kind: Int,
    val dep1: Any?,
    val dep2: Any?
) : FlowCollector<Any?> {

    /** Stores the first value accepted by [predicate] in [result] and aborts the flow. */
    constructor(
        predicate: suspend (Any?) -> Boolean,
        result: Ref.ObjectRef<Any?>
    ) : this(FirstOrNullKey, predicate, result)

    /**
     * Each value is handled by the branch whose key equals kind; a kind matching no key falls to
     * the last branch, which treats every value as an Interaction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            FocusKey -> {
                val focusSet = dep1 as ArrayList<Any?>
                when (value) {
                    is FocusInteraction.Focus -> { focusSet.add(value) }
                    is FocusInteraction.Unfocus -> { focusSet.remove(value.focus) }
                }
                val target = dep2 as MutableState<Boolean>
                // The list keeps the Focus objects still active, so the state stays true until
                // every one is matched by its Unfocus; an Unfocus with no matching Focus changes
                // nothing.
                target.value = focusSet.isNotEmpty()
            }
            MomentumKey -> {
                val handler = dep1 as ScrollHandler
                val target = dep2 as ScrollTarget
                handler.dispatch(target, value as ScrollEvent)
            }
            SearchKey -> {
                // A null index is ignored.
                val pagerState = value as Int? ?: return
                val searchInput = dep1 as SearchUiState
                // Loads more once the index is within 3 of the end of the loaded results: with 20
                // results, index 17 or higher qualifies, but only while more results exist and the
                // view is showing or already fetching results.
                if (pagerState >= searchInput.results.size - 3) {
                    val sz2 = searchInput.results.size
                    if (searchInput.totalResultsCount > sz2) {
                        val results = FetchStatus.RESULTS
                        val viewState = searchInput.viewState
                        if (viewState == results || viewState == FetchStatus.GETTING_MORE_RESULTS) {
                            runSearch(
                                dep2 as LearnStore,
                                ContentMode.RECIPE,
                                searchInput.query,
                                searchInput.filters,
                                searchInput.sortOption,
                                false
                            )
                        }
                    }
                }
            }
            InteractionsKey -> {
                val interaction = value as Interaction
                val vec = dep1 as s.F_2<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter,
                    is FocusInteraction.Focus,
                    is PressInteraction.Press -> vec.a(interaction)
                    is HoverInteraction.Exit -> vec.j(interaction.enter)
                    is FocusInteraction.Unfocus -> vec.j(interaction.focus)
                    is PressInteraction.Release -> vec.j(interaction.press)
                    is PressInteraction.Cancel -> vec.j(interaction.press)
                }
                // Bit flags: focus = 1, hover = 2, press = 4
                var flagBits = 0
                // The flags are rebuilt from every still-active interaction after each event, so
                // hover and press together give 2 or 4 = 6.
                val content = vec.a
                val count = vec.b
                for (index in 0 until count) {
                    when (content[index] as Interaction) {
                        is HoverInteraction.Enter -> flagBits = flagBits or 2
                        is FocusInteraction.Focus -> flagBits = flagBits or 1
                        is PressInteraction.Press -> flagBits = flagBits or 4
                    }
                }
                val target = dep2 as FlagsHolder
                target.flags.intValue = flagBits
            }
            FirstOrNullKey -> {
                val pred = dep1 as suspend (Any?) -> Boolean
                // Only the first matching value is stored; aborting ends collection there, and if
                // nothing matches the result is left untouched.
                if (pred(value)) {
                    (dep2 as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            ResponseKey -> {
                val apiResp = value as ApiRequest
                val filterKey = dep2 as ApiRequestKey
                // A response with no id is passed to every collector; otherwise the id must equal
                // the request id as a string.
                if (apiResp.id == filterKey.requestId.toString() || apiResp.id == null) {
                    (dep1 as FlowCollector<Any?>).emit(value)
                }
            }
            CacheKey -> {
                val boss = dep2 as CacheEntry
                // Values arriving after the entry has completed are dropped.
                if (!boss.isCompleted) {
                    (dep1 as FlowCollector<Any?>).emit(value)
                }
            }
            OffsetKey -> {
                val target = value as Offset
                val anim = dep1 as Animatable<Offset, AnimationVector2D>
                // Only a vertical move between two specified offsets is animated; anything else snaps.
                if (anim.value.isSpecified && target.isSpecified && anim.value.y != target.y) {
                    (dep2 as CoroutineScope).launch { anim.animateTo(target) }
                } else {
                    // snapTo suspends this collector and stops any running animation, while
                    // animateTo is launched in the scope so emit returns at once.
                    anim.snapTo(target)
                }
            }
            SectionsKey -> {
                val sectionSet = value as Set<String>
                val sectionArray = dep2 as Array<String>
                // Matching ignores case but keeps the spelling from the array, so "Steps" in the
                // array and "steps" in the set give "Steps"; nothing is emitted when no name
                // matches.
                val matches = buildSet {
                    for (name in sectionArray) {
                        for (candidate in sectionSet) {
                            if (name.equals(candidate, ignoreCase = true)) {
                                add(name)
                            }
                        }
                    }
                }
                if (matches.isNotEmpty()) {
                    (dep1 as FlowCollector<Any?>).emit(matches)
                }
            }
            ReviewKey -> {
                // A null index is ignored.
                val reviewSize = value as Int? ?: return
                val stateHolder = dep2 as MutableState<RecipeReviewUiState>
                // With 10 loaded reviews, index 7 or higher asks for more, provided more exist and
                // none are loading; the view model's own state is checked again before loading.
                if (reviewSize >= stateHolder.value.reviews.size - 3 &&
                    stateHolder.value.hasMoreReviews &&
                    !stateHolder.value.isLoadingMore) {
                    val rvm = dep1 as RecipeReviewViewModel
                    if (!rvm.state.value.isLoadingMore && rvm.state.value.hasMoreReviews) {
                        rvm.loadReviews(rvm.recipeId, true, rvm.slugId, rvm.recipeTitle)
                    }
                }
            }
            ControllerKey -> {
                val interaction = value as Interaction
                val that = dep1 as RippleNode
                if (interaction is PressInteraction) {
                    if (that.v) {
                        that.Q0(interaction)
                    } else {
                        that.w.a(interaction)
                    }
                } else {
                    // The state is created on the first non-press interaction and then reused.
                    val currentState = that.s ?: run {
                        val inv = that.r
                        val enabled = that.p
                        val rs = D0.a_2()
                        rs.a = enabled
                        rs.b = inv
                        rs.c = Animatable(0.0f)
                        rs.d = ArrayList<Interaction>()
                        S0.l.k(that)
                        that.s = rs
                        rs
                    }
                    val prev = currentState.d as ArrayList<Interaction>
                    // Each end event removes its own start, so interactions may finish in any
                    // order; other types return without touching alpha.
                    when (interaction) {
                        is HoverInteraction.Enter -> prev.add(interaction)
                        is HoverInteraction.Exit -> prev.remove(interaction.enter)
                        is FocusInteraction.Focus -> prev.add(interaction)
                        is FocusInteraction.Unfocus -> prev.remove(interaction.focus)
                        is DragInteraction.Start -> prev.add(interaction)
                        is DragInteraction.Stop -> prev.remove(interaction.start)
                        is DragInteraction.Cancel -> prev.remove(interaction.start)
                        else -> return
                    }
                    val last = prev.lastOrNull()
                    // Only the newest active interaction sets the alpha, and the animation is
                    // restarted only when that interaction changes; e records the one last
                    // animated for.
                    if (currentState.e as Interaction? != last) {
                        val scope = dep2 as CoroutineScope
                        val alpha = currentState.c as Animatable<Float, AnimationVector1D>
                        if (last != null) {
                            (currentState.b as androidx.compose.material3.a_2).invoke()
                            // State-layer alpha for the newest hover, focus or drag interaction
                            var targetAlpha = 0.0f
                            if (last is HoverInteraction.Enter) {
                                targetAlpha = 0.08f
                            } else if (last is FocusInteraction.Focus) {
                                targetAlpha = 0.1f
                            } else if (last is DragInteraction.Start) {
                                targetAlpha = 0.16f
                            }
                            // Hover keeps the default spec; focus and drag fade in over 45 ms with
                            // no delay.
                            var incomingSpec: TweenSpec<Float> = c0.f_2.a
                            if (last !is HoverInteraction.Enter) {
                                if (last is FocusInteraction.Focus) {
                                    incomingSpec = TweenSpec(45, 0, LinearEasing)
                                } else if (last is DragInteraction.Start) {
                                    incomingSpec = TweenSpec(45, 0, LinearEasing)
                                }
                            }
                            scope.launch { alpha.animateTo(targetAlpha, incomingSpec) }
                        } else {
                            val previous = currentState.e as Interaction?
                            var outgoingSpec: TweenSpec<Float> = c0.f_2.a
                            if (previous is DragInteraction.Start) {
                                // Fading out after a drag takes 150 ms; any other fade-out uses
                                // the default spec.
                                outgoingSpec = TweenSpec(150, 0, LinearEasing)
                            }
                            scope.launch { alpha.animateTo(0.0f, outgoingSpec) }
                        }
                        currentState.e = last
                    }
                }
            }
            IsPressedKey -> {
                val counter = dep1 as Ref.IntRef
                when (value) {
                    is PressInteraction.Press -> counter.element++
                    is PressInteraction.Release -> counter.element--
                    is PressInteraction.Cancel -> counter.element--
                }
                // Presses are counted so overlapping ones are handled: two presses and one release
                // leave 1, still pressed.
                val newIsPressed = counter.element > 0
                val pressNode = dep2 as app.compose.lambda.Y2_2
                // The node is only written, and S0.l.l only called, when the pressed flag actually
                // flips.
                if (pressNode.r != newIsPressed) {
                    pressNode.r = newIsPressed
                    S0.l.l(pressNode)
                }
            }
            else -> {
                var interaction = value as Interaction
                val mapper = dep2 as app.pairing.ui.X
                val pressMap = mapper.b as MutableMap<Interaction, PressInteraction.Press>
                // Presses are re-issued shifted by the mapper's offset; their releases and cancels follow them.
                if (interaction is PressInteraction.Press) {
                    // A press at (100, 50) with an offset of (20, 10) is re-issued at (80, 40);
                    // the original is the map key so its later release or cancel can find the
                    // shifted press.
                    val shifted = PressInteraction.Press(interaction.pressPosition - mapper.a)
                    pressMap.put(interaction, shifted)
                    interaction = shifted
                } else if (interaction is PressInteraction.Cancel) {
                    val mapped = pressMap.remove(interaction.press)
                    // A cancel or release whose press was never mapped is forwarded unchanged.
                    if (mapped != null) {
                        interaction = PressInteraction.Cancel(mapped)
                    }
                } else if (interaction is PressInteraction.Release) {
                    val mapped = pressMap.remove(interaction.press)
                    if (mapped != null) {
                        interaction = PressInteraction.Release(mapped)
                    }
                }
                (dep1 as FlowCollector<Any?>).emit(interaction)
            }
        }
    }

    companion object {
        /**
         * Each key must be distinct, since emit picks its branch by comparing kind against them.
         */
        internal const val FocusKey = 0
        internal const val MomentumKey = 1
        internal const val SearchKey = 2
        internal const val InteractionsKey = 3
        internal const val FirstOrNullKey = 4
        internal const val ResponseKey = 5
        internal const val CacheKey = 6
        internal const val OffsetKey = 7
        internal const val SectionsKey = 8
        internal const val ReviewKey = 9
        internal const val ControllerKey = 10
        internal const val IsPressedKey = 11
    }
}
