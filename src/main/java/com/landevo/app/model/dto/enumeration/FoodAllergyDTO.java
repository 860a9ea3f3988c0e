/*
 * Enumerates food allergies, each constant bound to the lowercase string rawValue returns, such as
 * TREENUTS giving "treenuts"; $UNKNOWN carries "$UNKNOWN".
 */
package com.landevo.app.model.dto.enumeration;

public enum FoodAllergyDTO {
    DAIRY("dairy"),

    EGG("egg"),

    GLUTEN("gluten"),

    TREENUTS("treenuts"),

    PEANUTS("peanuts"),

    SHELLFISH("shellfish"),

    WHEAT("wheat"),

    SOY("soy"),

    FISH("fish"),

    SESAME("sesame"),

    $UNKNOWN("$UNKNOWN");
    private final String rawValue;
    FoodAllergyDTO(String rawValue) {
        this.rawValue = rawValue;
    }
    public String rawValue() { return rawValue; }
}
