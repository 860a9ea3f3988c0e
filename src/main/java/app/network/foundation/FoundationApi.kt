/*
 * A single shared entry point to the IoT REST service. It builds one Retrofit service when the
 * object first loads, with a one-minute call timeout, an auth interceptor and Sentry tracing, then
 * exposes one method per operation. Most methods go through AuthApi.refreshSession, passing one
 * object that issues the request after the refresh and a second handler for refresh failure. It
 * also holds the user agent sent with FCM tokens, a rate-limit retry dialog, and helpers that
 * recognize and wrap unreachable-host errors.
 */
package app.network.foundation

import android.os.Build
import com.google.android.gms.internal.measurement.x1_2
import com.google.gson.GsonBuilder
import com.landevo.app.R
import com.landevo.app.network.foundation.model.PairingSessionsRequest
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.network.foundation.model.SignedUrl
import app.connect.SignedUrlRequest
import com.landevo.app.network.foundation.model.ThingUpdateRequest
import com.landevo.app.util.Preferences
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import app.auth.AuthLambda
import app.auth2.AuthInterceptor
import app.auth2.AuthApi
import app.content.SwitchFunction1
import app.dialog.BottomSheetDialog
import app.home.BackCallback
import app.landing.MultiActionTask
import landing.ActionDispatcher
import com.landevo.app.GarrerixApplication
import com.landevo.app.network.foundation.FoundationService
import networkcallback.ResultCallback

object FoundationApi {


    /**
     * Built once from the OS release, a fixed app label and version, and the device model. It is
     * also what FcmTokenCallback stores as the device version.
     */
    val userAgent: String =
        "Android" + ' ' +
            Build.VERSION.RELEASE + "; " +
            "GrillCo" + ' ' +
            "3.21.0" + "; " +
            Build.MODEL


