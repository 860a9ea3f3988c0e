/*
 * Talks to the auth service over Retrofit and keeps the stored session current, with sign-in and
 * token refresh requests enqueued asynchronously and their answers written back to Preferences.
 * Expiry is kept as a minute count in Preferences.tokenTimeStamp: handleRefreshResponse writes it,
 * and isTokenExpired reads it so that refreshSession can tell whether a network call is needed. A
 * rejected or invalid refresh shows the session expired dialog, whose action is an
 * AuthFailureHandler. Error bodies go through handleAuthError, which may send the user to the
 * password reset screen instead.
 */
package app.auth2

import com.landevo.app.GarrerixApplication
import android.annotation.SuppressLint
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BottomSheetDialog
import app.dispatch.HashAndStringHelper
import app.ui.guide.ValueFactory
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.firebase.messaging.u_2
import com.google.gson.GsonBuilder
import com.landevo.app.R
import com.landevo.app.auth.ResetPasswordActivity
import com.landevo.app.auth.model.AuthError
import com.landevo.app.auth.model.AuthSession
import com.landevo.app.auth.model.RefreshTokenRequest
import com.landevo.app.auth.model.RefreshTokenResponse
import com.landevo.app.auth.model.SignInRequest
import com.landevo.app.util.Preferences
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
object AuthApi {
    /**
     * Built once, on first use of the object. OkHttp runs application interceptors in the order
     * they are added, so AuthInterceptor sees each request before the Sentry interceptor does. The
     * one minute timeout covers the whole call, and the base URL comes from the landevo.auth.url
     * system property when it is set.
     */
    val api = Retrofit.Builder()
        .baseUrl(System.getProperty("landevo.auth.url", "https://auth-api.iot.example"))
        .addConverterFactory(
            GsonConverterFactory.create(GsonBuilder().create())
        )
        .client(
            OkHttpClient.Builder()
                .connectionPool(ConnectionPool())
                .callTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(AuthInterceptor(0))
                .addInterceptor(io.sentry.okhttp.SentryOkHttpInterceptor())
                .eventListener(io.sentry.okhttp.SentryOkHttpEventListener())
                .build()
        )
        // Answers on the main thread, as Retrofit gives them on a device (on the JVM it would give them on OkHttp's).
        .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
        .build()
        .create(com.landevo.app.auth.network.AuthApiService::class.java)

    /** Refreshes the session when the token has expired, then calls [resultHandler] */
    fun refreshSession(resultHandler: () -> Any?, onFailureHandler: (Throwable) -> Any?) {
        val session = Preferences.session
        val refreshToken = session.refreshToken

        if (refreshToken.isEmpty()) {
            onFailureHandler(Throwable("Refresh token was empty"))
            return
        }

        // An expired token costs a network call. Otherwise resultHandler runs synchronously on the
        // caller's thread, before refreshSession returns.
        if (isTokenExpired()) {
            api.refreshToken(
                RefreshTokenRequest(
                    refreshToken = refreshToken
                )

            ).enqueue(io.sentry.internal.debugmeta.c_2(16, onFailureHandler, resultHandler))
        } else {
            resultHandler.invoke()
        }
    }


    fun signIn(
        email: String?,
        password: String,
        resultHandler: () -> Unit,
        onFailureHandler: (Throwable) -> Unit
    ) {
        // Returns at once. The outcome reaches resultHandler or onFailureHandler through the
        // enqueued callback, which is also given the email and password.
        api.signIn(SignInRequest(email, password)).enqueue(u_2(email,password,resultHandler,onFailureHandler,7))
    }

    fun isTokenExpired(): Boolean {
        // The stored value is in minutes since the epoch, so it is widened to milliseconds before
        // the comparison. For example, a stored 76 becomes 4,560,000 ms, and the token counts as
        // expired once the clock passes that.
        val tokenTimeStamp = TimeUnit.MINUTES.toMillis(Preferences.tokenTimeStamp)
        val now = System.currentTimeMillis()
        return tokenTimeStamp < now
    }

    fun showSessionExpiredDialog() {
        // With no current activity there is nothing to attach the sheet to, so nothing is shown.
        val appCompatActivity: AppCompatActivity =
            (x1_2.q() as GarrerixApplication).currentActivity ?: return

        //open the standard dialog for an expired session
        BottomSheetDialog(
            null,
            HashAndStringHelper.getString(R.string.signed_out, "getString(...)"),
            x1_2.q().getString(R.string.session_expired),
            HashAndStringHelper.getString(R.string.continue_button, "getString(...)"),
            AuthFailureHandler(
                appCompatActivity,
                AuthFailureHandler.Type.TOKEN_EXPIRED
            )
        ).show(
            appCompatActivity.supportFragmentManager,
            null
        )
    }

    @Throws(IOException::class)
    fun handleRefreshResponse(response: Response<RefreshTokenResponse?>) {
        // Retrofit leaves body() null for these codes, so the dialog shows and the error body
        // below still goes to handleAuthError.
        if (response.code() == 403 || response.code() == 401) {
            showSessionExpiredDialog()
        }

        response.body()?.let {
            if (it.isValid) {
                // The expiry is truncated to whole minutes. With now at 1,000,000 ms and expiresIn
                // 3600, the sum of 4,600,000 ms becomes 76, so the token is treated as expired up
                // to a minute early.
                Preferences.tokenTimeStamp =
                    TimeUnit.MILLISECONDS.toMinutes((System.currentTimeMillis() + (it.expiresIn * 1000)))
                Timber.a.a("[AuthApi] Refreshed token expires in ${it.expiresIn} seconds, ")
                // Only the access token, id token and lifetime change. The user id, password and
                // refresh token are carried over from the stored session.
                Preferences.session = AuthSession(
                    userId = Preferences.session.userId,
                    userPassword = Preferences.session.userPassword,
                    accessToken = it.accessToken,
                    idToken = it.idToken,
                    refreshToken = Preferences.session.refreshToken,
                    expiresIn = it.expiresIn
                )
            } else {
                val err = Throwable(
                    "Auth API returned an invalid session:\n" +
                            "refreshToken = <redacted>\n" +
                            "data = ${it.getToString()}"
                )
                Timber.a.e(err)

                showSessionExpiredDialog()
            }
        }

        response.errorBody()?.let {
            handleAuthError(it.string()) { ValueFactory(15).invoke() }
        }
    }

    /**
     * Handle any pertinent errors for the Auth API
     */
    fun handleAuthError(message: String, callback: () -> Unit) {
        try {
            val data = JSONObject(message)
            // A message that is not JSON, has no code, or throws while being mapped lands in the
            // outer catch and just runs callback.
            val authError = AuthError.from(data.getString("code"))

            when (authError) {
                AuthError.PASSWORD_RESET_REQUIRED -> {
                    try {
                        // This return leaves handleAuthError itself, so with no current activity
                        // the callback is not run. It is not run either when starting the activity
                        // throws.
                        val context =
                            (x1_2.q() as GarrerixApplication).currentActivity ?: return

                        // Redirect to required password reset screen
                        val intent =
                            Intent(context, ResetPasswordActivity::class.java)
                        context.startActivity(intent)
                        context.finish()
                    } catch (e: Exception) {
                        Timber.a.e(e)
                    }
                }

                else -> callback()
            }
        } catch (e: Exception) {
            // Fail for all unhandled cases
            callback()
        }
    }
}
