package app.cms

import com.landevo.app.network.graphql.GraphQlService as GraphQlClientProvider
import app.graphql.UpdateRecipeNoteMutation

/**
 * A null user is still wrapped by Optional.Present; only a null password falls back to Optional.Absent.
 */
class FetchRecipeWithImagesJob(
    private val selectedRecipeId: String,
    private val user: String?,
    private val password: String?
) {
    // The second value is always sent; the third is sent only when present.
    suspend fun run() =
        io.sentry.clientreport.d_2(GraphQlClientProvider.client, UpdateRecipeNoteMutation(
            selectedRecipeId,
            com.apollographql.apollo.api.Optional.Present(user),
            password?.let { com.apollographql.apollo.api.Optional.Present(it) } ?: com.apollographql.apollo.api.Optional.Absent)
        ).n()
}
