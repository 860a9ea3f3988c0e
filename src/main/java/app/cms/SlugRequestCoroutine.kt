/*
 * Sends an UploadAvatarMutation built from the given string through the shared client, returning
 * n().
 */
package app.cms

import app.graphql.UploadAvatarMutation
import io.sentry.clientreport.d_2
import com.landevo.app.network.graphql.GraphQlService as GraphQlClients

suspend internal fun slugRequest(slug: String): Any = d_2(
        GraphQlClients.client,
        UploadAvatarMutation(slug),
    ).n()
