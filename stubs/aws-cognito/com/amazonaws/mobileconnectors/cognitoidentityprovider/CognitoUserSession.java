// Stand-in for the AWS Cognito user-pool client (a sign-in service): the tokens of a signed-in user.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoToken;

/**
 * isValid compares the clock to a passed-in expiry, unlike Cognito, which reads the tokens' own
 * expiry times.
 */
public class CognitoUserSession {
    private final CognitoToken idToken;
    private final CognitoToken accessToken;
    private final CognitoToken refreshToken;
    private final long expiresAtMillis;

    public CognitoUserSession(CognitoToken idToken, CognitoToken accessToken, CognitoToken refreshToken, long expiresAtMillis) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAtMillis = expiresAtMillis;
    }

    public CognitoToken getIdToken() { return idToken; }
    public CognitoToken getAccessToken() { return accessToken; }
    public CognitoToken getRefreshToken() { return refreshToken; }
    public boolean isValid() { return System.currentTimeMillis() < expiresAtMillis; }
}
