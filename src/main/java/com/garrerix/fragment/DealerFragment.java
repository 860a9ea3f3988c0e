/*
 * Holds one Dealer record selected by a GraphQL fragment and converts it between the response
 * format and an immutable Java object. The FRAGMENT_DEFINITION text and the $responseFields table
 * list the same selections in the same order. Both the nested Mapper (reading) and marshaller()
 * (writing) walk that table by index, so an entry's position links its query name, its reader call
 * and its writer call. Mapper.map pulls each value from a ResponseReader and hands the nested
 * distance object to Distance.Mapper. It then passes everything to the constructor, which rejects
 * a null __typename or id. Instances are not changed after construction, so toString and hashCode
 * compute their results once and cache them in volatile fields.
 */
package com.garrerix.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.garrerix.type.CustomType;

import java.util.Collections;

/**
 * Immutable value for one Dealer result: all 35 data fields are final and set only in the
 * constructor, and the nested Distance is the only member that is not a scalar. Because it
 * implements GraphqlFragment, callers can turn an instance back into response form through
 * marshaller().
 */
public class DealerFragment implements GraphqlFragment {
  /**
   * Query text for the fragment; its top-level selections appear in the same order as
   * $responseFields, and the distance sub-selection matches Distance.$responseFields. Adding or
   * removing a selection here needs matching entries in both tables, the constructor, the
   * marshaller and the mapper so that the text and the readers agree.
   */
  public static final String FRAGMENT_DEFINITION = "fragment DealerFragment on Dealer {\n"
      + "  __typename\n"
      + "  id\n"
      + "  Name\n"
      + "  ShippingStreet\n"
      + "  ShippingCity\n"
      + "  ShippingState\n"
      + "  ShippingPostalCode\n"
      + "  Dealer_Locator__c\n"
      + "  DL_StoreID__c\n"
      + "  DL_Email__c\n"
      + "  DL_Phone__c\n"
      + "  Military_Location__c\n"
      + "  Garrerix_Pro_Onsite__c\n"
      + "  Hours_Mon_Open__c\n"
      + "  Hours_Mon_Close__c\n"
      + "  Hours_Tues_Open__c\n"
      + "  Hours_Tues_Close__c\n"
      + "  Hours_Wed_Open__c\n"
      + "  Hours_Wed_Close__c\n"
      + "  Hours_Thurs_Open__c\n"
      + "  Hours_Thurs_Close__c\n"
      + "  Hours_Fri_Open__c\n"
      + "  Hours_Fri_Close__c\n"
      + "  Hours_Sat_Open__c\n"
      + "  Hours_Sat_Close__c\n"
      + "  Hours_Sun_Open__c\n"
      + "  Hours_Sun_Close__c\n"
      + "  Service_Center__c\n"
      + "  Service_Miles__c\n"
      + "  Service_Phone__c\n"
      + "  Dealer_Classification__c\n"
      + "  Dealer_Subclass__c\n"
      + "  Shipping_Latitude__c\n"
      + "  Shipping_Longitude__c\n"
      + "  distance {\n"
      + "    __typename\n"
      + "    value\n"
      + "    unit\n"
      + "  }\n"
      + "}";

  /**
   * Field descriptors indexed 0 to 34, which marshaller() and Mapper.map address by fixed
   * position. Inserting or reordering an entry would read or write values under the wrong response
   * names, and the casts at positions 1 and 9 to CustomTypeField would throw ClassCastException if
   * those slots stopped holding custom-type fields. The fourth argument is the optional flag: only
   * __typename and id are non-optional, which matches the two null checks in the constructor.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Name", "Name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("ShippingStreet", "ShippingStreet", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("ShippingCity", "ShippingCity", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("ShippingState", "ShippingState", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("ShippingPostalCode", "ShippingPostalCode", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("Dealer_Locator__c", "Dealer_Locator__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("DL_StoreID__c", "DL_StoreID__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("DL_Email__c", "DL_Email__c", null, true, CustomType.AWSEMAIL, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("DL_Phone__c", "DL_Phone__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("Military_Location__c", "Military_Location__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("Garrerix_Pro_Onsite__c", "Garrerix_Pro_Onsite__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Mon_Open__c", "Hours_Mon_Open__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Mon_Close__c", "Hours_Mon_Close__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Tues_Open__c", "Hours_Tues_Open__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Tues_Close__c", "Hours_Tues_Close__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Wed_Open__c", "Hours_Wed_Open__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Wed_Close__c", "Hours_Wed_Close__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Thurs_Open__c", "Hours_Thurs_Open__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Thurs_Close__c", "Hours_Thurs_Close__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Fri_Open__c", "Hours_Fri_Open__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Fri_Close__c", "Hours_Fri_Close__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Sat_Open__c", "Hours_Sat_Open__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Sat_Close__c", "Hours_Sat_Close__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Sun_Open__c", "Hours_Sun_Open__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Hours_Sun_Close__c", "Hours_Sun_Close__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("Service_Center__c", "Service_Center__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Service_Miles__c", "Service_Miles__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Service_Phone__c", "Service_Phone__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Dealer_Classification__c", "Dealer_Classification__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("Dealer_Subclass__c", "Dealer_Subclass__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("Shipping_Latitude__c", "Shipping_Latitude__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forDouble("Shipping_Longitude__c", "Shipping_Longitude__c", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("distance", "distance", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Never null: the constructor checks it, and equals and hashCode call methods on it without a
   * null guard.
   */
  final String __typename;