    private fun buildApi(): FoundationService {

        // The base URL can be overridden through the system property landevo.iot.url without
        // rebuilding; otherwise the built-in default is used.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("landevo.iot.url", "https://mobile-iot-api.iot.grillco.example"))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().create()
                )
            )
            .client(
                OkHttpClient.Builder()
                    .connectionPool(ConnectionPool())
                    .callTimeout(1, TimeUnit.MINUTES)

        .addInterceptor(
            AuthInterceptor(1)
        )

            // Sentry OkHttp interceptor
            .addInterceptor(SentryOkHttpInterceptor())
            .eventListener(SentryOkHttpEventListener())
            .build()
            )
            .build()

        return retrofit.create(
            FoundationService::class.java
        )
    }

    /**
     * buildApi runs once, when the object is initialized, and every method shares this service.
     */
    val api: FoundationService = buildApi()

    fun requestPairing(
        request: PairingSessionsRequest,
        rateLimitAction: () -> Unit,
        errorHandler: (String) -> Unit,
        sessionHandler: (Throwable?) -> Unit,
        successHandler: (String) -> Unit
    ) {
        // The handlers are cast to (Any?) -> Unit to match AuthLambda's parameters. BackCallback
        // receives sessionHandler for the refresh-failure path.
        val authCallback =
            AuthLambda(
                request,
                rateLimitAction,
                successHandler as (Any?) -> Unit,
                errorHandler as (Any?) -> Unit,
                sessionHandler as (Any?) -> Unit
            )
        val backHandler =
            BackCallback(
                3,
                sessionHandler
            )
        AuthApi.refreshSession(authCallback, backHandler)
    }

    fun updateThing(
        updateRequest: ThingUpdateRequest,
        grillId: String,
        successHandler: () -> Unit,
        errorHandler: (Throwable?) -> Unit
    ) {
        val authCallback =
            MultiActionTask(
                grillId,
                updateRequest,
                successHandler,
                errorHandler,
                kind = 4
            )
        val backHandler =
            BackCallback(
                2,
                errorHandler
            )
        // The request is sent only after refreshSession succeeds; if the refresh fails,
        // backHandler is invoked instead.
        AuthApi.refreshSession(authCallback, backHandler)
    }

    @JvmStatic
    fun sendCommand(
        grillUuid: String,
        commandRequest: SendCommandRequest,
        commandHandler: () -> Unit,
        errorHandler: (Throwable?) -> Unit
    ) {
        val authCallback =
            MultiActionTask(
                grillUuid,
                commandRequest,
                errorHandler,
                commandHandler,
                kind = 5
            )
        val backHandler =
            BackCallback(
                4,
                errorHandler
            )
        AuthApi.refreshSession(authCallback, backHandler)
    }

    /**
     * Asks the IoT API for a signed MQTT connection URL once the session is refreshed: onSuccess
     * gets the URL; a failed refresh, call or non-2xx answer runs onFailure.
     */
    fun getSignedUrl(onSuccess: (SignedUrl) -> Unit, onFailure: (Throwable) -> Unit) {
        AuthApi.refreshSession(SignedUrlRequest(21, onFailure, onSuccess), onFailure)
    }

    /**
     * Deletes the grill's thing; a failed refresh, call or non-2xx answer runs errorHandler.
     */
    fun deleteGrill(
        thingName: String,
        successHandler: () -> Unit,
        errorHandler: (Throwable?) -> Unit
    ) {
        AuthApi.refreshSession(
            {
                // The idToken is read when the lambda runs, after the refresh, not when
                // deleteGrill is called.
                api.deleteThing(Preferences.session.idToken, thingName)
                    .enqueue(ResultCallback(19, successHandler, errorHandler))
            },
            errorHandler
        )
    }

    fun sendFcmToken(fcmToken: String) {
        val jsonObject = JSONObject()
        // The body is {"deviceType": userAgent, "token": fcmToken}.
        jsonObject.put("deviceType", userAgent)
        jsonObject.put("token", fcmToken)
        val jsonObjectString = jsonObject.toString()
        val requestBody =
            jsonObjectString.toRequestBody(
                "application/json".toMediaTypeOrNull()
            )

        try {
            // With an empty idToken nothing is sent. Any throwable raised while setting up the
            // call is logged and not rethrown.
            if (Preferences.session.idToken.isNotEmpty()) {
                val authCallback =
                    ActionDispatcher(
                        20,
                        requestBody,
                        fcmToken
                    )

                val backHandler =
                    SwitchFunction1(
                        23
                    )
                AuthApi.refreshSession(authCallback, backHandler)
            }
        } catch (th2: Throwable) {
            Timber.d("Error Saving Firebase Token: $th2")
        }
    }

    /**
     * The dialog appears only when an activity is current; otherwise the call does nothing. It has
     * a single Retry button.
     */
    fun showConfirmDialog(
        retryAction: () -> Unit
    ) {
        (x1_2.q() as GarrerixApplication)
            .currentActivity?.let {
                BottomSheetDialog(
                    title = x1_2.q().getString(R.string.network_error),
                    message = x1_2.q().getString(R.string.too_many_requests),
                    positiveButtonLabel = x1_2.q().getString(R.string.retry),
                    positiveCallback = { retryAction() },
                    negativeButtonLabel = null
                )
                    .display(
                        it.supportFragmentManager,
                        null
                    )
            }
    }

    fun isNetworkError(
        throwable: Throwable?
    ): Boolean {
        var currentError = throwable

        // Walks the cause chain, so an IOException caused by an UnknownHostException also returns
        // true.
        while (currentError != null) {
            if (currentError is ArticleModuleSelections || currentError is UnknownHostException) {
                return true
            }

            currentError = currentError.cause
        }

        return false
    }

    fun wrapNetworkError(
        error: Throwable
    ): Throwable {
        // Only UnknownHostException is wrapped, keeping the original as the cause, so
        // isNetworkError recognizes both the wrapped and the unwrapped form.
        return if (error !is UnknownHostException) {
            error
        } else {
            ArticleModuleSelections(
                message = "Unable to reach Foundation API host",
                cause = error
            )
        }
    }

    /**
     * Puts an avatar image file to the upload URL the avatar mutation returned; a failed call or a
     * non-2xx answer runs errorHandler.
     */
    fun uploadAvatar(
        url: String,
        file: okhttp3.RequestBody,
        successHandler: () -> Unit,
        errorHandler: (Throwable) -> Unit
    ) {
        // Unlike the other calls, this one is not wrapped in refreshSession.
        api.uploadAvatar(url, file).enqueue(ResultCallback(20, successHandler, errorHandler))
    }
}
