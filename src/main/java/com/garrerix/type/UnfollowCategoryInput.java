/*
 * Wraps a single required follow ID for a GraphQL input object and writes it as the ID custom
 * scalar. build() rejects a missing ID before constructing, so marshaller(), equals and hashCode
 * can use followId without null checks.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class UnfollowCategoryInput implements InputType {
  /**
   * Required and plain, not an Input, so it is written on every marshal and cannot be omitted.
   */
  private final String followId;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  UnfollowCategoryInput(String followId) {
    this.followId = followId;
  }

  public String followId() {
    return this.followId;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally, because build() has already ensured it is non-null.
        writer.writeCustom("followId", CustomType.ID, followId);
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // The result is 1000003 ^ followId.hashCode(), cached after the first call.
      h = h * 1000003 ^ followId.hashCode();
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
    if (o instanceof UnfollowCategoryInput) {
      UnfollowCategoryInput that = (UnfollowCategoryInput) o;
      return this.followId.equals(that.followId);
    }
    return false;
  }

  public static final class Builder {
    private String followId;

    Builder() {
    }

    public Builder followId(String followId) {
      this.followId = followId;
      return this;
    }

    public UnfollowCategoryInput build() {
      // Throws NullPointerException with "followId == null" if followId(...) was never called or
      // was given null.
      Utils.checkNotNull(followId, "followId == null");
      return new UnfollowCategoryInput(followId);
    }
  }
}
