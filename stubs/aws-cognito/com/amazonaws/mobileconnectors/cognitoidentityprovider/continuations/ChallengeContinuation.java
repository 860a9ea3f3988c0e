// Stand-in for the AWS Cognito user-pool client (a sign-in service): a sign-in challenge step (never asked here).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class ChallengeContinuation implements CognitoIdentityProviderContinuation<String> {
    @Override
    public String getParameters() { return "Challenge"; }

    public String getChallengeName() { return null; }

    @Override
    public void continueTask() {}
}
