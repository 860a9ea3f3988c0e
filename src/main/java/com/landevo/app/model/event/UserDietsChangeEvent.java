/*
 * User-change event holding a list of strings that get returns as given; its field and toString
 * label use the name allergies.
 */
package com.landevo.app.model.event;

import java.util.List;

public class UserDietsChangeEvent implements UserChangeEvent<List<String>> {

    private final List<String> allergies;

    public UserDietsChangeEvent(List<String> allergies) {
        this.allergies = allergies;
    }

    @Override
    public String toString() {
        return "UserDietsChangeEvent{" +
                "allergies=" + allergies +
                '}';
    }

    @Override
    public List<String> get() {
        return allergies;
    }
}
