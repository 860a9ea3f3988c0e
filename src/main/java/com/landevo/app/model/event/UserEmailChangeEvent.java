/*
 * User-change event whose get returns the email string passed at construction.
 */
package com.landevo.app.model.event;

public class UserEmailChangeEvent implements UserChangeEvent<String> {

    private final String email;

    public UserEmailChangeEvent(String email) {
        this.email = email;
    }

    @Override
    public String get() {
        return email;
    }
}
