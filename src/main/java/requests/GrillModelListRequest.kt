package requests

import app.cms.EmptyQueryFetch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the grill model list (cache first) for the controller pages; the answer is the Apollo
 * response, which GrillModelMapper turns into the model list. kind tells which caller built it.
 */
class GrillModelListRequest(
    val kind: Int,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any = EmptyQueryFetch()
}
