/*
 * Bridges the Cognito SDK's authentication callbacks to one RxJava emitter for a single sign-in
 * attempt. It holds the email and password, supplies them as USER_PASSWORD details when the SDK
 * asks, and passes challenges on without answering them. On success it emits one session built
 * from the credentials and the id and access JWTs, then completes. On failure it passes the error
 * to the emitter.
 */
package com.landevo.app.api.cognito;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.landevo.app.model.AWSCognitoSession;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;

import timber.log.Timber;

final class TokenAuthenticationHandler implements AuthenticationHandler {

    /**
     * Becomes the session's user id, which is why a session from sign-in passes the user id check
     * in AWSCognito.isAWSCognitoSessionValid.
     */
    private final String mUserEmail;
    private final String mUserPassword;
    private final ObservableEmitter<AWSCognitoSession> mEmitter;

    public TokenAuthenticationHandler(String userEmail, String userPassword, ObservableEmitter<AWSCognitoSession> emitter) {
        this.mUserEmail = userEmail;
        this.mUserPassword = userPassword;
        this.mEmitter = emitter;
    }

    @Override
    public void onSuccess(CognitoUserSession cognitoUserSession, CognitoDevice device) {
        Timber.d("Successfully fetched user session!");
        // Both tokens must be present. If either is missing, the emitter gets a
        // NullPointerException and no session.
        if (cognitoUserSession.getIdToken() != null && cognitoUserSession.getAccessToken() != null) {
            final String idToken = cognitoUserSession.getIdToken().getJWTToken();
            final String accessToken = cognitoUserSession.getAccessToken().getJWTToken();
            mEmitter.onNext(new AWSCognitoSession(mUserEmail, mUserPassword, accessToken, idToken));
            mEmitter.onComplete();
        } else {
            mEmitter.onError(new NullPointerException("Access Token == null"));
        }
    }

    @Override
    public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String userId) {
        AuthenticationDetails authenticationDetails = new AuthenticationDetails(mUserEmail, mUserPassword, new HashMap<>());
        // Selects the USER_PASSWORD authentication type for the credentials given to the
        // continuation.
        authenticationDetails.setAuthenticationType("USER_PASSWORD");

        // Pass the user sign-in credentials to the continuation
        authenticationContinuation.setAuthenticationDetails(authenticationDetails);

        // Allow the sign-in to continue
        authenticationContinuation.continueTask();
    }

    /**
     * The continuation is never continued, so an account that needs an MFA code gets no emission
     * from this handler.
     */
    @Override
    public void getMFACode(MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {
        // Do nothing here.
    }

    @Override
    public void authenticationChallenge(ChallengeContinuation challengeContinuation) {
        // Every challenge is continued without supplying any response.
        challengeContinuation.continueTask();
    }

    @Override
    public void onFailure(Exception e) {
        mEmitter.onError(e);
        mEmitter.onComplete();
    }
}
