// Stand-in for the AWS Cognito user-pool client (a sign-in service): the service's "InvalidPasswordException" failure.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class InvalidPasswordException extends AmazonServiceException {
    public InvalidPasswordException(String message) {
        super(message);
        setErrorCode("InvalidPasswordException");
    }
}
