// Stand-in for the AWS Cognito user-pool client (a sign-in service): the service's "UserNotFoundException" failure.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class UserNotFoundException extends AmazonServiceException {
    public UserNotFoundException(String message) {
        super(message);
        setErrorCode("UserNotFoundException");
    }
}
