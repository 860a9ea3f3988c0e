/*
 * Suspending wrapper that returns request.n() typed as an ApiResponse.
 */
package app.cms

import gql.ApiResponse
import io.sentry.clientreport.d_2

suspend internal fun awaitNetwork(request: d_2<*>):
    ApiResponse<*> = request.n()
