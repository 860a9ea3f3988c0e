/*
 * Immutable input holding one required grillId, built through Builder and marshalled as a single
 * field of the ID custom type. Equality and the cached hash depend only on grillId.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class DeleteNonconnectedGrillInput implements InputType {
  private final String grillId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeleteNonconnectedGrillInput(String grillId) {
    this.grillId = grillId;
  }

  public String grillId() {
    return this.grillId;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // grillId is non-null after build(), so it is written unconditionally, using the ID custom
        // type instead of a plain string.
        writer.writeCustom("grillId", CustomType.ID, grillId);
      }
    };
  }

  /**
   * With one field the hash reduces to 1000003 ^ grillId.hashCode(); for grillId "a", whose hash
   * is 97, that gives 999970.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= grillId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteNonconnectedGrillInput) {
      DeleteNonconnectedGrillInput that = (DeleteNonconnectedGrillInput) o;
      return this.grillId.equals(that.grillId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String grillId;

    Builder() {
    }

    public Builder grillId(String grillId) {
      this.grillId = grillId;
      return this;
    }

    /**
     * Throws from checkNotNull when grillId was never set or was set to null; otherwise the
     * constructor just stores it.
     */
    public DeleteNonconnectedGrillInput build() {
      Utils.checkNotNull(grillId, "grillId == null");
      return new DeleteNonconnectedGrillInput(grillId);
    }
  }
}
