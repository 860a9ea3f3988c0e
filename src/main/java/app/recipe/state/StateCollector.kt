@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recipe.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.recipe.viewmodel.RecipeReviewViewModel
import app.search.model.ContentMode
import com.landevo.app.content_search.enums.SearchState as FetchStatus
import app.search.runSearch
import app.search2.LearnStore
import app.search2.SearchUiState
import com.landevo.app.recipe.model.RecipeReviewUiState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

// Roles 1, 3, 5, 6, 10, 11 and the default role are left out: nothing constructs them and they need classes that exist nowhere (ScrollHandler, ScrollTarget, ScrollEvent, FlagsHolder, ApiRequest, ApiRequestKey, CacheEntry, app.compose.lambda.Y2_2, app.pairing.ui.X) or are Compose ripple and interaction internals (RippleNode, s.F_2, D0.a_2) that the served Compose runs itself.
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
     * Each value is handled by the branch whose key equals kind; a kind matching no key does nothing.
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
            SearchKey -> {
                // A null index is ignored.
                val pagerState = value as Int? ?: return
                val searchInput = dep1 as SearchUiState
                // Loads more once the index is within 3 of the end of the loaded results: with 20
                // results, index 17 or higher qualifies, but only while more results exist and the
                // view is showing or already fetching results.
                if (pagerState >= searchInput.searchResults.size - 3) {
                    val sz2 = searchInput.searchResults.size
                    if (searchInput.totalResultsCount > sz2) {
                        val results = FetchStatus.RESULTS
                        val viewState = searchInput.viewState
                        if (viewState == results || viewState == FetchStatus.GETTING_MORE_RESULTS) {
                            runSearch(
                                dep2 as LearnStore,
                                ContentMode.RECIPE,
                                searchInput.searchQuery,
                                searchInput.filterInput,
                                searchInput.sortInput,
                                false
                            )
                        }
                    }
                }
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
                // none are loading; the view model's own state is checked again before loading (its
                // first page too, which would otherwise be asked for twice).
                if (reviewSize >= stateHolder.value.reviews.size - 3 &&
                    stateHolder.value.hasMoreReviews &&
                    !stateHolder.value.isLoadingMore) {
                    val rvm = dep1 as RecipeReviewViewModel
                    if (!(rvm.state.value as RecipeReviewUiState).isLoadingMore && !(rvm.state.value as RecipeReviewUiState).isLoading && (rvm.state.value as RecipeReviewUiState).hasMoreReviews) {
                        rvm.loadReviews(rvm.recipeId, true, rvm.slugId, rvm.recipeTitle)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Each key must be distinct, since emit picks its branch by comparing kind against them.
         */
        internal const val FocusKey = 0
        internal const val SearchKey = 2
        internal const val FirstOrNullKey = 4
        internal const val OffsetKey = 7
        internal const val SectionsKey = 8
        internal const val ReviewKey = 9
    }
}
