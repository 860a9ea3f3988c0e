package app.cms

import app.graphql.DeleteRecipeNoteMutation
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder

/**
 * Sends DeleteRecipeNoteMutation for id and returns the result of n().
 */
@Suppress("UNUSED_PARAMETER")
private suspend fun singleKeyRequestJob(id: String): Any? = io.sentry.clientreport.d_2(GraphqlClientHolder.client, DeleteRecipeNoteMutation(id)).n()
