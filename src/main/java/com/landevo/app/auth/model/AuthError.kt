package com.landevo.app.auth.model

// Error / exception types returned by the auth API
enum class AuthError(val value: String?) {

    PASSWORD_RESET_REQUIRED("PasswordResetRequiredException"),
    EXPIRED_TOKEN("ExpiredTokenException"),
    EXPIRED_CODE("ExpiredCodeException"),

    RESOURCE_NOT_FOUND("ResourceNotFoundException"),
    NOT_AUTHORIZED("NotAuthorizedException"),
    INVALID_PASSWORD("InvalidPasswordException"),
    INVALID_PARAMETER("InvalidParameterException"),

    MULTIPLE_VALIDATION_ERRORS("MultipleValidationErrors"),
    UNPROCESSABLE_ENTITY("UnprocessableEntityError"),
    USERNAME_EXISTS("UsernameExistsException"),
    USER_LAMBDA_VALIDATION_EXCEPTION("UserLambdaValidationException"),

    INTERNAL_SERVER("InternalServerException"),
    USER_NOT_FOUND("UserNotFoundException"),

    INVALID_CREDENTIALS("InvalidCredentials"),
    SIGN_IN_FAILED("SignInFailed"),

    /**
     * Keep NONE the only entry with a null value, since from() returns the first match.
     */
    NONE(null);

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other spelling maps to NONE; a null value
         * matches NONE's own null.
         */
        fun from(value: String?): AuthError {
            // If 'value' exists with the matching value parameter, it is returned. Otherwise, 'NONE' error type is returned
            return values().firstOrNull { it.value == value } ?: NONE
        }

    }
}
