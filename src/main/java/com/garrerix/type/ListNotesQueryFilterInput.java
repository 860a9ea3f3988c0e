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
 * Input filters for querying a list of 1 or more Notes at a time.
 */
@Generated("Apollo GraphQL")
public final class ListNotesQueryFilterInput implements InputType {
  private final @NotNull String recipeId;

  private final @NotNull Input<NotePrivacy> privacy;

  private final @NotNull Input<Boolean> myNotesOnly;

  private volatile transient int hashCode;

  private volatile transient boolean hashCodeMemoized;

  ListNotesQueryFilterInput(@NotNull String recipeId, @NotNull Input<NotePrivacy> privacy,
      @NotNull Input<Boolean> myNotesOnly) {
    this.recipeId = recipeId;
    this.privacy = privacy;
    this.myNotesOnly = myNotesOnly;
  }

  /**
   * List the Notes for a given recipeId.
   */
  public @NotNull String recipeId() {
    return recipeId;
  }

  /**
   * Only match Notes that have the specified Note Privacy value.
   */
  public @Nullable NotePrivacy privacy() {
    return privacy.value;
  }

  /**
   * Only match the current user's Note
   */
  public @Nullable Boolean myNotesOnly() {
    return myNotesOnly.value;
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
        writer.writeCustom("recipeId", CustomType.ID, recipeId);
        if (privacy.defined) {
          writer.writeString("privacy", privacy.value != null ? privacy.value.getRawValue() : null);
        }
        if (myNotesOnly.defined) {
          writer.writeBoolean("myNotesOnly", myNotesOnly.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= recipeId.hashCode();
      h *= 1000003;
      h ^= privacy.hashCode();
      h *= 1000003;
      h ^= myNotesOnly.hashCode();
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
    if (o instanceof ListNotesQueryFilterInput) {
      ListNotesQueryFilterInput that = (ListNotesQueryFilterInput) o;
      return this.recipeId.equals(that.recipeId)
       && this.privacy.equals(that.privacy)
       && this.myNotesOnly.equals(that.myNotesOnly);
    }
    return false;
  }

  public static final class Builder {
    private @NotNull String recipeId;

    private @NotNull Input<NotePrivacy> privacy = Input.absent();

    private @NotNull Input<Boolean> myNotesOnly = Input.absent();

    Builder() {
    }

    /**
     * List the Notes for a given recipeId.
     */
    public @NotNull Builder recipeId(@NotNull String recipeId) {
      this.recipeId = recipeId;
      return this;
    }

    /**
     * Only match Notes that have the specified Note Privacy value.
     */
    public @NotNull Builder privacy(@Nullable NotePrivacy privacy) {
      this.privacy = Input.fromNullable(privacy);
      return this;
    }

    /**
     * Only match the current user's Note
     */
    public @NotNull Builder myNotesOnly(@Nullable Boolean myNotesOnly) {
      this.myNotesOnly = Input.fromNullable(myNotesOnly);
      return this;
    }

    /**
     * Only match Notes that have the specified Note Privacy value.
     */
    public @NotNull Builder privacyInput(@NotNull Input<NotePrivacy> privacy) {
      this.privacy = Utils.checkNotNull(privacy, "privacy == null");
      return this;
    }

    /**
     * Only match the current user's Note
     */
    public @NotNull Builder myNotesOnlyInput(@NotNull Input<Boolean> myNotesOnly) {
      this.myNotesOnly = Utils.checkNotNull(myNotesOnly, "myNotesOnly == null");
      return this;
    }

    public @NotNull ListNotesQueryFilterInput build() {
      Utils.checkNotNull(recipeId, "recipeId == null");
      return new ListNotesQueryFilterInput(recipeId, privacy, myNotesOnly);
    }
  }
}
