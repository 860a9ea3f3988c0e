// Stand-in for the AWS Cognito user-pool client (a sign-in service): a failure reported by the service.
package com.amazonaws;

public class AmazonServiceException extends AmazonClientException {
    private String errorCode;

    public AmazonServiceException(String message) { super(message); }

    public String getErrorCode() { return errorCode; }
    public void setErrorCode(String code) { errorCode = code; }
    public String getErrorMessage() { return getMessage(); }
}
