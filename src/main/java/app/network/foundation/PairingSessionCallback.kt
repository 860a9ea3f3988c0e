/*
 * Routes the answer to a pairing-session request. A 429 opens the retry dialog bound to
 * onRateLimited. A body with a challenge name and session goes to onSessionChallenge; a body with
 * a pairing token first fills PairingSession's certificate and endpoint, then goes to onSuccess.
 * Anything else, including an empty body, becomes a generic error. Transport failures reach
 * onError after wrapNetworkError.
 */
package app.network.foundation

import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.network.foundation.model.PairingSessions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

internal class PairingSessionCallback(
    private val onRateLimited: () -> Unit,
    private val onSessionChallenge: (String) -> Unit,
    private val onSuccess: (String) -> Unit,
    private val onError: (Throwable) -> Unit
) : Callback<PairingSessions> {


    override fun onResponse(
        call: Call<PairingSessions>,
        response: Response<PairingSessions>
    ) {
        if (response.code() == 429) {
            FoundationApi.showConfirmDialog(
                onRateLimited
            )
        } else {
            val session = response.body()

            when {
                // The challenge is checked first, so a body carrying both a challenge and a token
                // is treated as a challenge.
                session?.challengeName != null && session.session != null -> {
                    onSessionChallenge(session.session!!)
                }

                session?.pairingToken != null -> {

                    // Without a durable endpoint, PairingSession keeps its earlier values. Missing
                    // fields are stored as empty strings.
                    session.durableApiEndpoint?.let { durableEndpoint ->
                        with(PairingSession) {
                            caCertificate = durableEndpoint.caCertificate.orEmpty()
                            endpointUrl = durableEndpoint.url.orEmpty()
                        }
                        Timber.i("Certificate data populated - Certificate length: ${PairingSession.caCertificate.length}, Endpoint: ${PairingSession.endpointUrl}")
                    }

                    onSuccess(session.pairingToken!!)
                }

                else -> {
                    onError(Throwable("Get pairing token failed"))
                }
            }
        }
    }

    override fun onFailure(
        call: Call<PairingSessions>,
        error: Throwable
    ) {
        onError(
            FoundationApi.wrapNetworkError(error)
        )
    }
}
