package com.landevo.app.model.request;

/**
 * The body of the OST token refresh call; nothing here reads or builds its fields.
 */
public class TokensRefreshRequest {
}
