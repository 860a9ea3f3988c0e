// Stand-in for the AWS Cognito user-pool client (a sign-in service): a paused step that goes on when told.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public interface CognitoIdentityProviderContinuation<T> {
    T getParameters();
    void continueTask();
}
