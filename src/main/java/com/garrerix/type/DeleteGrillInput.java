/*
 * Input for a grill-delete mutation, built through Builder, which requires the id. marshaller()
 * writes it under the key "id". Equality and a cached hash both depend only on the id.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * Carries the required id of the connected grill to delete, sent as an ID custom scalar.
 */
public final class DeleteGrillInput implements InputType {
  private final String id;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private and unchecked. Outside callers must go through Builder, and in-package callers
   * must pass a non-null id, because hashCode and equals dereference it.
   */
  DeleteGrillInput(String id) {
    this.id = id;
  }

  public String id() {
    return this.id;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ID, id);
      }
    };
  }

  /**
   * Computes (1 * 1000003) ^ id.hashCode() once and caches it. The flag is written after the
   * value, so readers that see it as true also see the value.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteGrillInput) {
      DeleteGrillInput that = (DeleteGrillInput) o;
      return this.id.equals(that.id);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Throws with the message "id == null" when id() was never called or was given null.
     */
    public DeleteGrillInput build() {
      Utils.checkNotNull(id, "id == null");
      return new DeleteGrillInput(id);
    }
  }
}
