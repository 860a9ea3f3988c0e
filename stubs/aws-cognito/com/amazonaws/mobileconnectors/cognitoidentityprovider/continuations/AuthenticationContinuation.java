// Stand-in for the AWS Cognito user-pool client (a sign-in service): the sign-in step that waits for credentials.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

/**
 * Unlike Cognito's continuation, this stub takes no context or run-in-background flag.
 */
public class AuthenticationContinuation implements CognitoIdentityProviderContinuation<String> {
    private final CognitoUser user;
    private final AuthenticationHandler handler;
    private AuthenticationDetails details;

    public AuthenticationContinuation(CognitoUser user, AuthenticationHandler handler) {
        this.user = user;
        this.handler = handler;
    }

    @Override
    public String getParameters() { return "AuthenticationDetails"; }

    public void setAuthenticationDetails(AuthenticationDetails details) { this.details = details; }

    @Override
    public void continueTask() { user.authenticate(details, handler); }
}
