// Stand-in for the AWS Cognito user-pool client (a sign-in service): a remembered device (none are kept).
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
    public String getDeviceKey() { return null; }
}
