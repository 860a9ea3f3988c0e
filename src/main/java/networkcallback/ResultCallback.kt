package networkcallback

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of a grill REST request: a 2xx response runs [onSuccess], any other response or a failed
 * call goes to [onFailure].
 */
class ResultCallback(
    val kind: Int,
    val onSuccess: () -> Unit,
    val onFailure: (Throwable) -> Unit
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            onSuccess()
        } else {
            onFailure(Throwable("Failed to update grill: HTTP ${response.code()}"))
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onFailure.invoke(t)
    }
}
