/*
 * Lists cooking methods, each mapped to the lowercase string rawValue returns, such as BBQ giving
 * "bbq", plus $UNKNOWN.
 */
package com.landevo.app.model.dto.enumeration;

public enum RecipeCookingMethodDTO {
    BAKE("bake"),
    BBQ("bbq"),
    BRAISE("braise"),
    GRILL("grill"),
    ROAST("roast"),
    SMOKE("smoke"),
    $UNKNOWN("$UNKNOWN");
    private final String rawValue;
    RecipeCookingMethodDTO(String rawValue) {
        this.rawValue = rawValue;
    }
    public String rawValue() { return rawValue; }
}