  /**
   * Has the same non-null guarantee as __typename and holds the value decoded through
   * CustomType.ID.
   */
  final String id;

  final String Name;

  final String ShippingStreet;

  final String ShippingCity;

  final String ShippingState;

  final String ShippingPostalCode;

  /**
   * Boxed so that a null response value stays null instead of defaulting to false; the same holds
   * for the other Boolean, Integer and Double fields.
   */
  final Boolean Dealer_Locator__c;

  final Integer DL_StoreID__c;

  /**
   * Typed as Object because it is decoded as the custom type AWSEMAIL; equality and hashing rely
   * on that object's own equals and hashCode.
   */
  final Object DL_Email__c;

  final String DL_Phone__c;

  final Boolean Military_Location__c;

  final Boolean Garrerix_Pro_Onsite__c;

  /**
   * The fourteen opening and closing hour fields are kept as the strings received; this class does
   * no parsing or checking of them.
   */
  final String Hours_Mon_Open__c;

  final String Hours_Mon_Close__c;

  final String Hours_Tues_Open__c;

  final String Hours_Tues_Close__c;

  final String Hours_Wed_Open__c;

  final String Hours_Wed_Close__c;

  final String Hours_Thurs_Open__c;

  final String Hours_Thurs_Close__c;

  final String Hours_Fri_Open__c;

  final String Hours_Fri_Close__c;

  final String Hours_Sat_Open__c;

  final String Hours_Sat_Close__c;

  final String Hours_Sun_Open__c;

  final String Hours_Sun_Close__c;

  final Boolean Service_Center__c;

  /**
   * Kept as a String, not a number, as declared by forString at index 28.
   */
  final String Service_Miles__c;

  final String Service_Phone__c;

  final String Dealer_Classification__c;

  final String Dealer_Subclass__c;

  /**
   * Latitude and longitude go through Double.equals and Double.hashCode, so NaN counts as equal to
   * NaN and 0.0 differs from -0.0.
   */
  final Double Shipping_Latitude__c;

  final Double Shipping_Longitude__c;

  /**
   * Null when the response carries no distance object; marshaller(), toString, equals and hashCode
   * all handle that case.
   */
  final Distance distance;

  /**
   * toString text built on first use; transient so it is left out of Java serialization, and
   * volatile so a value written by one thread is visible to others. Two threads may both build it
   * at once, but since every field is final they produce equal strings.
   */
  private transient volatile String $toString;

