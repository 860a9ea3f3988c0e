/*
 * Carries a JWT string and a customer id as a mutable pair, set through either constructor or the
 * setters.
 */
package com.landevo.app.model.jwt;

//JWT Response
public class JwtResponse {

    /**
     * The trailing space lets this prefix be joined directly in front of a token string.
     */
    public final static String TOKEN_PREFIX = "Bearer ";

    public String jwt;
    public String customerId;

    public JwtResponse(){}

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public JwtResponse(String jwt, String customerId) {
        this.jwt = jwt;
        this.customerId = customerId;
    }
}
