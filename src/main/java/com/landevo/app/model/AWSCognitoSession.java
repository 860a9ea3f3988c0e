package com.landevo.app.model;

/**
 * A signed-in Cognito session: the user's credentials and the tokens Cognito gave for them.
 * AWSStore keeps it as JSON, without the password.
 */
public class AWSCognitoSession {
    private final String email;
    private final transient String password;
    private final String accessToken;
    private final String idToken;

    public AWSCognitoSession(String email, String password, String accessToken, String idToken) {
        this.email = email;
        this.password = password;
        this.accessToken = accessToken;
        this.idToken = idToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getUserId() {
        return email;
    }

    public String getUserPassword() {
        return password;
    }
}
