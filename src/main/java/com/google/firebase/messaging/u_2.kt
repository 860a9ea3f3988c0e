package com.google.firebase.messaging

import app.auth2.AuthApi
import com.landevo.app.auth.model.AuthSession
import com.landevo.app.auth.model.SignInResponse
import com.landevo.app.util.Preferences
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.store.AWSStore
import com.landevo.app.store.UserStore
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.store.Store
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.google.android.gms.internal.measurement.x1_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The app's sign-in callback (kind 7): the tokens of a successful answer are stored as the session
 * of email and password, with their expiry (also in the AWS store), before resultHandler runs; an error body goes through
 * AuthApi's error handling to onFailureHandler.
 */
@Suppress("UNCHECKED_CAST")
class u_2<T>(
    private val email: String?,
    private val password: String,
    private val resultHandler: () -> Unit,
    private val onFailureHandler: (Throwable) -> Unit,
    private val kind: Int
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        (response.body() as SignInResponse?)?.let {
            Timber.a.a("User sign in successfully")
            Preferences.tokenTimeStamp =
                TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() + it.expiresIn * 1000)
            Preferences.session = AuthSession(
                userId = email ?: "",
                userPassword = password,
                accessToken = it.accessToken,
                idToken = it.idToken,
                refreshToken = it.refreshToken,
                expiresIn = it.expiresIn
            )
            // The grill control screens read the session from the AWS store, and the signed-in user (getSelf, with
            // the grills without Wi-Fi) from the user store, as SignInFragment keeps them before it goes on.
            Store.getInstance(x1_2.q(), AWSStore::class.java)
                .putSession(AWSCognitoSession(email ?: "", password, it.accessToken, it.idToken))
                .andThen(io.reactivex.Observable.defer { GraphQlRepository.create(x1_2.q(), UserRepository::class.java, true).getSelf() })
                .subscribe({ self ->
                    Store.getInstance(x1_2.q(), UserStore::class.java).putUser(self.orElse(UserDTO().apply { this.email = email })).subscribe()
                    resultHandler()
                }, { e -> onFailureHandler(e) })
        }
        response.errorBody()?.let {
            val message = it.string()
            AuthApi.handleAuthError(message) { onFailureHandler(Throwable(message)) }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFailureHandler(t)
    }
}
