package com.landevo.servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.landevo.servers.auth.AuthServer;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AuthServerTest {
    @Test
    public void signUpThenSignInGivesTokens() throws Exception {
        try (AuthServer auth = new AuthServer()) {
            JsonObject up = Http.call("POST", auth.baseUrl() + "register", null, Map.of("username", "sam@example.com", "password", "longpassword",
                    "userAttributes", List.of(Map.of("name", "given_name", "value", "Sam"), Map.of("name", "family_name", "value", "Cook"))));
            assertTrue(up.get("UserConfirmed").getAsBoolean());

            JsonObject in = Http.call("POST", auth.baseUrl() + "tokens", null, Map.of("email", "sam@example.com", "password", "longpassword"));
            assertEquals(200, Http.status);
            assertEquals(3600, in.get("expiresIn").getAsLong());
            assertEquals("Sam", auth.accountFor(in.get("idToken").getAsString()).attributes.get("given_name"));

            JsonObject refreshed = Http.call("POST", auth.baseUrl() + "tokens/refresh", null, Map.of("refreshToken", in.get("refreshToken").getAsString()));
            assertTrue(refreshed.get("accessToken").getAsString().length() > 10);

            JsonObject wrong = Http.call("POST", auth.baseUrl() + "tokens", null, Map.of("email", "sam@example.com", "password", "nope-nope"));
            assertEquals(400, Http.status);
            assertEquals("NotAuthorizedException", wrong.get("code").getAsString());
        }
    }
}
