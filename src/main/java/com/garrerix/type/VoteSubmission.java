/*
 * Carries a required note ID and a helpful flag for a GraphQL vote input object. build() checks
 * that the ID is present, and marshaller() always writes both fields, the ID as the ID custom
 * scalar and the flag as a boolean. equals and hashCode cover both fields, with the hash cached
 * after first use.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class VoteSubmission implements InputType {
  private final String noteId;

  /**
   * A primitive rather than an Input, so it is written on every marshal and can be neither omitted
   * nor null.
   */
  private final boolean isHelpful;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  VoteSubmission(String noteId, boolean isHelpful) {
    this.noteId = noteId;
    this.isHelpful = isHelpful;
  }

  public String noteId() {
    return this.noteId;
  }

  public boolean isHelpful() {
    return this.isHelpful;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("noteId", CustomType.ID, noteId);
        writer.writeBoolean("isHelpful", isHelpful);
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h = h * 1000003 ^ noteId.hashCode();
      // Boolean.hashCode is 1231 for true and 1237 for false, so the two votes on one note hash
      // differently: h = (1000003 ^ noteId.hashCode()) * 1000003 ^ 1231 or ^ 1237.
      h = h * 1000003 ^ Boolean.valueOf(isHelpful).hashCode();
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
    if (o instanceof VoteSubmission) {
      VoteSubmission that = (VoteSubmission) o;
      return this.noteId.equals(that.noteId)
       && this.isHelpful == that.isHelpful;
    }
    return false;
  }

  public static final class Builder {
    private String noteId;

    /**
     * Defaults to false, so a vote built without calling isHelpful(...) is submitted as not
     * helpful.
     */
    private boolean isHelpful;

    Builder() {
    }

    public Builder noteId(String noteId) {
      this.noteId = noteId;
      return this;
    }

    public Builder isHelpful(boolean isHelpful) {
      this.isHelpful = isHelpful;
      return this;
    }

    public VoteSubmission build() {
      // Only the ID is checked; the boolean has no unset state to detect.
      Utils.checkNotNull(noteId, "noteId == null");
      return new VoteSubmission(noteId, isHelpful);
    }
  }
}
