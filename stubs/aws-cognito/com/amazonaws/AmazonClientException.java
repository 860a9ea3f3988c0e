// Stand-in for the AWS Cognito user-pool client (a sign-in service): a client-side failure.
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message) { super(message); }
}
