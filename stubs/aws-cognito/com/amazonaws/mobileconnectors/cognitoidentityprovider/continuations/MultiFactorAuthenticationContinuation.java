// Stand-in for the AWS Cognito user-pool client (a sign-in service): the sign-in step that waits for an MFA code (never asked here).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class MultiFactorAuthenticationContinuation implements CognitoIdentityProviderContinuation<String> {
    private String code;

    @Override
    public String getParameters() { return "MFA"; }

    public void setMfaCode(String code) { this.code = code; }

    @Override
    public void continueTask() {}
}
