/*
 * Groups unrelated one-argument callbacks behind a single integer kind: taps on a text field, back
 * stack pops, loaded recipe review pages, and the scale and fade layer of an animated item. The
 * four untyped slots and the boolean flag mean something different for each kind, so every branch
 * casts them to its own types. The secondary constructors fix the slot order for kinds 0 and 1;
 * kinds 2 and above must be built through the primary constructor with matching slots.
 */
package app.pairing

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import androidx.compose.animation.core.MutableTransitionState
import app.recipe.viewmodel.RecipeReviewViewModel
import com.landevo.app.network.graphql.model.recipe.RecipeReviewListResponse
import com.landevo.app.recipe.model.RecipeReviewUiState
import kotlin.jvm.internal.Ref

/**
 * Callbacks selected by [kind]: text field taps, back stack pops,
 * loaded recipe reviews and the scale and fade layer of an animated item.
 */
class ReviewActions(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val selecting: Boolean,
) : (Any?) -> Any {
    /**
     * Slots for kind 0: first is the state, second the focus requester, third the selection
     * manager, fourth the offset mapping, and selecting is the flag.
     */
    constructor(
        state: TextFieldState,
        focusRequester: FocusRequester,
        selecting: Boolean,
        manager: TextFieldSelectionManager,
        offsetMapping: OffsetMapping,
    ) : this(0, state, focusRequester, manager, offsetMapping, selecting)

    /**
     * Slots for kind 1: saveState travels in the selecting flag, and the two refs go into first
     * and second.
     */
    constructor(
        popReceived: Ref.BooleanRef,
        popHandled: Ref.BooleanRef,
        navController: NavController,
        saveState: Boolean,
        savedState: ArrayDeque<*>,
    ) : this(1, popReceived, popHandled, navController, savedState, saveState)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val offset = p1 as Offset
                val handler = first as TextFieldState
                // An unfocused field asks for focus; a focused one shows its cursor handle
                // instead.
                if (!handler.isFocused()) {
                    (second as FocusRequester).requestFocus()
                } else {
                    handler.cursorHandle?.show()
                }
                // Focus is read again here, so the cursor logic runs only if the field reports
                // focus at this point.
                if (handler.isFocused() && selecting) {
                    if (handler.handleMode != HandleMode.Selection) {
                        val layout = handler.textLayoutCache()
                        if (layout != null) {
                            // The tap position gives an offset in the displayed text, and the
                            // offset mapping converts it back to the original text. The result
                            // becomes a collapsed selection at that index.
                            val raw = layout.getOffsetForPosition(offset, clampToBounds = true)
                            val interaction = (fourth as OffsetMapping).transformedToOriginal(raw)
                            handler.onValueChange(
                                handler.state.value.copy(selection = TextRange(interaction, interaction))
                            )
                            // Cursor mode is entered only when there is text to place a cursor in.
                            if (handler.textDelegate.text.text.isNotEmpty()) {
                                handler.handleMode = HandleMode.Cursor
                            }
                        }
                    } else {
                        (third as TextFieldSelectionManager).deselect(offset)
                    }
                }
            }
            // Both refs are marked before the pop. The entry's destination is popped inclusively,
            // and the flag is passed as saveState.
            1 -> {
                val entry = p1 as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                (second as Ref.BooleanRef).element = true
                (third as NavController).popBackStack(
                    entry.destination.id,
                    true,
                    selecting,
                )
            }
            2 -> {
                val state = p1 as RecipeReviewListResponse
                val reviewState = first as RecipeReviewViewModel
                // With selecting set, the new page is appended and currentPage grows by one. For
                // example, 10 reviews on page 2 plus 10 more give 20 reviews on page 3. Otherwise
                // the list is replaced and currentPage is reset to 1.
                val mergedReviews = if (selecting) {
                    (reviewState.stateFlow.value as RecipeReviewUiState).reviews + state.reviews
                } else {
                    state.reviews
                }
                val uiState = reviewState.stateFlow
                // Every result clears both loading flags and any error, and takes the summary and
                // hasMoreReviews from the response.
                uiState.value = (uiState.value as RecipeReviewUiState).copy(
                    reviews = mergedReviews,
                    ratingSummary = state.ratingSummary,
                    isLoading = false,
                    isLoadingMore = false,
                    hasMoreReviews = state.hasMoreReviews,
                    currentPage = if (selecting) (reviewState.stateFlow.value as RecipeReviewUiState).currentPage + 1 else 1,
                    error = null,
                )
                // The analytics event is sent only for a first load, not when more reviews are
                // appended.
                if (!selecting) {
                    val url = "http://recipes.example/" + (fourth as String)
                    val recipeId = second as String
                    val recipeName = third as String
                    AnalyticsTracker.trackEvent(
                        "Recipe Reviews Viewed",
                        hashMapOf("recipe_id" to recipeId, "recipe_name" to recipeName, "recipe_url" to url),
                    )
                }
            }
            else -> {
                val scope = p1 as GraphicsLayerScope
                val visibility = first as MutableTransitionState<Boolean>
                val scale = third as Transition<*>.TransitionAnimationState<*, *>
                // Without selecting, scale follows the animated value. With it, scale snaps to 1
                // for a visible target and to 0.8 for a hidden one.
                scope.scaleX = if (!selecting) (scale.value as Number).toFloat() else if (visibility.targetState) 1f else 0.8f
                scope.scaleY = if (!selecting) (scale.value as Number).toFloat() else if (visibility.targetState) 1f else 0.8f
                // Alpha uses the same rule: the fourth animation's value, or 1 for a visible
                // target and 0 for a hidden one.
                scope.alpha = if (!selecting) {
                    ((fourth as Transition<*>.TransitionAnimationState<*, *>).value as Number).toFloat()
                } else if (visibility.targetState) {
                    1f
                } else {
                    0f
                }
                // The scale pivots on the transform origin held in second.
                scope.transformOrigin = (second as MutableState<TransformOrigin>).value
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
