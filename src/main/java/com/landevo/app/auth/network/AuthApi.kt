/*
 * Wraps a Retrofit auth service in callback-style sign-up, sign-in, sign-out and token-refresh
 * methods, and saves the resulting session in Preferences. Each async method enqueues a call.
 * Error bodies and transport failures go through handleAuthError, which either redirects the
 * current activity or invokes the caller's failure callback. Token expiry is kept in
 * Preferences.tokenTimeStamp as whole minutes since the epoch. handleRefreshResponse writes it,
 * and isTokenExpired and getTimeToExpiration read it. A refresh that fails through
 * handleRefreshResponse shows a dialog whose button signs out and clears stored state.
 */
package com.landevo.app.auth.network

import android.content.Intent

import androidx.preference.PreferenceManager

import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.auth.ExistingAccountFragment
import com.landevo.app.auth.ResetPasswordActivity
import com.landevo.app.auth.model.AuthError
import com.landevo.app.auth.model.AuthSession
import com.landevo.app.auth.model.GenericResponse
import com.landevo.app.auth.model.RefreshTokenRequest
import com.landevo.app.auth.model.RefreshTokenResponse
import com.landevo.app.auth.model.SignInRequest
import com.landevo.app.auth.model.SignInResponse
import com.landevo.app.auth.model.SignOutRequest
import com.landevo.app.auth.model.SignUpRequest
import com.landevo.app.auth.model.SignUpResponse
import com.landevo.app.auth.model.UserAttribute
import app.grill.cache.GrillCache
import com.landevo.app.segment.GarrerixSegment
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.util.Preferences
import com.landevo.app.util.constant.Constants
import com.landevo.app.view.new_dialog.GarrerixDialog
import com.landevo.app.auth.ComposeAuthActivity

import io.sentry.Sentry
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

object AuthApi {

    /**
     * The JVM system property, when set, replaces the default base URL. It is read once, when the
     * object is first initialised.
     */
    private val BASE_URL = System.getProperty("landevo.auth.url", "https://auth.prod.api.example")

    /**
     * A single OkHttpClient and service are built on first access. callTimeout bounds the whole
     * call, including redirects and retries, at one minute.
     */
    val client: AuthApiService = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(
                OkHttpClient.Builder()
                    .connectionPool(ConnectionPool())
                    .callTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor {
                        // Every request is rebuilt with a User-Agent header before it proceeds
                        // down the interceptor chain.
                        val originalRequest = it.request()
                        val builder = originalRequest.newBuilder().addHeader(
                            "User-Agent",
                            Constants.USER_AGENT
                        )
                        // Builds through OkHttp3Instrumentation when the builder is a
                        // Request.Builder, and falls back to a plain build otherwise.
                        val newRequest = if (builder is Request.Builder) {
                            OkHttp3Instrumentation.build(builder)
                        } else {
                            builder.build()
                        }
                        it.proceed(newRequest)
                    }
                    .addInterceptor(SentryOkHttpInterceptor())
                    .eventListener(SentryOkHttpEventListener())
                    .build()
            )
            .build()
            .create(AuthApiService::class.java)

    fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // The email is sent both as the username and as the email attribute.
        client.signUp(
            SignUpRequest(
                username = email,
                password = password,
                userAttributes = listOf(
                    UserAttribute("given_name", firstName),
                    UserAttribute("family_name", lastName),
                    UserAttribute("email", email)
                )
            )
        ).enqueue(
            object : Callback<SignUpResponse> {
                override fun onResponse(
                    call: Call<SignUpResponse>,
                    response: Response<SignUpResponse>
                ) {
                    // A 2xx body is treated as success only when the user is already confirmed. An
                    // unconfirmed sign-up reaches onFailure.
                    response.body()?.let { body ->
                        if (body.isUserConfirmed) {
                            onSuccess()
                        } else {
                            onFailure(Exception("User Sign Up Failed"))
                        }
                    }
                    // The error body is read into a string once and handed to handleAuthError as
                    // JSON. onFailure runs only if the error code is not one that redirects.
                    response.errorBody()?.let {
                        val message = it.string()
                        handleAuthError(message) {
                            onFailure(Throwable(message))
                        }
                    }
                }
                // When the transport failure has a message, that message is also tried as JSON by
                // handleAuthError. When there is no message, onFailure is called directly.
                override fun onFailure(call: Call<SignUpResponse>, t: Throwable) {
                    t.message?.let { message ->
                        handleAuthError(message) {
                            onFailure(t)
                        }
                    } ?: onFailure(t)
                }
            }
        )
    }

    fun signIn(
        email: String,
        password: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        client.signIn(
            SignInRequest(
                email = email,
                password = password
            )
        ).enqueue(
            object : Callback<SignInResponse> {
                override fun onResponse(
                    call: Call<SignInResponse>,
                    response: Response<SignInResponse>
                ) {
                    response.body()?.let {
                        Timber.d("User sign in successfully")
                        // The session stores the email as userId, together with the password and
                        // the tokens from the response. tokenTimeStamp is not written here; only
                        // handleRefreshResponse sets it.
                        Preferences.session = AuthSession(
                            userId = email,
                            userPassword = password,
                            accessToken = it.accessToken,
                            idToken = it.idToken,
                            refreshToken = it.refreshToken,
                            expiresIn = it.expiresIn
                        )
                        onSuccess()
                    }
                    response.errorBody()?.let { body ->
                        val message = body.string()
                        handleAuthError(message) {
                            onFailure(Throwable(message))
                        }
                    }
                }

                override fun onFailure(call: Call<SignInResponse>, t: Throwable) {
                    t.message?.let { message ->
                        handleAuthError(message) {
                            onFailure(t)
                        }
                    } ?: onFailure(t)
                }
            }
        )
    }

    fun signOut(
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
      // Sign-out sends the stored refresh token.
      val session = Preferences.session.refreshToken
      val request = SignOutRequest(session)
      client.signOut(request).enqueue(
          object : Callback<GenericResponse> {
              override fun onResponse(call: Call<GenericResponse>, response: Response<GenericResponse>) {
                  response.body()?.let {
                      onSuccess()
                  }
                  // Unlike sign-in, sign-out error bodies skip handleAuthError. They are logged
                  // and passed straight to onFailure.
                  response.errorBody()?.let {
                      Throwable(it.string()).let {
                          Timber.e(it)
                          onFailure(it)
                      }
                  }
              }

              override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                  Timber.e(t)
                  onFailure(t)
              }
          }
      )
    }

    internal fun handleRefreshResponse(response: Response<RefreshTokenResponse>) {
        // A 401 or 403 shows the session-expired dialog, then falls through to the error-body
        // handling below.
        if (response.code() == 403 || response.code() == 401) {
            showRefreshTokenErrorDialog()
        }
        response.body()?.let {
            // The expiry is stored as whole minutes, truncated. For example, now =
            // 1,700,000,000,000 ms and expiresIn = 3600 gives 1,700,003,600,000 ms, stored as
            // 28,333,393 minutes.
            if (it.isValid) {

//                token expires in seconds, converts to milliseconds * expiration to set a precision to token time stamp
                Preferences.tokenTimeStamp = TimeUnit.MILLISECONDS
                    .toMinutes(System.currentTimeMillis() + it.expiresIn * 1000)
                Timber.d("[AuthApi] Refreshed token expires in ${it.expiresIn} seconds, ")

                // Only the access token, id token and expiresIn are replaced. userId, password and
                // refresh token are carried over from the current session.
                Preferences.session = AuthSession(
                    userId = Preferences.session.userId,
                    userPassword = Preferences.session.userPassword,
                    accessToken = it.accessToken,
                    idToken = it.idToken,
                    refreshToken = Preferences.session.refreshToken,
                    expiresIn = it.expiresIn
                )

            } else {
                // A body that parses but is not valid is logged, and the user is sent to the
                // sign-in dialog.
                Throwable(
                    "Auth API returned an invalid session:" +
                            "\ndata = ${it.getToString()}"
                ).let {
                    Timber.e(it)
                    showRefreshTokenErrorDialog()
                }
            }
        }
        // The empty callback means only the redirecting error codes have any effect on this path.
        response.errorBody()?.let { body ->
            handleAuthError(body.string()) {

            }
        }
    }

    /**
     * Refreshes the session tokens when they have expired,
     * otherwise reports success right away
     * */
    private fun refreshToken(
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // The check order matters. An empty refresh token fails at once with no network call,
        // before expiry is even considered.
        val session = Preferences.session
        when {
            session.refreshToken.isEmpty() -> {
                onFailure(Throwable("Grill UUID was empty"))
            }
            // The network refresh runs only once the stored minute timestamp has passed.
            isTokenExpired() -> {
                client.refreshToken(RefreshTokenRequest(session.refreshToken))
                    .enqueue(
                        object : Callback<RefreshTokenResponse> {
                            override fun onResponse(
                                call: Call<RefreshTokenResponse>,
                                response: Response<RefreshTokenResponse>
                            ) {
                                // Only a 200 reaches handleRefreshResponse. Any other code is
                                // reported through onFailure, so the 401/403 dialog is not shown
                                // from this path.
                                if (response.code() == 200) {
                                    handleRefreshResponse(response)
                                    // Validity is checked again here to pick the callback. For an
                                    // invalid body, handleRefreshResponse has already logged it
                                    // and shown the dialog.
                                    if (response.body()?.isValid == true) {
                                        onSuccess()
                                    } else {
                                        onFailure(Throwable("Auth API returned an invalid session"))
                                    }
                                } else {
                                    Throwable("Error in refresh token response: ${response.message()} - ${response.errorBody()}").let {
                                        Timber.e(it)
                                        onFailure(it)
                                    }
                                }
                            }

                            override fun onFailure(call: Call<RefreshTokenResponse>, t: Throwable) {
                                t.message?.let { message ->
                                    handleAuthError(message) {
                                        onFailure(t)
                                    }
                                } ?: onFailure(t)
                            }
                        }
                    )
            }
            else -> {
                // A token that has not expired reports success without a request.
                onSuccess()
            }
        }
    }

    /**
     * This is a blocking version of the refresh, built on execute(), which throws IOException on
     * transport failure. It refreshes only when expired and never checks for an empty refresh
     * token.
     */
    @Throws(IOException::class)
    fun refreshTokensSync() {
        val session = Preferences.session
        if (isTokenExpired()) {
            client.refreshToken(RefreshTokenRequest(session.refreshToken)).execute().let { response ->
                handleRefreshResponse(response)
            }
        }
    }

    /**
     * The message must be a JSON object with a "code" string. Two codes navigate instead of
     * calling callBack. Every other code, non-JSON text or a missing "code" key calls callBack.
     */
    fun handleAuthError(message: String, callBack: () -> Unit) {
        try {
            val json = JSONObject(message)
            val error = AuthError.from(json.getString("code"))
            when (error) {
                AuthError.PASSWORD_RESET_REQUIRED -> {
                    try {
                        // The reset screen is started from the current activity, which is then
                        // finished. If no activity is current, nothing happens and callBack is not
                        // called.
                        GarrerixApplication.instance.currentActivity?.let {
                            val intent = Intent(it, ResetPasswordActivity::class.java)
                            it.startActivity(intent)
                            it.finish()
                        }
                    } catch (ex: Exception) {
                        Timber.e(ex)
                    }
                }
                AuthError.USER_LAMBDA_VALIDATION_EXCEPTION -> {
                    GarrerixApplication.instance.currentActivity?.let {
                        // The existing-account fragment opens only on a BaseActivity. In every
                        // other case this branch does nothing and callBack is never called.
                        if (it is BaseActivity) {
                           it.startFragment(ExistingAccountFragment.newInstance())
                        }
                    }
                }
                else ->  {
                    callBack()
                }
            }
        } catch (ex: Exception) {
            // Any parsing failure falls back to the caller's callback, so free-text error messages
            // still reach onFailure.
            callBack()
        }
    }

    /**
     * Returns the milliseconds left, which is negative once the token has expired. Because the
     * stored value is truncated to minutes, 28,333,393 becomes 1,700,003,580,000 ms. With now =
     * 1,700,000,000,000 this returns 3,580,000, which is 20 s less than the real expiresIn.
     */
    fun getTimeToExpiration(): Long {
        val currentTime = System.currentTimeMillis()
        val tokenExp = TimeUnit.MINUTES.toMillis(Preferences.tokenTimeStamp) - currentTime
        return tokenExp
    }

    fun isTokenExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The token counts as expired only when the stored minute, converted to milliseconds, is
        // strictly earlier than now.
        return TimeUnit.MINUTES.toMillis(Preferences.tokenTimeStamp) < currentTime
    }

    /**
     * Refreshes the token if needed before running an authenticated request
     * */

    fun doAuthRequest(
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Callers run their authenticated work inside onSuccess, which fires after a needed
        // refresh or immediately when the token is still current.
        refreshToken(
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    fun showRefreshTokenErrorDialog() {
        // The dialog is shown only when an activity is current. Otherwise the call does nothing.
        GarrerixApplication.instance.currentActivity?.let { activity ->
            val title = GarrerixApplication.instance.getString(R.string.login_required)
            val message = GarrerixApplication.instance.getString(R.string.your_session_has_expired)
            val buttonText = GarrerixApplication.instance.getString(R.string.log_in_caps)
            // The dialog has a single button. It signs out on the server first, and local state is
            // cleared only if that call succeeds.
            GarrerixDialog(
                icon = null,
                title = title,
                message = message,
                bullets = null,
                rightButtonText = buttonText,
                rightButtonClick = {
                    signOut(
                        onSuccess = {
                            GarrerixSegment.trackSignedOutEvent(Preferences.user.email)
                            if (Preferences.rememberMe.checked) {
                                // Which clearing routine runs depends on the remember-me flag,
                                // read before anything is cleared.
                                Preferences.clearPreferencesForLogOut()
                            } else {
                                // When remember-me is off, all preferences are cleared instead.
                                Preferences.clearAllPreferences()
                            }
                            Preferences.clearMakeNow()
                            val sharedPreference = PreferenceManager.getDefaultSharedPreferences(
                                GarrerixApplication.instance
                            )
                            val editor = sharedPreference.edit()
                            editor.remove("com.landevo.app.recipe_units")
                            editor.apply()
                            GrillCache.clear()
                            val intent = ComposeAuthActivity.createIntentForDirectWelcome(
                                GarrerixApplication.instance
                            )
                            activity.startActivity(intent)
                            activity.finish()
                        }, onFailure = {
                            Sentry.captureException(it)
                        }
                    )
                }
            ).show(
                activity.supportFragmentManager,
                null
            )
        }
    }


}
