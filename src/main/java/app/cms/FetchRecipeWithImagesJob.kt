package app.cms

import com.landevo.app.network.graphql.GraphQlService as GraphQlClientProvider
import app.graphql.UpdateRecipeNoteMutation

/**
 * A null user is still wrapped by u5.K_2; only a null password falls back to u5.J_2.a.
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
            u5.K_2(user),
            password?.let { u5.K_2(it) } ?: u5.J_2.a)
        ).n()
}
