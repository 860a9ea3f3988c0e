/*
 * Holds the three string fields that a GraphQL fragment on the Link type selects, and moves them
 * between an Apollo response and a Java object. Mapper reads the values from a ResponseReader by
 * their positions in $responseFields and passes them to the constructor. marshaller() writes them
 * back through a ResponseWriter using the same positions, so the array order is the contract that
 * both directions share. Instances are immutable, which lets toString and hashCode compute their
 * results once and cache them in transient volatile fields.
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

public class LinkFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment LinkFragment on Link {\n"
      + "  __typename\n"
      + "  displayName\n"
      + "  link\n"
      + "}";

  /**
   * Both marshal and map use these positions as fixed indexes: 0 is __typename, which is not
   * nullable, and 1 and 2 are displayName and link, which are nullable. Reordering the entries
   * without changing both users would swap the values.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("displayName", "displayName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("link", "link", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String displayName;

  final String link;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public LinkFragment(String __typename, String displayName,
      String link) {
    // Only __typename is required, and a null value is rejected here. A reader that returns no
    // __typename therefore also makes Mapper.map fail, while displayName and link may stay null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.displayName = displayName;
    this.link = link;
  }

  public String __typename() {
    return this.__typename;
  }

  public String displayName() {
    return this.displayName;
  }

  public String link() {
    return this.link;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], displayName);
        writer.writeString($responseFields[2], link);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "LinkFragment{"
        + "__typename=" + __typename + ", "
        + "displayName=" + displayName + ", "
        + "link=" + link
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LinkFragment) {
      LinkFragment that = (LinkFragment) o;
      // __typename is compared directly because the constructor ensures it is non-null. The
      // nullable fields count as equal when both are null or when they are equal by equals.
      return this.__typename.equals(that.__typename)
       && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName))
       && ((this.link == null) ? (that.link == null) : this.link.equals(that.link));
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
      h ^= (displayName == null) ? 0 : displayName.hashCode();
      h *= 1000003;
      h ^= (link == null) ? 0 : link.hashCode();
      // The hash is stored before the flag is set, so a thread that reads the volatile flag as
      // true also sees the finished value. Threads that race here simply compute the same number.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<LinkFragment> {
    @Override
    public LinkFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String displayName = reader.readString($responseFields[1]);
      final String link = reader.readString($responseFields[2]);
      return new LinkFragment(__typename, displayName, link);
    }
  }
}
