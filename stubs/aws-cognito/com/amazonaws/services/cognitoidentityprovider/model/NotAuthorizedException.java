// Stand-in for the AWS Cognito user-pool client (a sign-in service): the service's "NotAuthorizedException" failure.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class NotAuthorizedException extends AmazonServiceException {
    public NotAuthorizedException(String message) {
        super(message);
        setErrorCode("NotAuthorizedException");
    }
}
