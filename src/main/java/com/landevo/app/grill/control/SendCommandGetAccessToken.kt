/*
 * Mapping step in the send-command chain that takes the access token out of the auth session.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.AWSCognitoSession

import io.reactivex.functions.Function

internal object SendCommandGetAccessToken : Function<AWSCognitoSession, String> {
    override fun apply(authSession: AWSCognitoSession) =
        authSession.accessToken
}
