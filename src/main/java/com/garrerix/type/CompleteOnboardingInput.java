/*
 * Holds one required onboarding response and writes it out as a GraphQL input object through
 * Apollo's marshaller. Instances come only from the Builder, and its build() rejects a null
 * response, so marshal, hashCode and equals can read the field without null checks. The object is
 * immutable, and its hash is computed once on first use and then cached.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input for completing onboarding with a given response.
 */
public final class CompleteOnboardingInput implements InputType {
  private final OnboardingStepResponse responseType;

  /**
   * Set only after $hashCode has been written, so a thread that reads true also sees the stored
   * hash. Two threads that race may both compute it, but they arrive at the same value.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  CompleteOnboardingInput(OnboardingStepResponse responseType) {
    this.responseType = responseType;
  }

  public OnboardingStepResponse responseType() {
    return this.responseType;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Sent as a plain string taken from the response's rawValue(), not as the Java object
        // itself.
        writer.writeString("responseType", responseType.rawValue());
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // With a single field the result is (1 * 1000003) ^ responseType.hashCode(), which is
      // 1000003 XOR the response's hash.
      int h = 1;
      h *= 1000003;
      h ^= responseType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CompleteOnboardingInput) {
      CompleteOnboardingInput that = (CompleteOnboardingInput) o;
      return this.responseType.equals(that.responseType);
    }
    return false;
  }

  public static final class Builder {
    private OnboardingStepResponse responseType;

    Builder() {
    }

    public Builder responseType(OnboardingStepResponse responseType) {
      this.responseType = responseType;
      return this;
    }

    public CompleteOnboardingInput build() {
      Utils.checkNotNull(responseType, "responseType == null");
      return new CompleteOnboardingInput(responseType);
    }
  }
}
