/*
 * Carries __typename plus the ios, android and message strings selected from a
 * MobileVersionSummary, and converts them between Apollo responses and Java objects. Mapper.map
 * reads the four values from a ResponseReader in $responseFields order and builds the object.
 * marshaller() returns a callback that writes the values through a ResponseWriter at the same
 * indexes. The object cannot change after construction, which is what allows toString and hashCode
 * to cache their first result.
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

public class MobileMinRecommendedFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment MobileMinRecommendedFragment on MobileVersionSummary {\n"
      + "  __typename\n"
      + "  ios\n"
      + "  android\n"
      + "  message\n"
      + "}";

  /**
   * marshal and map both depend on indexes 0 to 3. Only __typename is declared non-nullable, so a
   * response may leave out ios, android or message, and those then read as null.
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

  public MobileMinRecommendedFragment(String __typename, String ios,
      String android, String message) {
    // A null __typename is rejected, and this check is the only validation. ios, android and
    // message are accepted as null.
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
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], ios);
        writer.writeString($responseFields[2], android);
        writer.writeString($responseFields[3], message);
      }
    };
  }

  @Override
  public String toString() {
    // The string is built only once. If two threads race, each builds an equal string and either
    // assignment is kept, which is harmless because every field is final.
    if ($toString == null) {
      $toString = "MobileMinRecommendedFragment{"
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
    if (o instanceof MobileMinRecommendedFragment) {
      MobileMinRecommendedFragment that = (MobileMinRecommendedFragment) o;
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
      // Each step multiplies by 1000003 with int wraparound and then XORs in the next field's
      // hash, using 0 for null. For example, with ios, android and message all null the result is
      // (1000003 ^ t) * 1000003 * 1000003 * 1000003, where t is the hash of __typename. A null
      // field therefore still moves the value through the multiplication.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (ios == null) ? 0 : ios.hashCode();
      h *= 1000003;
      h ^= (android == null) ? 0 : android.hashCode();
      h *= 1000003;
      h ^= (message == null) ? 0 : message.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<MobileMinRecommendedFragment> {
    @Override
    public MobileMinRecommendedFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String ios = reader.readString($responseFields[1]);
      final String android = reader.readString($responseFields[2]);
      final String message = reader.readString($responseFields[3]);
      // Building through the constructor means a response without __typename fails here instead of
      // producing an object that lacks it.
      return new MobileMinRecommendedFragment(__typename, ios, android, message);
    }
  }
}
