/*
 * Carries an optional sort direction and sort field as strings for a GraphQL input object. Builder
 * setters wrap each value in an Input, build() passes both wrappers to the constructor, and
 * marshaller() writes direction and then field, skipping any wrapper that was never defined.
 * equals and hashCode compare the wrappers in that same order, and the hash is computed once and
 * cached.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class SearchableGarrerixTVSortInput implements InputType {
  private final Input<String> direction;

  private final Input<String> field;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  SearchableGarrerixTVSortInput(Input<String> direction, Input<String> field) {
    this.direction = direction;
    this.field = field;
  }

  /**
   * Returns null both when direction was left absent and when it was set to null; only the Input
   * field tells them apart.
   */
  public String direction() {
    return this.direction.value;
  }

  public String field() {
    return this.field.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (direction.defined) {
          // A defined null value is written as an explicit null; direction and field are
          // independent, so either may be sent without the other.
          writer.writeString("direction", direction.value);
        }
        if (field.defined) {
          writer.writeString("field", field.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h = h * 1000003 ^ direction.hashCode();
      // Order matters: the running hash is multiplied before each XOR, so swapping the direction
      // and field values changes the result.
      h = h * 1000003 ^ field.hashCode();
      $hashCode = h;
      // The flag is set after $hashCode is stored, so a reader that sees true also sees the hash;
      // a racing thread merely recomputes the same value from the final fields.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchableGarrerixTVSortInput) {
      SearchableGarrerixTVSortInput that = (SearchableGarrerixTVSortInput) o;
      return this.direction.equals(that.direction)
       && this.field.equals(that.field);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> direction = Input.absent();

    private Input<String> field = Input.absent();

    Builder() {
    }

    public Builder direction(String direction) {
      this.direction = Input.fromNullable(direction);
      return this;
    }

    public Builder field(String field) {
      this.field = Input.fromNullable(field);
      return this;
    }

    /**
     * Accepts a prebuilt wrapper, such as Input.absent() to undo an earlier direction(...) call; a
     * null wrapper throws.
     */
    public Builder directionInput(Input<String> direction) {
      this.direction = Utils.checkNotNull(direction, "direction == null");
      return this;
    }

    public Builder fieldInput(Input<String> field) {
      this.field = Utils.checkNotNull(field, "field == null");
      return this;
    }

    public SearchableGarrerixTVSortInput build() {
      return new SearchableGarrerixTVSortInput(direction, field);
    }
  }
}
