/*
 * Lists languages, each paired with the lowercase name rawValue returns, such as DUTCH giving
 * "dutch", plus $UNKNOWN.
 */
package com.landevo.app.model.dto.enumeration;

public enum LanguageDTO {
    ENGLISH("english"),
    FRENCH("french"),
    GERMAN("german"),
    SPANISH("spanish"),
    DUTCH("dutch"),
    $UNKNOWN("$UNKNOWN");
    
    private final String rawValue;
    LanguageDTO(String rawValue) {
        this.rawValue = rawValue;
    }
    public String rawValue() { return rawValue; }
}
