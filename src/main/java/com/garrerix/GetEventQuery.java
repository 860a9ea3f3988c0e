/*
 * Builds the getEvent GraphQL request for one event id and turns its JSON response back into typed
 * objects. The constructor or Builder puts the id into Variables, whose marshaller writes it when
 * OperationRequestBodyComposer serializes the operation together with QUERY_DOCUMENT. Every parse
 * overload ends at SimpleOperationResponseParser, which reads with the Data.Mapper from
 * responseFieldMapper(). That mapper reads the nullable getEvent object. GetEvent.Mapper reads its
 * __typename and hands the same reader to Fragments.Mapper, which fills a
 * GarrerixDayEventFragment. The marshallers walk the same tree the other way to write a Data back
 * out.
 */
package com.garrerix;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.garrerix.fragment.GarrerixDayEventFragment;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One Garrerix Day event by id, read through GarrerixDayEventFragment.
 */
public final class GetEventQuery implements Query<GetEventQuery.Data, GetEventQuery.Data, GetEventQuery.Variables> {
  /**
   * Fixed identifier that operationId() returns unchanged for every instance.
   */
  public static final String OPERATION_ID = "adfc005226581117503de2319896d4ed29b2f15cdbda7f83411e9cdc8afffab4";

  /**
   * The query text is joined with the definition of the fragment it spreads, so one document
   * carries both, and the result is then minified. The field names in it must match the
   * $responseFields arrays below, or reads by name will find nothing.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query getEvent($eventId: ID!) {\n  getEvent(eventId: $eventId) {\n    __typename\n    ...GarrerixDayEventFragment\n  }\n}\n"
          + GarrerixDayEventFragment.FRAGMENT_DEFINITION);

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getEvent";
    }
  };

  private final GetEventQuery.Variables variables;

  /**
   * Fails with the checkNotNull message when eventId is null, so every instance holds a non-null
   * id in its Variables.
   */
  public GetEventQuery(@NotNull String eventId) {
    Utils.checkNotNull(eventId, "eventId == null");
    variables = new GetEventQuery.Variables(eventId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public GetEventQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Returns a fresh Builder. eventId must be set before build() is called, or build() fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends here. The ByteString forms first wrap their bytes in an okio
   * Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * By the parameter names of the three-argument overload, false turns automatic persisted queries
   * off and true puts the full query document in the body.
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Builder {
    /**
     * Starts out null. Only eventId(...) sets it, and build() checks it.
     */
    private @NotNull String eventId;

    Builder() {
    }

    /**
     * A null id is accepted here and rejected only when build() runs.
     */
    public Builder eventId(@NotNull String eventId) {
      this.eventId = eventId;
      return this;
    }

    public GetEventQuery build() {
      Utils.checkNotNull(eventId, "eventId == null");
      return new GetEventQuery(eventId);
    }
  }

  /**
   * Holds the single eventId argument in two forms: the field that marshaller() writes into the
   * request, and a name-keyed map returned by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String eventId;

    /**
     * transient keeps the map out of Java serialization. LinkedHashMap keeps entries in insertion
     * order, and here there is only one entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String eventId) {
      this.eventId = eventId;
      this.valueMap.put("eventId", eventId);
    }

    public @NotNull String eventId() {
      return eventId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map stays as the constructor filled it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written under the same name as the $eventId variable declared in QUERY_DOCUMENT, so
          // the server can bind it.
          writer.writeString("eventId", eventId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map says that getEvent's eventId argument comes from the operation variable
     * named eventId, not from a literal. The true flag makes the field nullable, so a Data with a
     * null getEvent is valid.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getEvent", "getEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("eventId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "eventId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetEvent getEvent;

    public Data(@Nullable GetEvent getEvent) {
      this.getEvent = getEvent;
    }

    public @Nullable GetEvent getEvent() {
      return this.getEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null getEvent is written as null instead of through a marshaller.
          writer.writeObject($responseFields[0], getEvent != null ? getEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{getEvent=" + getEvent + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read, rather than built anew on each map
       * call.
       */
      final GetEvent.Mapper getEventFieldMapper = new GetEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetEvent getEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetEvent>() {
          @Override
          public GetEvent read(ResponseReader reader) {
            return getEventFieldMapper.map(reader);
          }
        });
        return new Data(getEvent);
      }
    }
  }

  public static class GetEvent {
    /**
     * The marshaller and Mapper address only index 0 of this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The fragment view of the same response object. The constructor rejects null for it as well
     * as for __typename.
     */
    private final @NotNull Fragments fragments;

    public GetEvent(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the same writer right after __typename, not
          // under a separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "GetEvent{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    public static class Fragments {
      final @NotNull GarrerixDayEventFragment garrerixDayEventFragment;

      public Fragments(@NotNull GarrerixDayEventFragment garrerixDayEventFragment) {
        this.garrerixDayEventFragment = Utils.checkNotNull(garrerixDayEventFragment, "garrerixDayEventFragment == null");
      }

      public @NotNull GarrerixDayEventFragment garrerixDayEventFragment() {
        return this.garrerixDayEventFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(garrerixDayEventFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        return "Fragments{garrerixDayEventFragment=" + garrerixDayEventFragment + "}";
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The single forFragment entry is the field that readFragment is given. The fragment's own
         * mapper then reads its fields from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GarrerixDayEventFragment.Mapper garrerixDayEventFragmentFieldMapper = new GarrerixDayEventFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Uses the reader that GetEvent.Mapper already used for __typename, so the fragment's
          // fields come from the same level of the response. A null result would make the
          // Fragments constructor fail.
          final GarrerixDayEventFragment garrerixDayEventFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GarrerixDayEventFragment>() {
            @Override
            public GarrerixDayEventFragment read(ResponseReader reader) {
              return garrerixDayEventFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(garrerixDayEventFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GetEvent> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public GetEvent map(ResponseReader reader) {
        // __typename is declared non-null, and a null value fails in the GetEvent constructor. The
        // same reader then goes on to the fragments mapper.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new GetEvent(__typename, fragments);
      }
    }
  }
}
