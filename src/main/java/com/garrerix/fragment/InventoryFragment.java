/*
 * Holds one inventory record of a GraphQL response as an immutable value and converts it in both
 * directions. Mapper reads the six fields from a ResponseReader in the index order of
 * $responseFields and passes them to the constructor, and marshaller() writes them back through a
 * ResponseWriter in that same order, so both depend on the array staying aligned with the fields.
 * Only __typename must be non-null; the other five may be null, and equals, hashCode and toString
 * handle null explicitly. toString and hashCode are cached after their first call.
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

@SuppressWarnings({"WeakerAccess", "unused", "NullableProblems"})
public class InventoryFragment implements GraphqlFragment {
  // GraphQL selection this class models; each field it lists maps to one entry of $responseFields,
  // in the same order.
  public static final String FRAGMENT_DEFINITION = "fragment InventoryFragment on Inventory {\n"
      + "  __typename\n"
      + "  ats\n"
      + "  in_stock_date\n"
      + "  orderable\n"
      + "  preorderable\n"
      + "  stock_level\n"
      + "}";

  // Indexes 0 to 5 are __typename, ats, in_stock_date, orderable, preorderable and stock_level;
  // Mapper and marshaller() both address fields by these indexes. ats and stock_level are read as
  // Double, in_stock_date is read as a String with no date parsing, and only __typename is
  // declared non-optional.
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forDouble("ats", "ats", null, true, Collections.emptyList()),
    ResponseField.forString("in_stock_date", "in_stock_date", null, true, Collections.emptyList()),
    ResponseField.forBoolean("orderable", "orderable", null, true, Collections.emptyList()),
    ResponseField.forBoolean("preorderable", "preorderable", null, true, Collections.emptyList()),
    ResponseField.forDouble("stock_level", "stock_level", null, true, Collections.emptyList())
  };

  final String __typename;

  final Double ats;

  final String in_stock_date;

  final Boolean orderable;

  final Boolean preorderable;

  final Double stock_level;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  // Only __typename is null-checked; the other five are stored as given and may be null.
  public InventoryFragment(String __typename, Double ats,
      String in_stock_date, Boolean orderable, Boolean preorderable,
      Double stock_level) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.ats = ats;
    this.in_stock_date = in_stock_date;
    this.orderable = orderable;
    this.preorderable = preorderable;
    this.stock_level = stock_level;
  }

  public String __typename() {
    return this.__typename;
  }

  public Double ats() {
    return this.ats;
  }

  public String in_stock_date() {
    return this.in_stock_date;
  }

  public Boolean orderable() {
    return this.orderable;
  }

  public Boolean preorderable() {
    return this.preorderable;
  }

  public Double stock_level() {
    return this.stock_level;
  }

  // Writes the six fields in index order, with the writer call matching each descriptor's type;
  // this is the reverse of Mapper.map.
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeDouble($responseFields[1], ats);
        writer.writeString($responseFields[2], in_stock_date);
        writer.writeBoolean($responseFields[3], orderable);
        writer.writeBoolean($responseFields[4], preorderable);
        writer.writeDouble($responseFields[5], stock_level);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "InventoryFragment{"
        + "__typename=" + __typename + ", "
        + "ats=" + ats + ", "
        + "in_stock_date=" + in_stock_date + ", "
        + "orderable=" + orderable + ", "
        + "preorderable=" + preorderable + ", "
        + "stock_level=" + stock_level
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryFragment) {
      InventoryFragment that = (InventoryFragment) o;
      // Compares field by field, and a null field equals only a null field; Double values compare
      // through Double.equals, so two NaN values are equal while 0.0 differs from -0.0.
      return this.__typename.equals(that.__typename)
       && (this.ats == null ? that.ats == null : this.ats.equals(that.ats))
       && (this.in_stock_date == null ? that.in_stock_date == null : this.in_stock_date.equals(that.in_stock_date))
       && (this.orderable == null ? that.orderable == null : this.orderable.equals(that.orderable))
       && (this.preorderable == null ? that.preorderable == null : this.preorderable.equals(that.preorderable))
       && (this.stock_level == null ? that.stock_level == null : this.stock_level.equals(that.stock_level));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies the running value by 1000003 and XORs in one field hash per step, in the same
    // field order as equals(), with int overflow wrapping. Starting from h = 1, the first multiply
    // gives 1000003 before __typename is mixed in; a null field XORs in 0 and only multiplies, and
    // orderable = true mixes in Boolean.TRUE.hashCode(), which is 1231. The value is stored before
    // $hashCodeMemoized is set, and later calls return it directly.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (ats == null) ? 0 : ats.hashCode();
      h *= 1000003;
      h ^= (in_stock_date == null) ? 0 : in_stock_date.hashCode();
      h *= 1000003;
      h ^= (orderable == null) ? 0 : orderable.hashCode();
      h *= 1000003;
      h ^= (preorderable == null) ? 0 : preorderable.hashCode();
      h *= 1000003;
      h ^= (stock_level == null) ? 0 : stock_level.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  // Reads the six fields with type-matched reader calls in index order and passes them to the
  // constructor, which rejects a null __typename.
  public static final class Mapper implements ResponseFieldMapper<InventoryFragment> {
    @Override
    public InventoryFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final Double ats = reader.readDouble($responseFields[1]);
      final String in_stock_date = reader.readString($responseFields[2]);
      final Boolean orderable = reader.readBoolean($responseFields[3]);
      final Boolean preorderable = reader.readBoolean($responseFields[4]);
      final Double stock_level = reader.readDouble($responseFields[5]);
      return new InventoryFragment(__typename, ats, in_stock_date, orderable, preorderable, stock_level);
    }
  }
}
