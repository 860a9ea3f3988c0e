package app.cms

import app.graphql.UpsertCookMetadataMutation
import com.landevo.app.network.graphql.GraphQlService as ApolloHolder

/**
 * Uploads a cook's metadata (upsertCookMetadata) and gives the response.
 *
 * @param cookId The grill's cook id
 * @param cut Optional cut key
 * @param donenessLevel Optional doneness key
 * @param probeId The probe's uuid
 * @param targetTemperature Target temperature in Celsius
 * @param protein Optional protein key
 */
internal suspend fun ParameterizedQueryFetch(
    cookId: String,
    cut: String?,
    donenessLevel: String?,
    probeId: String,
    targetTemperature: Int,
    protein: String?,
) = io.sentry.clientreport.d_2(
    ApolloHolder.client,
    UpsertCookMetadataMutation(
        cookId = cookId,
        cut = cut?.let { com.apollographql.apollo.api.Optional.Present(it) } ?: com.apollographql.apollo.api.Optional.Absent,
        donenessLevel = donenessLevel?.let { com.apollographql.apollo.api.Optional.Present(it) } ?: com.apollographql.apollo.api.Optional.Absent,
        probeId = probeId,
        targetTemperature = targetTemperature,
        protein = protein?.let { com.apollographql.apollo.api.Optional.Present(it) } ?: com.apollographql.apollo.api.Optional.Absent,
    ),
).n()
