/*
 * Lists hardwood types, each paired with the exact string rawValue returns for it, plus $UNKNOWN.
 */
package com.landevo.app.model.dto.enumeration;

public enum HardwoodTypeDTO {
    ALDER("Alder"),

    APPLE("Apple"),

    BIGGAMEBLEND("bigGameBlend"),

    CHERRY("cherry"),

    HICKORY("hickory"),

    MAPLE("maple"),

    MESQUITE("mesquite"),

    OAK("oak"),

    PECAN("pecan"),

    SIGNATUREPELLETBLEND("signaturePelletBlend"),

    TEXASBEEFBLEND("texasBeefBlend"),

    TURKEYBLEND("turkeyBlend"),

    WINDEMAKERSBLEND("windemakersBlend"),

    $UNKNOWN("$UNKNOWN");
    private final String rawValue;
    HardwoodTypeDTO(String rawValue) {
        this.rawValue = rawValue;
    }
    /**
     * The string comes back exactly as written, capitals included, so ALDER yields "Alder" while
     * CHERRY yields "cherry".
     */
    public String rawValue() { return rawValue; }
}
