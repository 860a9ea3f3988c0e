// Stand-in for the AWS Cognito user-pool client (a sign-in service): the callbacks of a sign-up.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;

public interface SignUpHandler {
    void onSuccess(CognitoUser user, SignUpResult signUpResult);
    void onFailure(Exception exception);
}
