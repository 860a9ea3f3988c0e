// Stand-in for the AWS Cognito user-pool client (a sign-in service): one user of the pool.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;

public class CognitoUser {
    private final CognitoUserPool pool;
    private final String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() { return userId; }

    public CognitoUserPool pool() { return pool; }

    /** Asks the handler for credentials, then signs in (on the calling thread). */
    public void getSessionInBackground(AuthenticationHandler handler) {
        handler.getAuthenticationDetails(new AuthenticationContinuation(this, handler), userId);
    }

    public void getSession(AuthenticationHandler handler) { getSessionInBackground(handler); }

    /** Checks the credentials against the pool and reports the session or the failure. */
    public void authenticate(AuthenticationDetails details, AuthenticationHandler handler) {
        if (details == null || !pool.checkPassword(userId, details.getPassword())) {
            handler.onFailure(new NotAuthorizedException("Incorrect username or password."));
            return;
        }
        pool.setCurrentUser(userId);
        handler.onSuccess(pool.newSession(userId), null);
    }

    public void signOut() { pool.setCurrentUser(null); }

    /**
     * Unlike the AWS SDK, which asks the service to revoke the user's tokens on every device, this
     * stub only clears the locally stored current user and then reports success.
     */
    public void globalSignOutInBackground(GenericHandler handler) {
        signOut();
        handler.onSuccess();
    }

    /**
     * Only the locally stored password hash is compared here, with no session needed; the AWS SDK
     * sends the change to the service with the signed-in user's access token.
     */
    public void changePasswordInBackground(String oldPassword, String newPassword, GenericHandler handler) {
        if (!pool.checkPassword(userId, oldPassword)) {
            handler.onFailure(new NotAuthorizedException("Incorrect username or password."));
            return;
        }
        pool.setPassword(userId, newPassword);
        handler.onSuccess();
    }

    public void forgotPassword(ForgotPasswordHandler handler) {
        if (!pool.hasUser(userId)) {
            handler.onFailure(new UserNotFoundException("Username/client id combination not found."));
            return;
        }
        handler.getResetCode(new ForgotPasswordContinuation(this, handler));
    }

    public void forgotPasswordInBackground(ForgotPasswordHandler handler) { forgotPassword(handler); }
}
