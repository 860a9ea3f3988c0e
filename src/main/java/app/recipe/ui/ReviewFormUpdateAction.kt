/*
 * Applies one field edit to the review form state, chosen by kind. Comment and title text are cut
 * to fixed lengths, the terms flag is stored as given, and any other kind records a submission
 * failure. Each branch copies the view model's current state and writes it back, so only the named
 * fields change. The untyped argument must match the kind (a String, Boolean or Throwable), or the
 * cast throws.
 */
package app.recipe.ui

import app.recipe.viewmodel.RecipeReviewFormViewModel
import timber.log.Timber

/**
 * Generic action handler for review form field updates
 *
 * @param viewModel The RecipeReviewFormViewModel instance
 * @param kind The specific update to perform (0=comment, 1=title, 2=terms, any other kind=error)
 */
class ReviewFormUpdateAction(
    private val viewModel: RecipeReviewFormViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    companion object {
        // Kinds for different field updates
        const val KIND_COMMENT = 0
        const val KIND_TITLE = 1
        const val KIND_TERMS = 2
        /**
         * invoke never compares against this value, so it only names the fallback branch; every
         * kind outside 0 to 2 behaves the same way.
         */
        const val KIND_ERROR = 3

        /**
         * Both limits are in UTF-16 code units, as String.length counts them.
         */
        const val MAX_COMMENT_LENGTH = 500
        const val MAX_TITLE_LENGTH = 50
    }

    override fun invoke(param: Any?) {
        when (kind) {
            KIND_COMMENT -> {
                val newInput = param as String
                // Example: a 620-character paste keeps its first 500 characters, while input of
                // 500 or fewer is stored unchanged; extra text is dropped rather than rejected.
                val trimmedInput = if (newInput.length > MAX_COMMENT_LENGTH) {
                    newInput.take(MAX_COMMENT_LENGTH)
                } else {
                    newInput
                }
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    comment = trimmedInput
                )
            }
            KIND_TITLE -> {
                val newInput = param as String
                val trimmedInput = if (newInput.length > MAX_TITLE_LENGTH) {
                    newInput.take(MAX_TITLE_LENGTH)
                } else {
                    newInput
                }
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    title = trimmedInput
                )
            }
            // The Boolean is stored without checks, so false clears an earlier agreement.
            KIND_TERMS -> {
                val agreed = param as Boolean
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    agreeToTerms = agreed
                )
            }
            else -> {
                // Clears isSubmitting and sets showErrorDialog, so the form can be submitted again.
                val error = param as Throwable
                // The error is logged with its stack trace, and then the fixed message replaces
                // any earlier error text.
                Timber.e(error, "RecipeReviewFormViewModel: Error submitting review")
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    isSubmitting = false,
                    showErrorDialog = true,
                    error = "Failed to submit review. Please try again."
                )
            }
        }
    }
}
