/*
 * Holds the type name and an optional geos string of a ProductGeo result. Mapper reads them and
 * marshaller writes them back through the same two descriptors in $responseFields. Instances are
 * immutable and cache their toString and hash values on first use.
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
 * The regions a product is sold in.
 */
public class ProductGeoFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment ProductGeoFragment on ProductGeo {\n"
        + "  __typename\n"
        + "  geos\n"
        + "}";

  /**
   * Index 0 is the required __typename and index 1 the optional geos; Mapper and marshaller both
   * address fields by these indices.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("geos", "geos", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String geos;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * The hash is flagged as cached separately, so a computed hash of 0 is not recomputed on each
   * call.
   */
  private transient volatile boolean $hashCodeMemoized;

  public ProductGeoFragment(String __typename, String geos) {
    // Only __typename is checked for null; a null geos is kept as null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.geos = geos;
  }

  public String __typename() {
    return this.__typename;
  }

  public String geos() {
    return this.geos;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], geos);
      }
    };
  }

  @Override
  public String toString() {
    // The string is built on the first call and the same instance is returned afterwards.
    if ($toString == null) {
      $toString = "ProductGeoFragment{"
        + "__typename=" + __typename + ", "
          + "geos=" + geos
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductGeoFragment) {
      ProductGeoFragment that = (ProductGeoFragment) o;
      // __typename is compared without a null check because the constructor guarantees it is set;
      // geos is equal when both sides are null.
      return this.__typename.equals(that.__typename)
       && ((this.geos == null) ? (that.geos == null) : this.geos.equals(that.geos));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With geos null the result is (1000003 ^ typenameHash) * 1000003, since XOR with 0 leaves the
    // product unchanged; the multiplication wraps in int.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (geos == null) ? 0 : geos.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ProductGeoFragment> {
    @Override
    public ProductGeoFragment map(ResponseReader reader) {
      // A null geos is stored as-is, while a null __typename stops construction in the
      // constructor.
      final String __typename = reader.readString($responseFields[0]);
      final String geos = reader.readString($responseFields[1]);
      return new ProductGeoFragment(__typename, geos);
    }
  }
}
