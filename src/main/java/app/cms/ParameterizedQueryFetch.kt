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
        cut = cut?.let { u5.K_2(it) } ?: u5.J_2.a,
        donenessLevel = donenessLevel?.let { u5.K_2(it) } ?: u5.J_2.a,
        probeId = probeId,
        targetTemperature = targetTemperature,
        protein = protein?.let { u5.K_2(it) } ?: u5.J_2.a,
    ),
).n()
