/*
 * Holds an event's type name, id and check-in count as read from a response. Mapper reads the
 * three fields through $responseFields and passes them to the constructor, which rejects a null
 * type name or id. marshaller writes them back by the same indices, sending id through the custom
 * ID scalar. toString builds its text anew on each call, without a cache.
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
 * A Garrerix Day event as GarrerixDayEventMapper reads it: its id and the number of check-ins.
 */
@SuppressWarnings({"WeakerAccess", "unused", "NullableProblems"})
public class GarrerixDayEventFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment GarrerixDayEventFragment on Event {\n"
      + "  __typename\n"
      + "  id\n"
      + "  checkIns\n"
      + "}";

  // marshal() and Mapper.map() address entries by index: 0 __typename, 1 id, 2 checkIns.
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("checkIns", "checkIns", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  // A primitive int, so it has no null state, matching the non-nullable checkIns entry in
  // $responseFields.
  final int checkIns;

  public GarrerixDayEventFragment(String __typename, String id, int checkIns) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.checkIns = checkIns;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public int checkIns() {
    return this.checkIns;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because the array is typed as plain ResponseField while writeCustom
        // takes a CustomTypeField.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeInt($responseFields[2], checkIns);
      }
    };
  }

  @Override
  public String toString() {
    return "GarrerixDayEventFragment{__typename=" + __typename + ", id=" + id + ", checkIns=" + checkIns + "}";
  }

  public static final class Mapper implements ResponseFieldMapper<GarrerixDayEventFragment> {
    @Override
    public GarrerixDayEventFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The same cast applies on the read side; the custom ID value is taken as a String, the type
      // this class stores.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final int checkIns = reader.readInt($responseFields[2]);
      // A null __typename or id from the reader makes the constructor throw through checkNotNull,
      // so no partially filled event is returned.
      return new GarrerixDayEventFragment(__typename, id, checkIns);
    }
  }
}
