/*
 * Marks how an onboarding step ended, each constant mapped to a string by rawValue; UNKNOWN
 * ("unknown") and $UNKNOWN are distinct constants.
 */
package com.landevo.app.model.dto.enumeration;

public enum OnBoardingStepResponseType {
    SKIPPED("skipped"),
    ANSWERED("answered"),
    UNKNOWN("unknown"),
    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    OnBoardingStepResponseType(String rawValue) {
        this.rawValue = rawValue;
    }
    public String rawValue() { return rawValue; }
}
