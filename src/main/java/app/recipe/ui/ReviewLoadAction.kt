package app.recipe.ui

// Effect that runs the requester's suspending call once
class ReviewLoadAction(val requester: androidx.compose.foundation.relocation.BringIntoViewRequester) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The effect scope is unused; bringIntoView asks for the whole element.
        requester.bringIntoView()
    }
}
