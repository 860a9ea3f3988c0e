/*
 * Passes the shared GraphQlService client and a SaveRecipesMutation(recipeId, "Recipe") to d_2,
 * and run returns n()'s result.
 */
package app.cms

import com.landevo.app.network.graphql.GraphQlService as GraphQlClientProvider
import app.graphql.SaveRecipesMutation

class FetchRecipeJob(
    private val recipeId: String
) {
    suspend fun run() =
        io.sentry.clientreport.d_2(GraphQlClientProvider.client, SaveRecipesMutation(recipeId, "Recipe")).n()
}
