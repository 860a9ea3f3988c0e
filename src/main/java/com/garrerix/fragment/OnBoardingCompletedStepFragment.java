/*
 * Represents one completed onboarding step as selected on OnboardingStepsCompleted: two ID fields,
 * two AWSDateTime values and an optional response enum. Mapper.map pulls each value from a
 * ResponseReader by its index in $responseFields. It uses custom-type reads for the IDs and
 * timestamps and a plain string read for the enum, which it converts with
 * OnboardingStepResponse.safeValueOf before calling the constructor. marshaller() reverses this
 * path, writing the custom types through writeCustom and the enum as its raw string. Cached
 * toString and hashCode values rely on every field being final.
 */
package com.garrerix.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.garrerix.type.CustomType;
import com.garrerix.type.OnboardingStepResponse;

import java.util.Collections;

public class OnBoardingCompletedStepFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment OnBoardingCompletedStepFragment on OnboardingStepsCompleted {\n"
      + "  __typename\n"
      + "  id\n"
      + "  onboardingStepId\n"
      + "  createdAt\n"
      + "  viewedAt\n"
      + "  responseType\n"
      + "}";

  /**
   * Entries 1 to 4 are built with forCustomType, so marshal and map can cast them to
   * ResponseField.CustomTypeField. Changing one of them to a plain forString entry would make that
   * cast fail. Only viewedAt and responseType are nullable.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("onboardingStepId", "onboardingStepId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("viewedAt", "viewedAt", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("responseType", "responseType", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String onboardingStepId;

  /**
   * createdAt and viewedAt are typed as Object because the AWSDATETIME reads return whatever the
   * reader yields for that custom type. equals and hashCode therefore rely on that object's own
   * equals and hashCode.
   */
  final Object createdAt;

  final Object viewedAt;

  final OnboardingStepResponse responseType;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public OnBoardingCompletedStepFragment(String __typename, String id,
      String onboardingStepId, Object createdAt, Object viewedAt,
      OnboardingStepResponse responseType) {
    // Four fields are required. __typename, id, onboardingStepId and createdAt each make the
    // constructor fail when null, which matches their false nullable flags in $responseFields.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.onboardingStepId = Utils.checkNotNull(onboardingStepId, "onboardingStepId == null");
    this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    this.viewedAt = viewedAt;
    this.responseType = responseType;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String onboardingStepId() {
    return this.onboardingStepId;
  }

  public Object createdAt() {
    return this.createdAt;
  }

  public Object viewedAt() {
    return this.viewedAt;
  }

  public OnboardingStepResponse responseType() {
    return this.responseType;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], onboardingStepId);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], createdAt);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], viewedAt);
        // The enum is sent as its raw string. A null responseType writes null instead of calling
        // rawValue.
        writer.writeString($responseFields[5], responseType != null ? responseType.rawValue() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "OnBoardingCompletedStepFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "onboardingStepId=" + onboardingStepId + ", "
        + "createdAt=" + createdAt + ", "
        + "viewedAt=" + viewedAt + ", "
        + "responseType=" + responseType
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OnBoardingCompletedStepFragment) {
      OnBoardingCompletedStepFragment that = (OnBoardingCompletedStepFragment) o;
      // The four required fields are compared without null checks because the constructor
      // guarantees they are set. Only viewedAt and responseType need the null-aware form.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.onboardingStepId.equals(that.onboardingStepId)
       && this.createdAt.equals(that.createdAt)
       && ((this.viewedAt == null) ? (that.viewedAt == null) : this.viewedAt.equals(that.viewedAt))
       && ((this.responseType == null) ? (that.responseType == null) : this.responseType.equals(that.responseType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= onboardingStepId.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= (viewedAt == null) ? 0 : viewedAt.hashCode();
      h *= 1000003;
      h ^= (responseType == null) ? 0 : responseType.hashCode();
      // Only the hash of the last field, responseType, can be 0 for null. The fields use the same
      // order as equals, so equal objects always produce equal hashes.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<OnBoardingCompletedStepFragment> {
    @Override
    public OnBoardingCompletedStepFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // This cast requires the reader to return a String for the ID custom type. Any other object
      // type would throw ClassCastException here before construction.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String onboardingStepId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final Object viewedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
      final String responseType = reader.readString($responseFields[5]);
      // A null responseType string stays null. Otherwise safeValueOf maps the raw string to an
      // OnboardingStepResponse before the constructor applies its required-field checks.
      return new OnBoardingCompletedStepFragment(__typename, id, onboardingStepId, createdAt, viewedAt, responseType != null ? OnboardingStepResponse.safeValueOf(responseType) : null);
    }
  }
}
