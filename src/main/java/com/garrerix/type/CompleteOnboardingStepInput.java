/*
 * Carries a required step id, a required response and an optional viewed-at timestamp for one
 * onboarding step, and writes them as a GraphQL input object. The timestamp is kept in an Apollo
 * Input, which separates "never set" from "set to null": a timestamp that was never set is left
 * out of the payload, and one set to null is sent as an explicit null. build() enforces the two
 * required fields, and hashCode and equals both cover all three fields.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Input for associating an onboarding step with a response
 */
public final class CompleteOnboardingStepInput implements InputType {
  private final String onboardingStepId;

  private final Input<Object> viewedAt;

  private final OnboardingStepResponse responseType;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  CompleteOnboardingStepInput(String onboardingStepId, Input<Object> viewedAt,
      OnboardingStepResponse responseType) {
    this.onboardingStepId = onboardingStepId;
    this.viewedAt = viewedAt;
    this.responseType = responseType;
  }

  public String onboardingStepId() {
    return this.onboardingStepId;
  }

  /**
   * Unwraps the Input, so null here can mean the timestamp was never set or that it was set to
   * null. This accessor does not let callers tell the two apart.
   */
  public Object viewedAt() {
    return this.viewedAt.value;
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
        // The id is written through the ID custom scalar rather than with writeString.
        writer.writeCustom("onboardingStepId", CustomType.ID, onboardingStepId);
        // An undefined timestamp leaves its key out of the payload entirely. A timestamp that is
        // defined but null is still written.
        if (viewedAt.defined) {
          writer.writeCustom("viewedAt", CustomType.AWSDATETIME, viewedAt.value != null ? viewedAt.value : null);
        }
        writer.writeString("responseType", responseType.rawValue());
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is folded in as h = (h * 1000003) ^ fieldHash, in declaration order, so
      // changing the order of fields changes the result.
      int h = 1;
      h *= 1000003;
      h ^= onboardingStepId.hashCode();
      h *= 1000003;
      h ^= viewedAt.hashCode();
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
    if (o instanceof CompleteOnboardingStepInput) {
      CompleteOnboardingStepInput that = (CompleteOnboardingStepInput) o;
      return this.onboardingStepId.equals(that.onboardingStepId)
       && this.viewedAt.equals(that.viewedAt)
       && this.responseType.equals(that.responseType);
    }
    return false;
  }

  public static final class Builder {
    private String onboardingStepId;

    /**
     * Starts absent, so a builder that never touches the timestamp leaves it out of the request.
     */
    private Input<Object> viewedAt = Input.absent();

    private OnboardingStepResponse responseType;

    Builder() {
    }

    public Builder onboardingStepId(String onboardingStepId) {
      this.onboardingStepId = onboardingStepId;
      return this;
    }

    /**
     * fromNullable marks the value as defined even when the argument is null, so viewedAt(null)
     * sends an explicit null.
     */
    public Builder viewedAt(Object viewedAt) {
      this.viewedAt = Input.fromNullable(viewedAt);
      return this;
    }

    public Builder responseType(OnboardingStepResponse responseType) {
      this.responseType = responseType;
      return this;
    }

    /**
     * Takes a ready-made Input, for example Input.absent() to undo an earlier viewedAt(...) call.
     * A null wrapper is rejected at once, not later in build().
     */
    public Builder viewedAtInput(Input<Object> viewedAt) {
      this.viewedAt = Utils.checkNotNull(viewedAt, "viewedAt == null");
      return this;
    }

    public CompleteOnboardingStepInput build() {
      Utils.checkNotNull(onboardingStepId, "onboardingStepId == null");
      Utils.checkNotNull(responseType, "responseType == null");
      return new CompleteOnboardingStepInput(onboardingStepId, viewedAt, responseType);
    }
  }
}
