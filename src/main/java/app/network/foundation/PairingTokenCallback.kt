/*
 * Routes the answer to a pairing-token request by status code before reading the body. 403 reports
 * an error, 401 shows the session-expired dialog, and 429 offers a retry through
 * onRateLimitedRetry. Any other code needs a body with a pairing token: it fills PairingSession's
 * certificate and endpoint, then passes the token to onSuccess. Transport failures go to onError
 * after wrapNetworkError.
 */
package app.network.foundation

import app.auth2.AuthApi
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.network.foundation.model.PairingSessions
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

internal class PairingTokenCallback(
    private val onError: (Throwable?) -> Unit,
    private val onRateLimitedRetry: () -> Unit,
    private val onSuccess: (String) -> Unit
) : Callback<PairingSessions> {


    override fun onResponse(call: Call<PairingSessions>, response: Response<PairingSessions>) {
        if (response.code() == 403) {
            // A 403 body that is not JSON with a message field counts as the generic failure. "Ownership
            // refuted" is reported as onError(null), apart from the generic failure.
            val message = runCatching { JSONObject(response.errorBody()!!.string()).getString("message") }.getOrNull()
            if (message == "Ownership refuted") {
                onError(null)
            } else {
                onError(Throwable("Get pairing token failed"))
            }
        } else if (response.code() == 401) {
            // On 401 neither onError nor onSuccess is called; only the dialog appears.
            AuthApi.showSessionExpiredDialog()
        } else if (response.code() == 429) {
            FoundationApi.showConfirmDialog(
                onRateLimitedRetry
            )
        } else {

            val sessions = response.body()
            // Any other code with no token, such as a 500 with no body, ends as the generic
            // failure.
            if (sessions != null && sessions.pairingToken != null) {
                val resp = response.body()!!

                // Populate PairingSession certificate information from the challenge response
                sessions.durableApiEndpoint?.let { durableEndpoint ->
                    with(PairingSession) {
                        // Missing certificate or URL values are stored as empty strings, replacing
                        // earlier values.
                        caCertificate = durableEndpoint.caCertificate.orEmpty()
                        endpointUrl = durableEndpoint.url.orEmpty()
                    }
                    Timber.i("Certificate data populated from challenge response - Certificate length: ${PairingSession.caCertificate.length}, Endpoint: ${PairingSession.endpointUrl}")
                }

                onSuccess(resp.pairingToken!!)
            } else {
                onError(Throwable("Get pairing token failed"))
            }
        }
    }

    override fun onFailure(call: Call<PairingSessions>, error: Throwable) {
        onError(FoundationApi.wrapNetworkError(error))
    }
}
