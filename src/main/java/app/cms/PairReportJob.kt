/*
 * Sends an AddRecipeNoteMutation with first and second in that order through the shared client and
 * returns n().
 */
package app.cms

import app.graphql.AddRecipeNoteMutation
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder

@Suppress("UNUSED_PARAMETER")
private suspend fun pairReportJob(
  first: String,
  second: String,
): Any? = io.sentry.clientreport.d_2(GraphqlClientHolder.client, AddRecipeNoteMutation(first, second)).n()
