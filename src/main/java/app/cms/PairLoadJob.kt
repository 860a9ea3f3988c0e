/*
 * Sends a FollowAuthorMutation whose FollowCategoryInput holds both strings in the given order,
 * returning n(). No fetch setting is applied, unlike the queries.
 */
package app.cms

import app.graphql.FollowAuthorMutation
import com.landevo.app.network.graphql.GraphQlService as GraphqlClientHolder
import app.graphql.schema.FollowCategoryInput

@Suppress("UNUSED_PARAMETER")
internal suspend fun pairLoadJob(firstPairItem: String, secondPairItem: String): Any? = io.sentry.clientreport.d_2(GraphqlClientHolder.client, FollowAuthorMutation(FollowCategoryInput(firstPairItem, secondPairItem))).n()
