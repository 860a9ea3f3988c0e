// Stand-in for the AWS Cognito user-pool client (a sign-in service): a token as a JWT string.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

public class CognitoToken {
    private final String token;

    public CognitoToken(String token) { this.token = token; }

    public String getJWTToken() { return token; }

    public String getToken() { return token; }
}
