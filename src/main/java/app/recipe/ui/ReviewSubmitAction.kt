/*
 * Runs the review form's reset, modify and submit actions. Reset and modify both clear the form
 * through the view model. Any other kind validates the current state, marks it as submitting and
 * sends the rating through the repository on an IO thread, handling the result on the main thread.
 * Success writes isSubmitted onto the state captured before the request. A failure is passed to
 * ReviewFormUpdateAction's error kind, and the subscription is stored in the view model's
 * subscriptions.
 */
package app.recipe.ui

import app.recipe.viewmodel.RecipeReviewFormViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Generic action handler for review form operations
 *
 * @param viewModel The RecipeReviewFormViewModel instance
 * @param kind The specific action to perform (0=reset, 1=modify, any other kind submits the review)
 */
class ReviewSubmitAction(
    private val viewModel: RecipeReviewFormViewModel,
    private val kind: Int
) : () -> Unit {
    companion object {
        // Action kinds
        const val KIND_RESET = 0
        const val KIND_MODIFY = 1
        const val KIND_SUBMIT = 2
    }

    override fun invoke() {
        when (kind) {
            // Both kinds share one branch, so here they have exactly the same effect.
            KIND_RESET, KIND_MODIFY -> {
                viewModel.clearForm()
            }
            else -> {
                val currentState = viewModel.stateFlow.value

                // A failed check only sets an error message and returns, so nothing is sent and
                // isSubmitting keeps its previous value.
                if (!currentState.canSubmit) {
                    Timber.w("RecipeReviewFormViewModel: Cannot submit review - form validation failed")
                    viewModel.stateFlow.value = currentState.copy(
                        error = "Please fill in all required fields and agree to terms"
                    )
                    return
                }

                Timber.d("RecipeReviewFormViewModel: Submitting review for recipe ${currentState.recipe.id}")
                // Setting isSubmitting before the request marks it as in progress; both the
                // success path and the error path clear it again.
                viewModel.stateFlow.value = currentState.copy(
                    isSubmitting = true,
                    error = null
                )

                // The success handler copies currentState, captured before the request, so any
                // form edits made while the request ran are replaced by those earlier values. The
                // mapped ratings list is not used.
                viewModel.repository.createRating(
                    recipe = currentState.recipe,
                    title = currentState.title,
                    comment = currentState.comment,
                    rating = currentState.rating
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { ratings -> ratings.toList() }
                    .toObservable()
                    .subscribe(
                        { _ ->
                            viewModel.stateFlow.value = currentState.copy(isSubmitting = false, isSubmitted = true)
                        },
                        { error ->
                            ReviewFormUpdateAction(viewModel, ReviewFormUpdateAction.KIND_ERROR)(error)
                        }
                    )
                    .also { viewModel.subscriptions.add(it) }

            }
        }
    }
}
