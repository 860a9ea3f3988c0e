package app.connect

import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.SignedUrl
import com.landevo.app.util.Preferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs once the session is refreshed (kind 21): asks the IoT API for a signed MQTT URL and hands
 * it to onUrl, or the error to onFailure.
 */
@Suppress("UNCHECKED_CAST")
class SignedUrlRequest(val kind: Int, val onFailure: Any?, val onUrl: Any?) : () -> Any? {
    override fun invoke(): Any? {
        FoundationApi.api.getSignedUrl(Preferences.session.idToken).enqueue(object : Callback<SignedUrl> {
            override fun onResponse(call: Call<SignedUrl>, response: Response<SignedUrl>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    (onUrl as (Any?) -> Any?).invoke(body)
                } else {
                    (onFailure as (Any?) -> Any?).invoke(Throwable("Failed to get signed URL: ${response.code()}"))
                }
            }

            override fun onFailure(call: Call<SignedUrl>, t: Throwable) {
                (onFailure as (Any?) -> Any?).invoke(FoundationApi.wrapNetworkError(t))
            }
        })
        return Unit
    }
}
