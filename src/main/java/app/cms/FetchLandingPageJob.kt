/*
 * Passes the shared GraphQlService client and an argument-free ScreenQuery to d_2, and run returns
 * n()'s result.
 */
package app.cms

import com.landevo.app.network.graphql.GraphQlService as GraphQlClientProvider
import app.graphql.ScreenQuery

class FetchLandingPageJob {
    suspend fun run() =
        io.sentry.clientreport.d_2(GraphQlClientProvider.client, ScreenQuery()).n()
}
