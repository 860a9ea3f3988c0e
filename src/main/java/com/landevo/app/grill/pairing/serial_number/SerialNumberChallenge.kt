package com.landevo.app.grill.pairing.serial_number

import app.auth.AuthLambda
import app.auth2.AuthApi
import app.network.foundation.FoundationApi

/**
 * Answers the serial number challenge of a pairing session (after a fresh session): onSuccess gets
 * the pairing token, onFailure runs for a wrong serial or an error, onTooManyAttempts when the
 * service rate-limits the answers.
 */
fun FoundationApi.respondToSerialNumberChallenge(
    challengeSessionId: String,
    serialNumber: String,
    onSuccess: (String) -> Unit,
    onFailure: (Throwable?) -> Unit,
    onTooManyAttempts: () -> Unit,
) {
    AuthApi.refreshSession(
        AuthLambda(challengeSessionId, serialNumber.trim(), onFailure, onTooManyAttempts, onSuccess, 1),
        { error -> onFailure(error) }
    )
}