  /**
   * Cached result of hashCode, meaningful only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is written. Because both fields are volatile, a thread that reads true
   * here also sees the stored hash. A separate flag is needed because a computed hash may
   * legitimately be 0.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Takes values in the same order as $responseFields. Only __typename and id are checked; every
   * other argument may be null and is stored as given, including the Distance reference, which is
   * kept rather than copied.
   */
  public DealerFragment(String __typename, String id, String Name,
      String ShippingStreet, String ShippingCity,
      String ShippingState, String ShippingPostalCode,
      Boolean Dealer_Locator__c, Integer DL_StoreID__c,
      Object DL_Email__c, String DL_Phone__c,
      Boolean Military_Location__c, Boolean Garrerix_Pro_Onsite__c,
      String Hours_Mon_Open__c, String Hours_Mon_Close__c,
      String Hours_Tues_Open__c, String Hours_Tues_Close__c,
      String Hours_Wed_Open__c, String Hours_Wed_Close__c,
      String Hours_Thurs_Open__c, String Hours_Thurs_Close__c,
      String Hours_Fri_Open__c, String Hours_Fri_Close__c,
      String Hours_Sat_Open__c, String Hours_Sat_Close__c,
      String Hours_Sun_Open__c, String Hours_Sun_Close__c,
      Boolean Service_Center__c, String Service_Miles__c,
      String Service_Phone__c, String Dealer_Classification__c,
      String Dealer_Subclass__c, Double Shipping_Latitude__c,
      Double Shipping_Longitude__c, Distance distance) {
    // Utils.checkNotNull throws a NullPointerException with the given message when the argument is
    // null. A response missing either required field therefore fails here at construction, rather
    // than later inside equals or hashCode.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.Name = Name;
    this.ShippingStreet = ShippingStreet;
    this.ShippingCity = ShippingCity;
    this.ShippingState = ShippingState;
    this.ShippingPostalCode = ShippingPostalCode;
    this.Dealer_Locator__c = Dealer_Locator__c;
    this.DL_StoreID__c = DL_StoreID__c;
    this.DL_Email__c = DL_Email__c;
    this.DL_Phone__c = DL_Phone__c;
    this.Military_Location__c = Military_Location__c;
    this.Garrerix_Pro_Onsite__c = Garrerix_Pro_Onsite__c;
    this.Hours_Mon_Open__c = Hours_Mon_Open__c;
    this.Hours_Mon_Close__c = Hours_Mon_Close__c;
    this.Hours_Tues_Open__c = Hours_Tues_Open__c;
    this.Hours_Tues_Close__c = Hours_Tues_Close__c;
    this.Hours_Wed_Open__c = Hours_Wed_Open__c;
    this.Hours_Wed_Close__c = Hours_Wed_Close__c;
    this.Hours_Thurs_Open__c = Hours_Thurs_Open__c;
    this.Hours_Thurs_Close__c = Hours_Thurs_Close__c;
    this.Hours_Fri_Open__c = Hours_Fri_Open__c;
    this.Hours_Fri_Close__c = Hours_Fri_Close__c;
    this.Hours_Sat_Open__c = Hours_Sat_Open__c;
    this.Hours_Sat_Close__c = Hours_Sat_Close__c;
    this.Hours_Sun_Open__c = Hours_Sun_Open__c;
    this.Hours_Sun_Close__c = Hours_Sun_Close__c;
    this.Service_Center__c = Service_Center__c;
    this.Service_Miles__c = Service_Miles__c;
    this.Service_Phone__c = Service_Phone__c;
    this.Dealer_Classification__c = Dealer_Classification__c;
    this.Dealer_Subclass__c = Dealer_Subclass__c;
    this.Shipping_Latitude__c = Shipping_Latitude__c;
    this.Shipping_Longitude__c = Shipping_Longitude__c;
    this.distance = distance;
  }

  /**
   * Accessors return the stored values directly; all except __typename() and id() may return null.
   */
  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String Name() {
    return this.Name;
  }

  public String ShippingStreet() {
    return this.ShippingStreet;
  }

  public String ShippingCity() {
    return this.ShippingCity;
  }

  public String ShippingState() {
    return this.ShippingState;
  }

  public String ShippingPostalCode() {
    return this.ShippingPostalCode;
  }

  public Boolean Dealer_Locator__c() {
    return this.Dealer_Locator__c;
  }

  public Integer DL_StoreID__c() {
    return this.DL_StoreID__c;
  }

  /**
   * Returns the decoded AWSEMAIL value as a plain Object; callers cast it to whatever type the
   * decoder produced.
   */
  public Object DL_Email__c() {
    return this.DL_Email__c;
  }

  public String DL_Phone__c() {
    return this.DL_Phone__c;
  }

  public Boolean Military_Location__c() {
    return this.Military_Location__c;
  }

  public Boolean Garrerix_Pro_Onsite__c() {
    return this.Garrerix_Pro_Onsite__c;
  }

  public String Hours_Mon_Open__c() {
    return this.Hours_Mon_Open__c;
  }

  public String Hours_Mon_Close__c() {
    return this.Hours_Mon_Close__c;
  }

  public String Hours_Tues_Open__c() {
    return this.Hours_Tues_Open__c;
  }

  public String Hours_Tues_Close__c() {
    return this.Hours_Tues_Close__c;
  }

  public String Hours_Wed_Open__c() {
    return this.Hours_Wed_Open__c;
  }

  public String Hours_Wed_Close__c() {
    return this.Hours_Wed_Close__c;
  }

  public String Hours_Thurs_Open__c() {
    return this.Hours_Thurs_Open__c;
  }

  public String Hours_Thurs_Close__c() {
    return this.Hours_Thurs_Close__c;
  }

  public String Hours_Fri_Open__c() {
    return this.Hours_Fri_Open__c;
  }

  public String Hours_Fri_Close__c() {
    return this.Hours_Fri_Close__c;
  }

  public String Hours_Sat_Open__c() {
    return this.Hours_Sat_Open__c;
  }

