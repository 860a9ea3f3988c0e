// Stand-in for the AWS Cognito user-pool client (a sign-in service): the callbacks of a password reset.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;

public interface ForgotPasswordHandler {
    void onSuccess();
    void getResetCode(ForgotPasswordContinuation continuation);
    void onFailure(Exception exception);
}
