/*
 * Lists two sign-up kinds, each carrying a lowercase string in type.
 */
package com.landevo.app.segment.enums

enum class SignUpType(val type: String) {
    ORGANIC("organic"),
    ASSEMBLY("assembly"),
}
