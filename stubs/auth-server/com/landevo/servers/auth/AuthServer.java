// Stand-in for the sign-in service (auth API): accounts in memory, tokens, password reset; the paths and JSON of AuthApiService.
package com.landevo.servers.auth;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landevo.servers.JsonHttp;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthServer extends JsonHttp {
    /** Seconds a token lives. */
    public static final long EXPIRES_IN = 3600;

    /** One account: email, password and the attributes given at sign-up (given_name, family_name, email). */
    public static final class Account {
        public final String email;
        volatile String password;
        public final Map<String, String> attributes = new LinkedHashMap<>();
        volatile String resetCode;

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** token (id, access or refresh) -> email */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /**
     * Each entry is the expiry instant in epoch milliseconds of the token with the same key in
     * tokens. A token with no entry here never validates.
     */
    private final Map<String, Long> expiry = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public AuthServer() throws IOException {
        super();
    }

    /** The account a token (with or without "Bearer ") belongs to while it is in date, else null. */
    public Account accountFor(String token) {
        if (token == null) return null;
        // "Bearer " is seven characters, so "Bearer abc" is looked up as "abc". A bare token is
        // used as given.
        token = token.startsWith("Bearer ") ? token.substring(7) : token;
        String email = tokens.get(token);
        Long until = expiry.get(token);
        // Any kind of token passes here: id, access and refresh tokens share one map. Refresh
        // tokens expire at Long.MAX_VALUE, so only revoke or unregister ends them.
        if (email == null || until == null || until < System.currentTimeMillis()) return null;
        return accounts.get(email);
    }

    /** "POST tokens" for clients that sign in and refresh at one path (the legacy OST client). */
    public Reply tokens(JsonElement body) {
        // A body that carries refreshToken is treated as a refresh. Any other body is treated as a
        // sign-in with email or username and password.
        return str(body, "refreshToken") != null ? refresh(body) : signIn(body);
    }

    /** Adds a confirmed account, as sign-up would. */
    public Account addAccount(String email, String password, String givenName, String familyName) {
        // Unlike register, this uses put rather than putIfAbsent, so adding an email that already
        // exists replaces that account and its attributes.
        Account account = new Account(norm(email), password);
        account.attributes.put("given_name", givenName);
        account.attributes.put("family_name", familyName);
        account.attributes.put("email", account.email);
        accounts.put(account.email, account);
        return account;
    }

    /** The confirmation code last sent for a password reset (the stand-in for the e-mail). */
    public String resetCode(String email) {
        Account a = accounts.get(norm(email));
        return a == null ? null : a.resetCode;
    }

    @Override
    protected Reply handle(String method, String path, String authorization, JsonElement body) {
        // Any method other than POST is answered with 404, whatever the path.
        if (!method.equals("POST")) throw new Failure(404, "ResourceNotFoundException", "No such route: " + method + " " + path);
        switch (path) {
            case "register": return register(body);
            case "tokens": return signIn(body);
            case "tokens/refresh": return refresh(body);
            case "tokens/revoke": return revoke(body);
            case "passwords/reset": return forgot(body);
            case "passwords/confirm": return confirm(body);
            case "passwords": return changePassword(authorization, body);
            case "unregister": return unregister(authorization);
            default: throw new Failure(404, "ResourceNotFoundException", "No such route: " + path);
        }
    }

    private Reply register(JsonElement body) {
        String email = norm(str(body, "username", "email"));
        String password = str(body, "password");
        // A null email, or one without "@", is refused before the password is checked.
        if (email == null || !email.contains("@")) throw new Failure(400, "InvalidParameterException", "A valid email is required");
        checkPassword(password);
        Account account = new Account(email, password);
        // Each userAttributes entry is read with name or Name and value or Value. An entry with no
        // name is skipped.
        if (body.getAsJsonObject().has("userAttributes")) {
            for (JsonElement a : body.getAsJsonObject().getAsJsonArray("userAttributes")) {
                String name = str(a, "name", "Name"), value = str(a, "value", "Value");
                if (name != null) account.attributes.put(name, value);
            }
        }
        // An email attribute sent in userAttributes is kept. The normalized email is added only
        // when none was given.
        account.attributes.putIfAbsent("email", email);
        // putIfAbsent makes the duplicate check and the insert one step. A second register for the
        // same normalized email fails and leaves the first account unchanged.
        if (accounts.putIfAbsent(email, account) != null) throw new Failure(400, "UsernameExistsException", "A user with that username already exists.");
        return new Reply(200, signUpResponse(true, "User registered"));
    }

    private Reply signIn(JsonElement body) {
        Account account = accounts.get(norm(str(body, "email", "username")));
        // A missing password gives null, which never equals the stored one, so the caller gets the
        // same error as for a wrong password or an unknown user.
        if (account == null || !account.password.equals(str(body, "password"))) throw new Failure(400, "NotAuthorizedException", "Incorrect username or password.");
        JsonObject out = issue(account);
        // Only sign-in hands out a refresh token. refresh answers with new id and access tokens,
        // and the client keeps using its old refresh token.
        out.addProperty("refreshToken", newToken(account, "refresh", Long.MAX_VALUE));
        return new Reply(200, out);
    }

    private Reply refresh(JsonElement body) {
        if (str(body, "refreshToken") == null || str(body, "refreshToken").isEmpty()) throw new Failure(400, "InvalidParameterException", "Missing required parameter REFRESH_TOKEN");
        Account account = accountFor(str(body, "refreshToken"));
        if (account == null) throw new Failure(401, "NotAuthorizedException", "Invalid Refresh Token");
        return new Reply(200, issue(account));
    }

    private Reply revoke(JsonElement body) {
        String token = str(body, "refreshToken");
        // The token is removed first, and that result is checked, so revoking a token twice fails
        // the second time. Any token kind sent as refreshToken is removed.
        if (token == null || tokens.remove(token) == null) throw new Failure(400, "NotAuthorizedException", "Invalid Refresh Token");
        expiry.remove(token);
        return new Reply(200, generic("Token revoked"));
    }

    private Reply forgot(JsonElement body) {
        Account account = accounts.get(norm(str(body, "email", "username")));
        if (account == null) throw new Failure(400, "UserNotFoundException", "Username/client id combination not found.");
        // A random number from 0 to 999999, zero-padded to six digits: 42 becomes "000042".
        account.resetCode = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("[auth-server] password reset code for " + account.email + ": " + account.resetCode
            + ", link https://brand.example/?reset_password_email=" + java.net.URLEncoder.encode(account.email, StandardCharsets.UTF_8));
        return new Reply(200, generic("Code sent"));
    }

    private Reply confirm(JsonElement body) {
        Account account = accounts.get(norm(str(body, "username", "email")));
        if (account == null) throw new Failure(400, "UserNotFoundException", "Username/client id combination not found.");
        String code = str(body, "confirmationCode");
        // A code is needed from forgot, and it must match exactly. Without a pending code every
        // attempt fails.
        if (account.resetCode == null || !account.resetCode.equals(code)) throw new Failure(400, "ExpiredCodeException", "Invalid code provided, please request a code again.");
        String password = str(body, "password");
        checkPassword(password);
        account.password = password;
        // Clearing the code makes it single-use: a second confirm with the same code fails.
        account.resetCode = null;
        return new Reply(200, generic("Password changed"));
    }

    private Reply changePassword(String authorization, JsonElement body) {
        Account account = accountFor(authorization);
        if (account == null) throw new Failure(401, "NotAuthorizedException", "Access Token has expired");
        // The app reads a wrong current password from the code of a successful answer.
        if (!account.password.equals(str(body, "previousPassword"))) return new Reply(200, generic("NotAuthorizedException", "Incorrect username or password."));
        String proposed = str(body, "proposedPassword");
        checkPassword(proposed);
        account.password = proposed;
        return new Reply(200, generic("Password changed"));
    }

    private Reply unregister(String authorization) {
        Account account = accountFor(authorization);
        if (account == null) throw new Failure(401, "NotAuthorizedException", "Access Token has expired");
        accounts.remove(account.email);
        // Every token mapped to this email is removed. Their expiry entries remain, but accountFor
        // finds no email for them and returns null.
        tokens.values().removeIf(account.email::equals);
        return new Reply(200, signUpResponse(false, "User deleted"));
    }

    private static void checkPassword(String password) {
        // A null password or one under eight characters is refused: "abc12345" passes, "abc1234"
        // fails.
        if (password == null || password.length() < 8) throw new Failure(400, "InvalidPasswordException", "Password did not conform with policy: Password not long enough");
    }

    private JsonObject issue(Account account) {
        // Expiry in milliseconds: EXPIRES_IN of 3600 seconds times 1000 gives 3,600,000 ms after
        // now.
        long until = System.currentTimeMillis() + EXPIRES_IN * 1000;
        JsonObject out = new JsonObject();
        out.addProperty("idToken", idToken(account, until));
        out.addProperty("accessToken", newToken(account, "access", until));
        out.addProperty("expiresIn", EXPIRES_IN);
        return out;
    }

    /** An id token shaped as a JWT (header.claims.signature) whose claims name the user. */
    private String idToken(Account account, long until) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", account.email);
        claims.addProperty("email", account.email);
        // The account's attributes are added after sub and email, so an email attribute replaces
        // the email claim set above.
        account.attributes.forEach(claims::addProperty);
        // The exp claim is in seconds, as JWT uses, so until is divided by 1000.
        claims.addProperty("exp", until / 1000);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The token's three parts are base64url without padding. The third part comes from
        // newToken with a null account, so it is random and is not itself stored in tokens.
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "." + newToken(null, "sig", 0);
        // The whole id token is stored, so accountFor accepts it like an access token until it
        // expires.
        tokens.put(token, account.email);
        expiry.put(token, until);
        return token;
    }

    private String newToken(Account account, String kind, long until) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        // 24 random bytes become 32 base64url characters without padding, giving for example
        // "access-" followed by 32 characters.
        String token = kind + "-" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        // With a null account the token is only returned and not recorded, which idToken uses for
        // its signature part.
        if (account != null) {
            tokens.put(token, account.email);
            expiry.put(token, until);
        }
        return token;
    }

    private static JsonObject signUpResponse(boolean confirmed, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("UserConfirmed", confirmed);
        out.addProperty("code", "");
        out.addProperty("message", message);
        return out;
    }

    private static JsonObject generic(String message) {
        return generic("", message);
    }

    private static JsonObject generic(String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        return out;
    }

    private static String norm(String email) {
        // Trimmed and lowercased, and null stays null, so every lookup after a missing email field
        // finds no account.
        return email == null ? null : email.trim().toLowerCase();
    }
}
