/*
 * Same as awaitNetwork: a suspending call of request.n(), returned as ApiResponse.
 */
package app.cms

import gql.ApiResponse
import io.sentry.clientreport.d_2

suspend internal fun awaitResponse(
    request: d_2<*>,
): ApiResponse<*> = request.n()
