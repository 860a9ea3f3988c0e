/*
 * Runs GetSelfQuery with a NetworkOnly fetch policy and exposes that as a suspend lambda over a
 * CoroutineScope. networkOnly builds the call with fixed arguments, sets the policy, then suspends
 * on n(). NetworkOnlyCoroutine.invoke only delegates to networkOnly, ignoring its constructor
 * arguments and the scope.
 */
package app.cms

import app.graphql.GetSelfQuery
import cache.CachePolicy
import cache.CallPolicies
import com.landevo.app.util.ImageStyle
import com.apollographql.apollo.api.Optional.Present
import io.sentry.clientreport.d_2
import com.landevo.app.network.graphql.GraphQlService as GraphQlClients

suspend internal fun networkOnly(): Any  {
    val imageStyle = ImageStyle.ROUNDED
    val call = d_2(
        GraphQlClients.client,
        GetSelfQuery(
            Present(300),
            Present(168),
            Present(5),
        ),
    )
    CallPolicies.setFetchPolicy(call, CachePolicy.NetworkOnly)
    return call.n()
}

/** The getSelf request as a coroutine block (for rxSingle): it runs networkOnly (kind is unused). */
@Suppress("UNUSED_PARAMETER")
class NetworkOnlyCoroutine(
    kind: Int,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /**
     * Each invoke builds and runs a new call.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = networkOnly()
}
