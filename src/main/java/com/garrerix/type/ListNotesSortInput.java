package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import javax.annotation.Generated;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Input sorting parameters for querying a list of 1 or more Notes at a time.
 */
@Generated("Apollo GraphQL")
public final class ListNotesSortInput implements InputType {
  private final @NotNull Input<String> direction;

  private final @NotNull Input<String> field;

  private volatile transient int hashCode;

  private volatile transient boolean hashCodeMemoized;

  ListNotesSortInput(@NotNull Input<String> direction, @NotNull Input<String> field) {
    this.direction = direction;
    this.field = field;
  }

  /**
   * The direction of the sort.
   */
  public @Nullable String direction() {
    return direction.value;
  }

  /**
   * The field to use for sorting.
   */
  public @Nullable String field() {
    return field.value;
  }

  public static @NotNull Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("rawtypes")
  @Override
  public @NotNull InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        if (direction.defined) {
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
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= direction.hashCode();
      h *= 1000003;
      h ^= field.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ListNotesSortInput) {
      ListNotesSortInput that = (ListNotesSortInput) o;
      return this.direction.equals(that.direction)
       && this.field.equals(that.field);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull Input<String> direction = Input.absent();

    private @NotNull Input<String> field = Input.absent();

    Builder() {
    }

    /**
     * The direction of the sort.
     */
    public @NotNull Builder direction(@Nullable String direction) {
      this.direction = Input.fromNullable(direction);
      return this;
    }

    /**
     * The field to use for sorting.
     */
    public @NotNull Builder field(@Nullable String field) {
      this.field = Input.fromNullable(field);
      return this;
    }

    /**
     * The direction of the sort.
     */
    public @NotNull Builder directionInput(@NotNull Input<String> direction) {
      this.direction = Utils.checkNotNull(direction, "direction == null");
      return this;
    }

    /**
     * The field to use for sorting.
     */
    public @NotNull Builder fieldInput(@NotNull Input<String> field) {
      this.field = Utils.checkNotNull(field, "field == null");
      return this;
    }

    public @NotNull ListNotesSortInput build() {
      return new ListNotesSortInput(direction, field);
    }
  }
}
