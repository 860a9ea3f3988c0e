/*
 * Immutable input pairing two required strings, groupName and key, both checked in build() and
 * both always written by the marshaller as plain strings. equals requires both to match, and
 * hashCode mixes both and caches the result.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class FollowCategoryInput implements InputType {
  private final String groupName;

  private final String key;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  FollowCategoryInput(String groupName, String key) {
    this.groupName = groupName;
    this.key = key;
  }

  public String groupName() {
    return this.groupName;
  }

  public String key() {
    return this.key;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // No null checks are needed because build() rejects a missing groupName or key; the writer
        // gets groupName first, then key.
        writer.writeString("groupName", groupName);
        writer.writeString("key", key);
      }
    };
  }

  /**
   * Computes ((1000003 ^ groupName.hashCode()) * 1000003) ^ key.hashCode() with wrapping int
   * arithmetic; swapping the two strings generally changes the hash because the first one is
   * multiplied once more.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= groupName.hashCode();
      h *= 1000003;
      h ^= key.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FollowCategoryInput) {
      FollowCategoryInput that = (FollowCategoryInput) o;
      return this.groupName.equals(that.groupName)
       && this.key.equals(that.key);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String groupName;

    private String key;

    Builder() {
    }

    public Builder groupName(String groupName) {
      this.groupName = groupName;
      return this;
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    /**
     * Both fields are required; groupName is checked before key, and the first null found throws.
     */
    public FollowCategoryInput build() {
      Utils.checkNotNull(groupName, "groupName == null");
      Utils.checkNotNull(key, "key == null");
      return new FollowCategoryInput(groupName, key);
    }
  }
}
