package notes

import app.cms.FetchRecipeWithImagesJob
import app.graphql.AddRecipeNoteMutation
import com.landevo.app.network.graphql.GraphQlService
import kotlinx.coroutines.CoroutineScope

/** Adding a note as a coroutine block (for rxSingle): AddRecipeNoteMutation for the recipe with the comment. */
class AddNoteTask(
    private val recipeId: String,
    private val comment: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        io.sentry.clientreport.d_2(GraphQlService.client, AddRecipeNoteMutation(recipeId, comment)).n()
}

/** Updating a note as a coroutine block (for rxSingle): UpdateRecipeNoteMutation by the note's id. */
class UpdateNoteTask(
    private val noteId: String,
    private val recipeId: String,
    private val comment: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = FetchRecipeWithImagesJob(noteId, recipeId, comment).run()
}

/** A request's answer handed to [callback] (kind 4: a note add's answer). */
class NoteCallbackConsumer(private val kind: Int, private val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = callback(result)
}
