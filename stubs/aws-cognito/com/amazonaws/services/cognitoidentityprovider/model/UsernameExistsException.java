// Stand-in for the AWS Cognito user-pool client (a sign-in service): the service's "UsernameExistsException" failure.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class UsernameExistsException extends AmazonServiceException {
    public UsernameExistsException(String message) {
        super(message);
        setErrorCode("UsernameExistsException");
    }
}
