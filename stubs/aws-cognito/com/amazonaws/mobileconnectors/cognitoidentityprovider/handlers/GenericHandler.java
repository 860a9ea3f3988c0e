// Stand-in for the AWS Cognito user-pool client (a sign-in service): the callbacks of a plain request.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

public interface GenericHandler {
    void onSuccess();
    void onFailure(Exception exception);
}
