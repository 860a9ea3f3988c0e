package app.recipe.ui

// Effect that runs the requester's suspending call once
class ReviewLoadAction(val requester: G.c_2) : suspend (Hd.v_2) -> Unit {

    override suspend fun invoke(scope: Hd.v_2) {
        // The effect scope is unused; requester.a always receives null.
        requester.a(null)
    }
}
