package app.cms

/**
 * Recipe search execution result fetch.
 *
 * The prepared call as a coroutine block (for rxSingle): it executes [call] and gives its response.
 */
internal class ParameterizedQueryFetch(
    private val call: io.sentry.clientreport.d_2<*>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = call.n()
}
