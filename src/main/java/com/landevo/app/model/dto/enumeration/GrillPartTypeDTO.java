/*
 * Names grill part types, each tied to the camel-case string rawValue returns, for example
 * POWERSUPPLY giving "powerSupply"; $UNKNOWN carries "$UNKNOWN".
 */
package com.landevo.app.model.dto.enumeration;

public enum GrillPartTypeDTO {
    AUGER("auger"),

    FAN("fan"),

    FIREPOT("firePot"),

    HOTROD("hotRod"),

    POWERSUPPLY("powerSupply"),

    THERMOCOUPLER("thermocoupler"),

    CONTROLLER("controller"),

    $UNKNOWN("$UNKNOWN");
    private final String rawValue;
    GrillPartTypeDTO(String rawValue) {
        this.rawValue = rawValue;
    }
    public String rawValue() { return rawValue; }
}
