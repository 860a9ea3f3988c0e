/*
 * Lists controller kinds; hasBle is true only for GOOEY and MAJORA.
 */
package com.landevo.app.grill.pairing.model

enum class ControllerType {
    WESTWOOD,
    GOOEY,
    LINK_AC_SAMUS,
    MAJORA,
    NONE;

    fun hasBle(): Boolean = when (this) {
        GOOEY,
        MAJORA -> true
        else -> false
    }
}
