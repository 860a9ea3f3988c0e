// Stand-in for the AWS Cognito user-pool client (a sign-in service): the password-reset step; continuing sends the reset request.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;

/**
 * Ignores the verification code and always reports success, unlike Cognito, which checks the code
 * with the service.
 */
public class ForgotPasswordContinuation implements CognitoIdentityProviderContinuation<String> {
    private final CognitoUser user;
    private final ForgotPasswordHandler handler;
    private String password;
    private String code;

    public ForgotPasswordContinuation(CognitoUser user, ForgotPasswordHandler handler) {
        this.user = user;
        this.handler = handler;
    }

    @Override
    public String getParameters() { return "EMAIL"; }

    public void setPassword(String password) { this.password = password; }

    public void setVerificationCode(String code) { this.code = code; }

    @Override
    public void continueTask() {
        if (password != null) user.pool().setPassword(user.getUserId(), password);
        handler.onSuccess();
    }
}
