package app.recipe.ui

// Effect that runs the requester's suspending call once
class ReviewLoadAction(val requester: androidx.compose.foundation.relocation.BringIntoViewRequester) : suspend (Hd.v_2) -> Unit {

    override suspend fun invoke(scope: Hd.v_2) {
        // The effect scope is unused; bringIntoView asks for the whole element.
        requester.bringIntoView()
    }
}
