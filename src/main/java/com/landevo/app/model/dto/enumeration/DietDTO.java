/*
 * Lists diet choices, each constant carrying its own camel-case string, such as LOWSODIUM with
 * "lowSodium", plus $UNKNOWN.
 */
package com.landevo.app.model.dto.enumeration;

public enum DietDTO {
    ATKINS("atkins"),
    GLUTENFREE("glutenFree"),
    KETO("keto"),
    LOWCARB("lowCarb"),
    LOWSODIUM("lowSodium"),
    MEDITERRANEAN("mediterranean"),
    NODAIRY("noDairy"),
    PALEO("paleo"),
    PESCATARIAN("pescatarian"),
    VEGAN("vegan"),
    VEGETARIAN("vegetarian"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;
    DietDTO(String rawValue) {
        this.rawValue = rawValue;
    }
    /**
     * Returns the string set at construction, which differs from the constant name, as with
     * NODAIRY and "noDairy".
     */
    public String rawValue() { return rawValue; }
}
