package com.landevo.app.api.rest.demandware;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.ByteString;

/**
 * Encode credentials for use in an HTTP header.
 */
public final class Credentials {
    private Credentials() {
    }

    /**
     * Returns an auth credential for the Basic scheme.
     */
    public static String basic(String username, String password) {
        // Defaults to ISO-8859-1, so characters outside Latin-1 become replacement bytes before
        // encoding.
        return basic(username, password, StandardCharsets.ISO_8859_1);
    }

    /**
     * Returns an auth credential for the Basic scheme.
     */
    public static String basic(String username, String password, Charset charset) {
        // Example: "user" and "pass" give "Basic dXNlcjpwYXNz". A colon inside the username makes
        // the split ambiguous.
        String usernameAndPassword = username + ":" + password;
        byte[] bytes = usernameAndPassword.getBytes(charset);
        String encoded = ByteString.of(bytes).base64();
        return "Basic " + encoded;
    }
}
