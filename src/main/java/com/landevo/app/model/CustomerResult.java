package com.landevo.app.model;

/**
 * The shop (Demandware) customer of this install: its id, the authorization header value of its
 * session and whether it is a "guest" or a "registered" customer. Kept in the CustomerStore.
 */
public class CustomerResult {

    private String customerId;
    private String authType;
    private String customerAuth;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getCustomerAuth() {
        return customerAuth;
    }

    public void setCustomerAuth(String customerAuth) {
        this.customerAuth = customerAuth;
    }
}
