// Stand-in for the AWS Cognito user-pool client (a sign-in service): the callbacks of a sign-in.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;

public interface AuthenticationHandler {
    void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice);
    void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String userId);
    void getMFACode(MultiFactorAuthenticationContinuation continuation);
    void authenticationChallenge(ChallengeContinuation continuation);
    void onFailure(Exception exception);
}
