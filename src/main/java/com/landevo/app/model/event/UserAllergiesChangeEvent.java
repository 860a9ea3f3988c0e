/*
 * User-change event holding a list of allergy strings. get returns the same list reference the
 * constructor received, and toString embeds the list's own text.
 */
package com.landevo.app.model.event;

import java.util.List;

public class UserAllergiesChangeEvent implements UserChangeEvent<List<String>> {

    private final List<String> allergies;

    public UserAllergiesChangeEvent(List<String> allergies) {
        this.allergies = allergies;
    }

    @Override
    public String toString() {
        return "UserAllergiesChangeEvent{" +
            "allergies=" + allergies +
            '}';
    }

    @Override
    public List<String> get() {
        return allergies;
    }
}
