/*
 * Onboarding step responses, with $UNKNOWN for values this enum does not recognise.
 */
package com.garrerix.type;

public enum OnboardingStepResponse {
  ANSWERED("ANSWERED"),

  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  OnboardingStepResponse(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Matches exactly and case-sensitively. Any unmatched string, or null, returns $UNKNOWN.
   */
  public static OnboardingStepResponse safeValueOf(String rawValue) {
    for (OnboardingStepResponse enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
