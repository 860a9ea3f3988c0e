/*
 * Sends an UpdateSelfMutation built from the user's onUpdateUserInput through the shared GraphQL
 * client, returning the call's n() result.
 */
package app.cms

import app.graphql.UpdateSelfMutation
import com.landevo.app.network.graphql.model.User
import io.sentry.clientreport.d_2
import com.landevo.app.network.graphql.GraphQlService as GraphQlClients

suspend internal fun userUpdate(user: User): Any  {
    return d_2(GraphQlClients.client, UpdateSelfMutation(user.onUpdateUserInput)).n()
}
