/*
 * Builds a GetSelfSavedContentQuery call for one id or slug through the shared GraphQL client,
 * applies the caller's cache policy to it, then suspends on the call's n() and returns that result
 * untyped.
 */
package app.cms

import app.graphql.GetSelfSavedContentQuery
import cache.CachePolicy
import cache.CallPolicies
import com.landevo.app.util.ImageStyle
import com.apollographql.apollo.api.Optional.Present
import io.sentry.clientreport.d_2
import com.landevo.app.network.graphql.GraphQlService as GraphQlClients

suspend internal fun cmsRequest(idOrSlug: String, cachePolicy: CachePolicy): Any  {
    val imageStyle = ImageStyle.ROUNDED
    // Only the first argument varies; 25, 300 and 168 are fixed for every call.
    val call = d_2(
        GraphQlClients.client,
        GetSelfSavedContentQuery(
            Present(idOrSlug),
            Present(25),
            Present(300),
            Present(168),
        ),
    )
    // The policy is set before n() runs the call.
    CallPolicies.setFetchPolicy(call, cachePolicy)
    return call.n()
}
