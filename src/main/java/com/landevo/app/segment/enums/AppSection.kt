/*
 * Lists app sections, each holding a fixed string in value; only GRILL_PAIRING's is capitalized
 * and contains a space.
 */
package com.landevo.app.segment.enums

enum class AppSection(val value: String) {
    GRILL_PAIRING("Grill Pairing"),
    HOME("home"),
    RECIPE("recipe"),
    LEARN("learn"),
    SHOP("shop"),
}
