package app.cms

import app.graphql.DeleteRecipeNoteMutation
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder
import kotlinx.coroutines.CoroutineScope

/** The note delete as a coroutine block (for rxSingle): it runs singleKeyRequestJob on the note id. */
class SingleKeyRequestJob(
  private val id: String,
  completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
  override suspend fun invoke(scope: CoroutineScope): Any? = singleKeyRequestJob(id)
}

/**
 * Sends DeleteRecipeNoteMutation for id and returns the result of n().
 */
@Suppress("UNUSED_PARAMETER")
private suspend fun singleKeyRequestJob(id: String): Any? = io.sentry.clientreport.d_2(GraphqlClientHolder.client, DeleteRecipeNoteMutation(id)).n()
