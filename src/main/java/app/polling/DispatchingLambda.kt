/*
 * Routes one-argument callbacks to an app action chosen by the integer kind fixed at construction.
 * Each branch casts the callback argument and the captured target to the types it expects, then
 * uses the target to swap fragments, update view-model state, set semantics, fill a lazy list or
 * log, and returns Unit. Any kind that is not listed falls to the last branch. A target that does
 * not match its kind makes that branch's casts throw, so kind and target must be chosen together.
 */
package app.polling

import androidx.compose.runtime.M0_2
import app.compose.ComposableFunction
import app.content.ListIndexAccessor
import app.lazy.LazyListScope
import profile.ChangePasswordModel
import profile.SettingsViewModel
import app.recipe.ui.RecipeComposables
import app.recipe.ui.ReviewList
import app.recipe.viewmodel.RecipeIngredientsViewModel
import app.screens.DigitalAssemblyGuideFragment
import app.screens.RetryFragment
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.landevo.app.R
import com.landevo.app.welnevia.DigitalAssemblyActivity
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import com.landevo.app.recipe.model.RecipeReviewUiState
import com.landevo.app.recipe.model.RecipeIngredientsUiState
import timber.log.Timber

// Kinds 1-5, 7, 8, 12, 13, 18-28 (Compose foundation's border, scroll, text-selection and context-menu nodes, Compose
// runtime and saveable internals, kotlinx.serialization's descriptor text and other libraries' lambdas) are left
// out: the served libraries run their own.
class DispatchingLambda(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (kind) {
        // The roles are reversed here: the argument is the function, and the target is the value
        // passed to it.
        0 -> { (arg as (Any?) -> Any?)(target); Unit }
        6 -> {
            val enabled = arg as Boolean
            val activity = target as DigitalAssemblyActivity
            // True shows the guide and false shows the retry screen; each is added to the back
            // stack, so Back returns to the fragment shown before.
            if (enabled) {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, DigitalAssemblyGuideFragment()).addToBackStack(null).commit()
            } else {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, RetryFragment()).addToBackStack(null).commit()
            }
            Unit
        }
        9 -> { (target as ChangePasswordModel).onToggle(arg as Boolean); Unit }
        10 -> {
            val throwable = arg as Throwable
            val viewModel = target as SettingsViewModel
            val state = viewModel.state
            val value = state.value
            val message = throwable.message
            // Copy keeps every other field and changes only these two; a throwable with a null
            // message gets the fixed fallback text.
            state.value = value.copy(
                isLoggingOut = false,
                errorMessage = message ?: "Failed to logout"
            )
            Unit
        }
        // Kind 11 ignores both its argument and its target.
        11 -> Unit
        // Each list item becomes one line of the description, so items A and B give A, a line
        // break, then B.
        14 -> {
            (arg as SemanticsPropertyReceiver).contentDescription = (target as List<*>).joinToString("\n")
            Unit
        }
        15 -> {
            val scope = arg as LazyListScope
            val state = target as RecipeReviewUiState
            val list = state.reviews
            // The reviews come first, then the optional loading indicator, then the footer, then
            // the optional padding, so the indicator always appears between the last review and
            // the footer.
            scope.q(
                list.size,
                null,
                ListIndexAccessor(list, 8),
                ComposableFunction(ReviewList(list), true, 802480018)
            )
            if (state.isLoadingMore) LazyListScope.item(scope, RecipeComposables.loadingIndicator)
            LazyListScope.item(scope, RecipeComposables.footer)
            if (state.shouldShowGrillPadding) LazyListScope.item(scope, RecipeComposables.grillPadding)
            Unit
        }
        16 -> {
            val throwable = arg as Throwable
            // Logging comes first; the UI gets only the fixed text, never the throwable's message.
            Timber.e(throwable, "Error loading recipe ingredients")
            val viewModel = target as RecipeIngredientsViewModel
            viewModel.stateFlow.value = (viewModel.stateFlow.value as RecipeIngredientsUiState).copy(
                isLoading = false,
                error = "Failed to load recipe ingredients"
            )
            Unit
        }
        17 -> {
            // A false result is neither logged nor handled.
            if (arg as Boolean) {
                Timber.d("Note ${(target as RecipeNote).id} deleted successfully")
            }
            Unit
        }
        else -> { (target as M0_2).m(arg as Float); Unit }
    }
}
