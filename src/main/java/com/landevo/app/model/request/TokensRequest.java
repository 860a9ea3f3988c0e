package com.landevo.app.model.request;

/**
 * The body of the OST login call; nothing here reads or builds its fields.
 */
public class TokensRequest {
}
