// Stand-in for the AWS Cognito user-pool client (a sign-in service): the user pool, kept on the device in
// shared preferences (users, password hashes, attributes, the signed-in user); tokens are unsigned JWTs made here.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoToken;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;

public class CognitoUserPool {
    private static final long TOKEN_LIFETIME_MILLIS = 3600_000L;
    private final SharedPreferences store;
    private final String poolId;
    private final String clientId;
    private boolean persistenceEnabled = true;

    /**
     * Only the pool id and client id are kept; the client secret, configuration and region, which
     * the AWS SDK uses to reach and call the service, are ignored.
     */
    public CognitoUserPool(Context context, String poolId, String clientId, String clientSecret,
                           ClientConfiguration configuration, Regions region) {
        this.poolId = poolId;
        this.clientId = clientId;
        this.store = context.getSharedPreferences("cognito_user_pool_" + poolId, Context.MODE_PRIVATE);
    }

    public String getUserPoolId() { return poolId; }

    public void setPersistenceEnabled(boolean enabled) { persistenceEnabled = enabled; }

    public CognitoUser getUser(String userId) { return new CognitoUser(this, userId); }

    public CognitoUser getCurrentUser() {
        String id = store.getString("current", null);
        return new CognitoUser(this, id);
    }

    /**
     * Unlike the AWS SDK, which sends the sign-up to the service on a background thread and
     * reports on the main thread, this stores the user and calls the handler on the calling
     * thread, ignoring the validation data.
     */
    public void signUpInBackground(String userId, String password, CognitoUserAttributes attributes,
                                   Map<String, String> validationData, SignUpHandler handler) {
        if (hasUser(userId)) {
            handler.onFailure(new UsernameExistsException("An account with the given email already exists."));
            return;
        }
        String sub = UUID.randomUUID().toString();
        JSONObject attrs = new JSONObject(attributes == null ? Map.of() : attributes.getAttributes());
        store.edit()
                .putString("user." + key(userId) + ".password", hash(password))
                .putString("user." + key(userId) + ".sub", sub)
                .putString("user." + key(userId) + ".attributes", attrs.toString())
                .apply();
        handler.onSuccess(getUser(userId), new SignUpResult(true, sub));
    }

    boolean hasUser(String userId) {
        return userId != null && store.contains("user." + key(userId) + ".password");
    }

    boolean checkPassword(String userId, String password) {
        return hasUser(userId) && password != null && hash(password).equals(store.getString("user." + key(userId) + ".password", null));
    }

    public void setPassword(String userId, String password) {
        if (hasUser(userId)) store.edit().putString("user." + key(userId) + ".password", hash(password)).apply();
    }

    void setCurrentUser(String userId) {
        if (userId == null) store.edit().remove("current").apply();
        else if (persistenceEnabled) store.edit().putString("current", userId).apply();
    }

    CognitoUserSession newSession(String userId) {
        long now = System.currentTimeMillis();
        String sub = store.getString("user." + key(userId) + ".sub", userId);
        JSONObject claims = new JSONObject();
        try {
            claims.put("sub", sub);
            claims.put("email", userId);
            claims.put("aud", clientId);
            claims.put("iss", "local-cognito/" + poolId);
            claims.put("iat", now / 1000);
            claims.put("exp", (now + TOKEN_LIFETIME_MILLIS) / 1000);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        String id = jwt(claims, "id");
        String access = jwt(claims, "access");
        return new CognitoUserSession(new CognitoToken(id), new CognitoToken(access),
                new CognitoToken(UUID.randomUUID().toString()), now + TOKEN_LIFETIME_MILLIS);
    }

    private static String jwt(JSONObject claims, String use) {
        try {
            JSONObject body = new JSONObject(claims.toString());
            body.put("token_use", use);
            return b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(body.toString()) + ".";
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String key(String userId) { return userId.trim().toLowerCase(); }

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
