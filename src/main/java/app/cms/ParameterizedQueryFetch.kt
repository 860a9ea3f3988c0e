package app.cms

import app.graphql.UpsertCookMetadataMutation
import com.landevo.app.network.graphql.GraphQlService as ApolloHolder

/**
 * Recipe search execution result fetch.
 *
 * @param cookingMethodId Cooking method ID
 * @param proteinTypeId Optional protein type ID filter
 * @param cookingTimeId Optional cooking time ID filter
 * @param sortOrder Sort order string
 * @param pageNumber Page number for pagination
 * @param searchQuery Search query string
 */
internal suspend fun ParameterizedQueryFetch(
    cookingMethodId: String,
    proteinTypeId: String?,
    cookingTimeId: String?,
    sortOrder: String,
    pageNumber: Int,
    searchQuery: String,
) = io.sentry.clientreport.d_2(
    ApolloHolder.client,
    UpsertCookMetadataMutation(
        cookingMethodId = cookingMethodId,
        proteinTypeId = proteinTypeId?.let { u5.K_2(it) } ?: u5.J_2.a,
        cookingTimeId = cookingTimeId?.let { u5.K_2(it) } ?: u5.J_2.a,
        sortOrder = sortOrder,
        pageNumber = pageNumber,
        searchQuery = u5.K_2(searchQuery),
    ),
).n()
