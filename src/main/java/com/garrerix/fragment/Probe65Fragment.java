/*
 * Holds a product's warning record read from a GraphQL response: a required __typename and four
 * optional text fields. Mapper.map reads the five strings by index from $responseFields and builds
 * an instance whose fields are final; marshaller() writes them back in the same order. equals and
 * hashCode cover every field, with a null field equal only to null. The hash and the toString text
 * are cached after first use.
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
 * A product's California Proposition 65 warning.
 */
public class Probe65Fragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment Probe65Fragment on Prop65 {\n"
        + "  __typename\n"
        + "  title\n"
        + "  warningBody\n"
        + "  warningName\n"
        + "  warningType\n"
        + "}";

  /**
   * Indices 0 to 4 follow the selection order in FRAGMENT_DEFINITION; marshal() and Mapper.map()
   * both rely on these positions.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("warningBody", "warningBody", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("warningName", "warningName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("warningType", "warningType", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String title;

  final String warningBody;

  final String warningName;

  final String warningType;

  private transient volatile String $toString;

  /**
   * hashCode() stores $hashCode before it sets $hashCodeMemoized, and both are volatile, so a
   * thread that sees the flag also sees the hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public Probe65Fragment(String __typename, String title, String warningBody, String warningName, String warningType) {
    // Only __typename is checked; the four warning fields may be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.warningBody = warningBody;
    this.warningName = warningName;
    this.warningType = warningType;
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public String warningBody() {
    return this.warningBody;
  }

  public String warningName() {
    return this.warningName;
  }

  public String warningType() {
    return this.warningType;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeString($responseFields[2], warningBody);
        writer.writeString($responseFields[3], warningName);
        writer.writeString($responseFields[4], warningType);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "Probe65Fragment{"
        + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "warningBody=" + warningBody + ", "
          + "warningName=" + warningName + ", "
          + "warningType=" + warningType
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Probe65Fragment) {
      Probe65Fragment that = (Probe65Fragment) o;
      // Every field takes part, so two warnings that differ only in warningType are unequal.
      return this.__typename.equals(that.__typename)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.warningBody == null) ? (that.warningBody == null) : this.warningBody.equals(that.warningBody))
       && ((this.warningName == null) ? (that.warningName == null) : this.warningName.equals(that.warningName))
       && ((this.warningType == null) ? (that.warningType == null) : this.warningType.equals(that.warningType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each round multiplies by 1000003 and then XORs one field's hash, with null counting as 0,
      // so the field order changes the result. A __typename hash of 65 gives 999938 after the
      // first round.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (warningBody == null) ? 0 : warningBody.hashCode();
      h *= 1000003;
      h ^= (warningName == null) ? 0 : warningName.hashCode();
      h *= 1000003;
      h ^= (warningType == null) ? 0 : warningType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<Probe65Fragment> {
    @Override
    public Probe65Fragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String warningBody = reader.readString($responseFields[2]);
      final String warningName = reader.readString($responseFields[3]);
      final String warningType = reader.readString($responseFields[4]);
      // Argument order must match the constructor; all five are Strings, so a swapped pair would
      // still compile.
      return new Probe65Fragment(__typename, title, warningBody, warningName, warningType);
    }
  }
}
