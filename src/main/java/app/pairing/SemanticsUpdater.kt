package app.pairing

import a1.j
import a1.w_2
import a1.y_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.landevo.app.recipe.model.RecipeReviewFormUiState

/*
 * Removed role: 0 (placing a text field: its selection handles, toolbar and input-service layout), constructed
 * nowhere in src/main/java or stubs; Compose foundation's text field internals, which the Compose stand-in
 * runs itself. Role 1 stays.
 */
/**
 * Updates a text field after it has been positioned (kind 0) or sets the
 * accessibility semantics of the review form title (kind 1).
 */
class SemanticsUpdater private constructor(
    private val kind: Int,
    private val first: Any?,
    private val selecting: Boolean,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : (Any?) -> Any? {
    /**
     * Kind 1 stores titleSelected as selecting and dispatch as fifth.
     */
    constructor(
        titleText: String,
        contentDescription: String,
        a11y: String,
        titleSelected: Boolean,
        semanticsTextSelectable: String,
        dispatch: MutableState<RecipeReviewFormUiState>,
    ) : this(1, titleText, titleSelected, contentDescription, a11y, semanticsTextSelectable, dispatch)

    /**
     * Always returns Unit, whatever the kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            else -> {
                val scope = p1 as SemanticsPropertyReceiver
                val state = (fifth as MutableState<RecipeReviewFormUiState>).value
                val title = first as String
                // An empty form title adds second to the label, e.g. title "A" and second "B" give
                // "A, B".
                val prefix = if (state.title.length == 0) {
                    "$title, ${second as String}"
                } else {
                    title
                }
                y_2.e(scope, prefix)
                y_2.j(scope, third as String)
                // The extra property is set only when titleSelected is true.
                if (selecting) {
                    scope.set(w_2.L, fourth as String)
                }
            }
        }
        return Unit
    }
}
