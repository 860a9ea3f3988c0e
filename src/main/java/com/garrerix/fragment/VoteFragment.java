/*
 * Maps a Vote object from a response into an immutable value and writes it back with marshaller().
 * Its equals and hashCode compare both fields, and hashCode and toString are computed lazily and
 * cached in transient volatile fields.
 */
package com.garrerix.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

/**
 * A vote on a note: whether the voter found it helpful. Only __typename is required.
 */
public class VoteFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment VoteFragment on Vote {\n"
      + "  __typename\n"
      + "  isHelpful\n"
      + "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isHelpful", "isHelpful", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final Boolean isHelpful;

  /**
   * Filled on the first toString call. Concurrent first calls may each build the string, but they
   * get the same text because both source fields are final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public VoteFragment(String __typename, Boolean isHelpful) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.isHelpful = isHelpful;
  }

  public String __typename() {
    return this.__typename;
  }

  public Boolean isHelpful() {
    return this.isHelpful;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeBoolean($responseFields[1], isHelpful);
      }
    };
  }

  @Override
  public String toString() {
    // The check and the assignment are not atomic, so the string may be built more than once; the
    // result is the same each time.
    if ($toString == null) {
      $toString = "VoteFragment{"
        + "__typename=" + __typename + ", "
        + "isHelpful=" + isHelpful
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VoteFragment) {
      VoteFragment that = (VoteFragment) o;
      // __typename is dereferenced directly because the constructor guarantees it is non-null.
      // isHelpful is compared with null-awareness, so two votes with null isHelpful are equal.
      return this.__typename.equals(that.__typename)
       && ((this.isHelpful == null) ? (that.isHelpful == null) : this.isHelpful.equals(that.isHelpful));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked example: h starts at 1, becomes 1000003, is XORed with __typename's hash and
    // multiplied again, with int overflow wrapping. isHelpful then XORs in 1231 for true, 1237 for
    // false, or 0 for null, so a null vote keeps the product unchanged.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (isHelpful == null) ? 0 : isHelpful.hashCode();
      $hashCode = h;
      // Set after $hashCode, so a thread that sees the flag as true also sees the stored hash,
      // through volatile write ordering.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reads in $responseFields order; a missing __typename makes the constructor throw.
   */
  public static final class Mapper implements ResponseFieldMapper<VoteFragment> {
    @Override
    public VoteFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final Boolean isHelpful = reader.readBoolean($responseFields[1]);
      return new VoteFragment(__typename, isHelpful);
    }
  }
}
