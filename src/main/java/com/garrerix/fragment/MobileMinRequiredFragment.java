/*
 * Stores the __typename, ios, android and message strings read from a MobileVersionSummary
 * selection, and moves them between Apollo responses and immutable Java objects. Mapper.map reads
 * each value from a ResponseReader at its index in $responseFields and calls the constructor.
 * marshaller() writes the same values back in the same index order. toString and hashCode are
 * computed lazily and kept in transient volatile fields, which stays correct only because every
 * data field is final.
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

public class MobileMinRequiredFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment MobileMinRequiredFragment on MobileVersionSummary {\n"
      + "  __typename\n"
      + "  ios\n"
      + "  android\n"
      + "  message\n"
      + "}";

  /**
   * Indexes 0 to 3 are shared by marshal and map, so an entry cannot be moved unless both are
   * changed. Only __typename carries a false nullable flag.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("ios", "ios", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("android", "android", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String ios;

  final String android;

  final String message;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public MobileMinRequiredFragment(String __typename, String ios,
      String android, String message) {
    // __typename must be non-null or construction fails. The three version and message strings may
    // each be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.ios = ios;
    this.android = android;
    this.message = message;
  }

  public String __typename() {
    return this.__typename;
  }

  public String ios() {
    return this.ios;
  }

  public String android() {
    return this.android;
  }

  public String message() {
    return this.message;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Nullable values are passed to the writer as they are, so a null ios, android or message
        // is written as null instead of being skipped.
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], ios);
        writer.writeString($responseFields[2], android);
        writer.writeString($responseFields[3], message);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "MobileMinRequiredFragment{"
        + "__typename=" + __typename + ", "
        + "ios=" + ios + ", "
        + "android=" + android + ", "
        + "message=" + message
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MobileMinRequiredFragment) {
      MobileMinRequiredFragment that = (MobileMinRequiredFragment) o;
      // The three optional strings use a null-aware comparison, so two nulls match, and a null
      // never matches a non-null value.
      return this.__typename.equals(that.__typename)
       && ((this.ios == null) ? (that.ios == null) : this.ios.equals(that.ios))
       && ((this.android == null) ? (that.android == null) : this.android.equals(that.android))
       && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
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
      h ^= (ios == null) ? 0 : ios.hashCode();
      h *= 1000003;
      h ^= (android == null) ? 0 : android.hashCode();
      h *= 1000003;
      h ^= (message == null) ? 0 : message.hashCode();
      // The hash is written before the flag becomes true, so a reader that sees the flag never
      // returns the default 0. A race only repeats the same calculation.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<MobileMinRequiredFragment> {
    @Override
    public MobileMinRequiredFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String ios = reader.readString($responseFields[1]);
      final String android = reader.readString($responseFields[2]);
      final String message = reader.readString($responseFields[3]);
      // The values go straight into the constructor, so a missing __typename in the response
      // throws here.
      return new MobileMinRequiredFragment(__typename, ios, android, message);
    }
  }
}
