/*
 * Passes the shared GraphQlService client and an UnsaveRecipesMutation(recipeId, "Recipe") to d_2,
 * and run returns n()'s result.
 */
package app.cms

import com.landevo.app.network.graphql.GraphQlService as GraphQlClientProvider
import app.graphql.UnsaveRecipesMutation

class DeleteRecipeJob(
    private val recipeId: String
) {
    suspend fun run() =
        io.sentry.clientreport.d_2(GraphQlClientProvider.client, UnsaveRecipesMutation(recipeId, "Recipe")).n()
}