  public String Hours_Sat_Close__c() {
    return this.Hours_Sat_Close__c;
  }

  public String Hours_Sun_Open__c() {
    return this.Hours_Sun_Open__c;
  }

  public String Hours_Sun_Close__c() {
    return this.Hours_Sun_Close__c;
  }

  public Boolean Service_Center__c() {
    return this.Service_Center__c;
  }

  public String Service_Miles__c() {
    return this.Service_Miles__c;
  }

  public String Service_Phone__c() {
    return this.Service_Phone__c;
  }

  public String Dealer_Classification__c() {
    return this.Dealer_Classification__c;
  }

  public String Dealer_Subclass__c() {
    return this.Dealer_Subclass__c;
  }

  public Double Shipping_Latitude__c() {
    return this.Shipping_Latitude__c;
  }

  public Double Shipping_Longitude__c() {
    return this.Shipping_Longitude__c;
  }

  /**
   * May return null; see the distance field.
   */
  public Distance distance() {
    return this.distance;
  }

  /**
   * Each call returns a new marshaller that captures this instance's fields; nothing is written
   * until the library calls marshal with a ResponseWriter.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Each write pairs a field with the descriptor at the same index that Mapper.map reads, so
        // writing and reading use the same response name for every value.
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because writeCustom accepts only a CustomTypeField; index 1 was built
        // with forCustomType, as was index 9.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], Name);
        writer.writeString($responseFields[3], ShippingStreet);
        writer.writeString($responseFields[4], ShippingCity);
        writer.writeString($responseFields[5], ShippingState);
        writer.writeString($responseFields[6], ShippingPostalCode);
        writer.writeBoolean($responseFields[7], Dealer_Locator__c);
        writer.writeInt($responseFields[8], DL_StoreID__c);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], DL_Email__c);
        writer.writeString($responseFields[10], DL_Phone__c);
        writer.writeBoolean($responseFields[11], Military_Location__c);
        writer.writeBoolean($responseFields[12], Garrerix_Pro_Onsite__c);
        writer.writeString($responseFields[13], Hours_Mon_Open__c);
        writer.writeString($responseFields[14], Hours_Mon_Close__c);
        writer.writeString($responseFields[15], Hours_Tues_Open__c);
        writer.writeString($responseFields[16], Hours_Tues_Close__c);
        writer.writeString($responseFields[17], Hours_Wed_Open__c);
        writer.writeString($responseFields[18], Hours_Wed_Close__c);
        writer.writeString($responseFields[19], Hours_Thurs_Open__c);
        writer.writeString($responseFields[20], Hours_Thurs_Close__c);
        writer.writeString($responseFields[21], Hours_Fri_Open__c);
        writer.writeString($responseFields[22], Hours_Fri_Close__c);
        writer.writeString($responseFields[23], Hours_Sat_Open__c);
        writer.writeString($responseFields[24], Hours_Sat_Close__c);
        writer.writeString($responseFields[25], Hours_Sun_Open__c);
        writer.writeString($responseFields[26], Hours_Sun_Close__c);
        writer.writeBoolean($responseFields[27], Service_Center__c);
        writer.writeString($responseFields[28], Service_Miles__c);
        writer.writeString($responseFields[29], Service_Phone__c);
        writer.writeString($responseFields[30], Dealer_Classification__c);
        writer.writeString($responseFields[31], Dealer_Subclass__c);
        writer.writeDouble($responseFields[32], Shipping_Latitude__c);
        writer.writeDouble($responseFields[33], Shipping_Longitude__c);
        // The nested object is written through the Distance's own marshaller; a null distance is
        // passed as a null marshaller instead of being dereferenced.
        writer.writeObject($responseFields[34], distance != null ? distance.marshaller() : null);
      }
    };
  }

  /**
   * Lists every field as name=value, with absent values printed as null, and nests the Distance
   * text in the form Distance{...}. The string is built on the first call and returned from the
   * cache afterwards.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "DealerFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "Name=" + Name + ", "
        + "ShippingStreet=" + ShippingStreet + ", "
        + "ShippingCity=" + ShippingCity + ", "
        + "ShippingState=" + ShippingState + ", "
        + "ShippingPostalCode=" + ShippingPostalCode + ", "
        + "Dealer_Locator__c=" + Dealer_Locator__c + ", "
        + "DL_StoreID__c=" + DL_StoreID__c + ", "
        + "DL_Email__c=" + DL_Email__c + ", "
        + "DL_Phone__c=" + DL_Phone__c + ", "
        + "Military_Location__c=" + Military_Location__c + ", "
        + "Garrerix_Pro_Onsite__c=" + Garrerix_Pro_Onsite__c + ", "
        + "Hours_Mon_Open__c=" + Hours_Mon_Open__c + ", "
        + "Hours_Mon_Close__c=" + Hours_Mon_Close__c + ", "
        + "Hours_Tues_Open__c=" + Hours_Tues_Open__c + ", "
        + "Hours_Tues_Close__c=" + Hours_Tues_Close__c + ", "
        + "Hours_Wed_Open__c=" + Hours_Wed_Open__c + ", "
        + "Hours_Wed_Close__c=" + Hours_Wed_Close__c + ", "
        + "Hours_Thurs_Open__c=" + Hours_Thurs_Open__c + ", "
        + "Hours_Thurs_Close__c=" + Hours_Thurs_Close__c + ", "
        + "Hours_Fri_Open__c=" + Hours_Fri_Open__c + ", "
        + "Hours_Fri_Close__c=" + Hours_Fri_Close__c + ", "
        + "Hours_Sat_Open__c=" + Hours_Sat_Open__c + ", "
        + "Hours_Sat_Close__c=" + Hours_Sat_Close__c + ", "
        + "Hours_Sun_Open__c=" + Hours_Sun_Open__c + ", "
        + "Hours_Sun_Close__c=" + Hours_Sun_Close__c + ", "
        + "Service_Center__c=" + Service_Center__c + ", "
        + "Service_Miles__c=" + Service_Miles__c + ", "
        + "Service_Phone__c=" + Service_Phone__c + ", "
        + "Dealer_Classification__c=" + Dealer_Classification__c + ", "
        + "Dealer_Subclass__c=" + Dealer_Subclass__c + ", "
        + "Shipping_Latitude__c=" + Shipping_Latitude__c + ", "
        + "Shipping_Longitude__c=" + Shipping_Longitude__c + ", "
        + "distance=" + distance
        + "}";
    }
    return $toString;
  }

  /**
   * Two fragments are equal only when all 35 fields match. The instanceof test returns false for
   * null and for other types, and accepts subclass instances.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DealerFragment) {
      DealerFragment that = (DealerFragment) o;
      // __typename and id are compared without null checks because the constructor guarantees both
      // are non-null. Every other field uses the rule that null equals only null, otherwise
      // equals() decides. For example, two dealers with the same id, one with a null Name and one
      // with a Name value, are not equal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.Name == null) ? (that.Name == null) : this.Name.equals(that.Name))
       && ((this.ShippingStreet == null) ? (that.ShippingStreet == null) : this.ShippingStreet.equals(that.ShippingStreet))
       && ((this.ShippingCity == null) ? (that.ShippingCity == null) : this.ShippingCity.equals(that.ShippingCity))
       && ((this.ShippingState == null) ? (that.ShippingState == null) : this.ShippingState.equals(that.ShippingState))
       && ((this.ShippingPostalCode == null) ? (that.ShippingPostalCode == null) : this.ShippingPostalCode.equals(that.ShippingPostalCode))
       && ((this.Dealer_Locator__c == null) ? (that.Dealer_Locator__c == null) : this.Dealer_Locator__c.equals(that.Dealer_Locator__c))
       && ((this.DL_StoreID__c == null) ? (that.DL_StoreID__c == null) : this.DL_StoreID__c.equals(that.DL_StoreID__c))
       && ((this.DL_Email__c == null) ? (that.DL_Email__c == null) : this.DL_Email__c.equals(that.DL_Email__c))
       && ((this.DL_Phone__c == null) ? (that.DL_Phone__c == null) : this.DL_Phone__c.equals(that.DL_Phone__c))
       && ((this.Military_Location__c == null) ? (that.Military_Location__c == null) : this.Military_Location__c.equals(that.Military_Location__c))
       && ((this.Garrerix_Pro_Onsite__c == null) ? (that.Garrerix_Pro_Onsite__c == null) : this.Garrerix_Pro_Onsite__c.equals(that.Garrerix_Pro_Onsite__c))
       && ((this.Hours_Mon_Open__c == null) ? (that.Hours_Mon_Open__c == null) : this.Hours_Mon_Open__c.equals(that.Hours_Mon_Open__c))
       && ((this.Hours_Mon_Close__c == null) ? (that.Hours_Mon_Close__c == null) : this.Hours_Mon_Close__c.equals(that.Hours_Mon_Close__c))
       && ((this.Hours_Tues_Open__c == null) ? (that.Hours_Tues_Open__c == null) : this.Hours_Tues_Open__c.equals(that.Hours_Tues_Open__c))
       && ((this.Hours_Tues_Close__c == null) ? (that.Hours_Tues_Close__c == null) : this.Hours_Tues_Close__c.equals(that.Hours_Tues_Close__c))
       && ((this.Hours_Wed_Open__c == null) ? (that.Hours_Wed_Open__c == null) : this.Hours_Wed_Open__c.equals(that.Hours_Wed_Open__c))
       && ((this.Hours_Wed_Close__c == null) ? (that.Hours_Wed_Close__c == null) : this.Hours_Wed_Close__c.equals(that.Hours_Wed_Close__c))
       && ((this.Hours_Thurs_Open__c == null) ? (that.Hours_Thurs_Open__c == null) : this.Hours_Thurs_Open__c.equals(that.Hours_Thurs_Open__c))
       && ((this.Hours_Thurs_Close__c == null) ? (that.Hours_Thurs_Close__c == null) : this.Hours_Thurs_Close__c.equals(that.Hours_Thurs_Close__c))
       && ((this.Hours_Fri_Open__c == null) ? (that.Hours_Fri_Open__c == null) : this.Hours_Fri_Open__c.equals(that.Hours_Fri_Open__c))
       && ((this.Hours_Fri_Close__c == null) ? (that.Hours_Fri_Close__c == null) : this.Hours_Fri_Close__c.equals(that.Hours_Fri_Close__c))
       && ((this.Hours_Sat_Open__c == null) ? (that.Hours_Sat_Open__c == null) : this.Hours_Sat_Open__c.equals(that.Hours_Sat_Open__c))
       && ((this.Hours_Sat_Close__c == null) ? (that.Hours_Sat_Close__c == null) : this.Hours_Sat_Close__c.equals(that.Hours_Sat_Close__c))
       && ((this.Hours_Sun_Open__c == null) ? (that.Hours_Sun_Open__c == null) : this.Hours_Sun_Open__c.equals(that.Hours_Sun_Open__c))
       && ((this.Hours_Sun_Close__c == null) ? (that.Hours_Sun_Close__c == null) : this.Hours_Sun_Close__c.equals(that.Hours_Sun_Close__c))
       && ((this.Service_Center__c == null) ? (that.Service_Center__c == null) : this.Service_Center__c.equals(that.Service_Center__c))
       && ((this.Service_Miles__c == null) ? (that.Service_Miles__c == null) : this.Service_Miles__c.equals(that.Service_Miles__c))
       && ((this.Service_Phone__c == null) ? (that.Service_Phone__c == null) : this.Service_Phone__c.equals(that.Service_Phone__c))
       && ((this.Dealer_Classification__c == null) ? (that.Dealer_Classification__c == null) : this.Dealer_Classification__c.equals(that.Dealer_Classification__c))
       && ((this.Dealer_Subclass__c == null) ? (that.Dealer_Subclass__c == null) : this.Dealer_Subclass__c.equals(that.Dealer_Subclass__c))
       && ((this.Shipping_Latitude__c == null) ? (that.Shipping_Latitude__c == null) : this.Shipping_Latitude__c.equals(that.Shipping_Latitude__c))
       && ((this.Shipping_Longitude__c == null) ? (that.Shipping_Longitude__c == null) : this.Shipping_Longitude__c.equals(that.Shipping_Longitude__c))
       && ((this.distance == null) ? (that.distance == null) : this.distance.equals(that.distance));
    }
    return false;
  }

  /**
   * Combines the same fields, in the same order, as equals, so equal fragments give equal hashes;
   * a null field contributes 0.
   */
  @Override
  public int hashCode() {
    // Computed only on the first call; later calls return the cached value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash,
      // letting int overflow wrap silently, so a field's position affects the result. Starting
      // from 1, the first multiply gives 1000003. A running value of 1000003 multiplied again
      // gives 1000006000009, which wraps in 32-bit int arithmetic to -721379959.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (Name == null) ? 0 : Name.hashCode();
      h *= 1000003;
      h ^= (ShippingStreet == null) ? 0 : ShippingStreet.hashCode();
      h *= 1000003;
      h ^= (ShippingCity == null) ? 0 : ShippingCity.hashCode();
      h *= 1000003;
      h ^= (ShippingState == null) ? 0 : ShippingState.hashCode();
      h *= 1000003;
      h ^= (ShippingPostalCode == null) ? 0 : ShippingPostalCode.hashCode();
      h *= 1000003;
      h ^= (Dealer_Locator__c == null) ? 0 : Dealer_Locator__c.hashCode();
      h *= 1000003;
      h ^= (DL_StoreID__c == null) ? 0 : DL_StoreID__c.hashCode();
      h *= 1000003;
      h ^= (DL_Email__c == null) ? 0 : DL_Email__c.hashCode();
      h *= 1000003;
      h ^= (DL_Phone__c == null) ? 0 : DL_Phone__c.hashCode();
      h *= 1000003;
      h ^= (Military_Location__c == null) ? 0 : Military_Location__c.hashCode();
      h *= 1000003;
      h ^= (Garrerix_Pro_Onsite__c == null) ? 0 : Garrerix_Pro_Onsite__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Mon_Open__c == null) ? 0 : Hours_Mon_Open__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Mon_Close__c == null) ? 0 : Hours_Mon_Close__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Tues_Open__c == null) ? 0 : Hours_Tues_Open__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Tues_Close__c == null) ? 0 : Hours_Tues_Close__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Wed_Open__c == null) ? 0 : Hours_Wed_Open__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Wed_Close__c == null) ? 0 : Hours_Wed_Close__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Thurs_Open__c == null) ? 0 : Hours_Thurs_Open__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Thurs_Close__c == null) ? 0 : Hours_Thurs_Close__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Fri_Open__c == null) ? 0 : Hours_Fri_Open__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Fri_Close__c == null) ? 0 : Hours_Fri_Close__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Sat_Open__c == null) ? 0 : Hours_Sat_Open__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Sat_Close__c == null) ? 0 : Hours_Sat_Close__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Sun_Open__c == null) ? 0 : Hours_Sun_Open__c.hashCode();
      h *= 1000003;
      h ^= (Hours_Sun_Close__c == null) ? 0 : Hours_Sun_Close__c.hashCode();
      h *= 1000003;
      h ^= (Service_Center__c == null) ? 0 : Service_Center__c.hashCode();
      h *= 1000003;
      h ^= (Service_Miles__c == null) ? 0 : Service_Miles__c.hashCode();
      h *= 1000003;
      h ^= (Service_Phone__c == null) ? 0 : Service_Phone__c.hashCode();
      h *= 1000003;
      h ^= (Dealer_Classification__c == null) ? 0 : Dealer_Classification__c.hashCode();
      h *= 1000003;
      h ^= (Dealer_Subclass__c == null) ? 0 : Dealer_Subclass__c.hashCode();
      h *= 1000003;
      h ^= (Shipping_Latitude__c == null) ? 0 : Shipping_Latitude__c.hashCode();
      h *= 1000003;
      h ^= (Shipping_Longitude__c == null) ? 0 : Shipping_Longitude__c.hashCode();
      h *= 1000003;
      h ^= (distance == null) ? 0 : distance.hashCode();
      // The hash is stored before the flag is set; in the other order, another thread could see
      // the flag and read a stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds a DealerFragment from a ResponseReader by reading every field in table order. One
   * Mapper instance keeps a single Distance.Mapper and reuses it for each nested distance it
   * reads.
   */
  public static final class Mapper implements ResponseFieldMapper<DealerFragment> {
    final Distance.Mapper distanceFieldMapper = new Distance.Mapper();

    @Override
    public DealerFragment map(ResponseReader reader) {
      // Reads follow the indexes of $responseFields. A null __typename or id read here is only
      // caught when the constructor runs at the end of map, which then throws.
      final String __typename = reader.readString($responseFields[0]);
      // readCustomType is generic, so assigning its result to String requires the value decoded
      // for CustomType.ID to be a String; otherwise a ClassCastException is raised on this
      // assignment.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String Name = reader.readString($responseFields[2]);
      final String ShippingStreet = reader.readString($responseFields[3]);
      final String ShippingCity = reader.readString($responseFields[4]);
      final String ShippingState = reader.readString($responseFields[5]);
      final String ShippingPostalCode = reader.readString($responseFields[6]);
      final Boolean Dealer_Locator__c = reader.readBoolean($responseFields[7]);
      final Integer DL_StoreID__c = reader.readInt($responseFields[8]);
      // Unlike id, the AWSEMAIL value is kept as Object, so no Java type is imposed on the decoded
      // result.
      final Object DL_Email__c = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
      final String DL_Phone__c = reader.readString($responseFields[10]);
      final Boolean Military_Location__c = reader.readBoolean($responseFields[11]);
      final Boolean Garrerix_Pro_Onsite__c = reader.readBoolean($responseFields[12]);
      final String Hours_Mon_Open__c = reader.readString($responseFields[13]);
      final String Hours_Mon_Close__c = reader.readString($responseFields[14]);
      final String Hours_Tues_Open__c = reader.readString($responseFields[15]);
      final String Hours_Tues_Close__c = reader.readString($responseFields[16]);
      final String Hours_Wed_Open__c = reader.readString($responseFields[17]);
      final String Hours_Wed_Close__c = reader.readString($responseFields[18]);
      final String Hours_Thurs_Open__c = reader.readString($responseFields[19]);
      final String Hours_Thurs_Close__c = reader.readString($responseFields[20]);
      final String Hours_Fri_Open__c = reader.readString($responseFields[21]);
      final String Hours_Fri_Close__c = reader.readString($responseFields[22]);
      final String Hours_Sat_Open__c = reader.readString($responseFields[23]);
      final String Hours_Sat_Close__c = reader.readString($responseFields[24]);
      final String Hours_Sun_Open__c = reader.readString($responseFields[25]);
      final String Hours_Sun_Close__c = reader.readString($responseFields[26]);
      final Boolean Service_Center__c = reader.readBoolean($responseFields[27]);
      final String Service_Miles__c = reader.readString($responseFields[28]);
      final String Service_Phone__c = reader.readString($responseFields[29]);
      final String Dealer_Classification__c = reader.readString($responseFields[30]);
      final String Dealer_Subclass__c = reader.readString($responseFields[31]);
      final Double Shipping_Latitude__c = reader.readDouble($responseFields[32]);
      final Double Shipping_Longitude__c = reader.readDouble($responseFields[33]);
      // The anonymous ObjectReader hands the nested object's reader to distanceFieldMapper, which
      // reads the three Distance fields.
      final Distance distance = reader.readObject($responseFields[34], new ResponseReader.ObjectReader<Distance>() {
        @Override
        public Distance read(ResponseReader reader) {
          return distanceFieldMapper.map(reader);
        }
      });
      // Arguments follow the constructor's declared order, which is also the table order. Many
      // neighbouring parameters are Strings, so swapping two here would still compile but would
      // store values in the wrong fields.
      return new DealerFragment(__typename, id, Name, ShippingStreet, ShippingCity, ShippingState, ShippingPostalCode, Dealer_Locator__c, DL_StoreID__c, DL_Email__c, DL_Phone__c, Military_Location__c, Garrerix_Pro_Onsite__c, Hours_Mon_Open__c, Hours_Mon_Close__c, Hours_Tues_Open__c, Hours_Tues_Close__c, Hours_Wed_Open__c, Hours_Wed_Close__c, Hours_Thurs_Open__c, Hours_Thurs_Close__c, Hours_Fri_Open__c, Hours_Fri_Close__c, Hours_Sat_Open__c, Hours_Sat_Close__c, Hours_Sun_Open__c, Hours_Sun_Close__c, Service_Center__c, Service_Miles__c, Service_Phone__c, Dealer_Classification__c, Dealer_Subclass__c, Shipping_Latitude__c, Shipping_Longitude__c, distance);
    }
  }

  /**
   * Immutable value for the nested distance selection, with a required __typename, an optional
   * numeric value and an optional unit string. It follows the outer class's pattern: a descriptor
   * table indexed 0 to 2, a marshaller and a Mapper that address it by index, and cached toString
   * and hashCode.
   */
  public static class Distance {
    /**
     * Separate from the outer table; indexes 0 to 2 here are used only by Distance's marshaller
     * and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("value", "value", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unit", "unit", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed Double, so a missing value stays null; the class never checks it against unit.
     */
    final Double value;

    final String unit;

    /**
     * Uses the same lazy caching as the outer class: volatile, and rebuilt with the same result if
     * two threads race on first use.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that sees true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; value and unit may be null.
     */
    public Distance(String __typename, Double value, String unit) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.value = value;
      this.unit = unit;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double value() {
      return this.value;
    }

    public String unit() {
      return this.unit;
    }

    /**
     * Called from the outer marshaller only when distance is non-null; writes the three fields by
     * their table index.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], value);
          writer.writeString($responseFields[2], unit);
        }
      };
    }

    @Override
    public String toString() {
      // Built once; value and unit print as null when absent.
      if ($toString == null) {
        $toString = "Distance{"
          + "__typename=" + __typename + ", "
          + "value=" + value + ", "
          + "unit=" + unit
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Distance) {
        Distance that = (Distance) o;
        // __typename needs no null guard because the constructor rejects null; value and unit use
        // the comparison in which null matches only null.
        return this.__typename.equals(that.__typename)
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same mixing as the outer hashCode over three fields. When value and unit are both null,
        // the last two steps only multiply, since XOR with 0 leaves h unchanged.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state: it reads the three fields by index and constructs a Distance, and a null
     * __typename makes that constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Distance> {
      @Override
      public Distance map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double value = reader.readDouble($responseFields[1]);
        final String unit = reader.readString($responseFields[2]);
        return new Distance(__typename, value, unit);
      }
    }
  }
}
