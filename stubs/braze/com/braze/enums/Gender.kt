// Stand-in for Braze's SDK: a user's gender.
package com.braze.enums

enum class Gender(val value: String) {
    MALE("m"), FEMALE("f"), OTHER("o"), UNKNOWN("u"), NOT_APPLICABLE("n"), PREFER_NOT_TO_SAY("p")
}
