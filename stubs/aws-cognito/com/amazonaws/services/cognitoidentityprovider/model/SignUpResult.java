// Stand-in for the AWS Cognito user-pool client (a sign-in service): the result of a sign-up.
package com.amazonaws.services.cognitoidentityprovider.model;

public class SignUpResult {
    private final boolean userConfirmed;
    private final String userSub;

    public SignUpResult(boolean userConfirmed, String userSub) {
        this.userConfirmed = userConfirmed;
        this.userSub = userSub;
    }

    public Boolean getUserConfirmed() { return userConfirmed; }
    public Boolean isUserConfirmed() { return userConfirmed; }
    public String getUserSub() { return userSub; }
}
