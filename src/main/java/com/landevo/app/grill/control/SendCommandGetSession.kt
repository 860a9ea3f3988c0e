/*
 * Unwraps the optional auth session with get(), which throws on an empty optional, so a presence
 * filter must come first.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.AWSCognitoSession

import io.reactivex.functions.Function

import java.util.Optional

internal object SendCommandGetSession : Function<Optional<AWSCognitoSession>, AWSCognitoSession> {
    override fun apply(authSession: Optional<AWSCognitoSession>) =
        authSession.get()
}
