// Stand-in for the AWS Cognito user-pool client (a sign-in service): client settings.
package com.amazonaws;

public class ClientConfiguration {
    private int connectionTimeout = 15000;

    public int getConnectionTimeout() { return connectionTimeout; }
    public void setConnectionTimeout(int millis) { connectionTimeout = millis; }
    public void setCurlLogging(boolean curlLogging) { }
}
