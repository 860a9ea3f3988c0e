package app.auth2

import com.landevo.app.util.constant.Constants
import okhttp3.Interceptor
import okhttp3.Response

/** The auth API's request interceptor: kind 0 sends the app's User-Agent with every request. */
class AuthInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().addHeader("User-Agent", Constants.USER_AGENT).build())
}
