/*
 * Wraps userId in an UnfollowCategoryInput, builds an UnfollowAuthorMutation from it and passes
 * that with the shared client to d_2. run returns n()'s result.
 */
package app.cms

import com.landevo.app.network.graphql.GraphQlService as GraphQlClientProvider
import app.graphql.UnfollowAuthorMutation
import app.graphql.schema.UnfollowCategoryInput

class LoadRecipeDetailJob(
    private val userId: String
) {
    suspend fun run() =
        io.sentry.clientreport.d_2(GraphQlClientProvider.client, UnfollowAuthorMutation(UnfollowCategoryInput(userId))).n()
}
