package com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill

import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.PairingSessionsRequest

/**
 * The pairing-token request in the form the connect presenters use: onSuccess gets the token,
 * onInvalidUUID the session id of a serial number challenge, onOffline runs for a network error
 * and onFailure for any other error (and for the rate limit, with no error).
 */
fun FoundationApi.getPairingToken(
    request: PairingSessionsRequest,
    onSuccess: (String) -> Unit,
    onFailure: (Throwable?) -> Unit,
    onOffline: () -> Unit,
    onInvalidUUID: (String) -> Unit,
) {
    // Arguments in the order WifiHelper uses: rate limit, token, error, serial challenge session.
    requestPairing(
        request,
        { onFailure(null) },
        onSuccess,
        { error -> if (isNetworkError(error)) onOffline() else onFailure(error) },
        onInvalidUUID
    )
}
