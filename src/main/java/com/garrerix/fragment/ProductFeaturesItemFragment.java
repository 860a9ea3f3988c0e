/*
 * Holds one feature item from a GraphQL response (a required type name plus an optional
 * description and title) and can write it back out. Mapper builds an instance from a
 * ResponseReader using the descriptors in $responseFields, and marshaller writes the same three
 * fields in the same order through a ResponseWriter. Instances are immutable, and toString and
 * hashCode are worked out once and then cached in transient volatile fields.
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
import java.util.List;

/**
 * One feature card of a product.
 */
public class ProductFeaturesItemFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment; its three selections line up by position with the three
   * descriptors below.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ProductFeaturesItemFragment on ProductFeaturesItem {\n"
        + "  __typename\n"
        + "  description\n"
        + "  title\n"
        + "}";

  /**
   * Descriptors at indices 0 to 2 are shared by Mapper and marshaller, so moving an entry changes
   * what both of them read and write. The fourth argument marks a field optional, and only
   * __typename is marked required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String description;

  final String title;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is used because 0 is a valid hash; testing $hashCode against 0 would recompute
   * on every call for objects whose hash happens to be 0.
   */
  private transient volatile boolean $hashCodeMemoized;

  public ProductFeaturesItemFragment(String __typename, String description, String title) {
    // A null __typename makes construction fail with the given message, while description and
    // title may be null and are stored as given.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.description = description;
    this.title = title;
  }

  public String __typename() {
    return this.__typename;
  }

  public String description() {
    return this.description;
  }

  public String title() {
    return this.title;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], description);
        writer.writeString($responseFields[2], title);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "ProductFeaturesItemFragment{"
        + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "title=" + title
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductFeaturesItemFragment) {
      ProductFeaturesItemFragment that = (ProductFeaturesItemFragment) o;
      // __typename needs no null check because the constructor rejects null; the other two fields
      // count as equal when both are null.
      return this.__typename.equals(that.__typename)
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, with null counting
    // as 0, in int arithmetic that may wrap. For __typename "A" (hash 65), the first step gives
    // 1000003 ^ 65 = 999938. Two threads racing here can only store the same value, because every
    // field is final.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ProductFeaturesItemFragment> {
    @Override
    public ProductFeaturesItemFragment map(ResponseReader reader) {
      // The reads follow descriptor order; if __typename comes back null, the constructor call
      // below fails.
      final String __typename = reader.readString($responseFields[0]);
      final String description = reader.readString($responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      return new ProductFeaturesItemFragment(__typename, description, title);
    }
  }
}
