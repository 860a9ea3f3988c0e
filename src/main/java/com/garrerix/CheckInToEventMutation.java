/*
 * Describes the checkInToEvent GraphQL mutation to the Apollo runtime: the identifier and query
 * text it sends, the single required eventId variable, and the mappers that turn the answer into
 * objects. A caller builds it through the constructor or the Builder, and both refuse a null
 * eventId. The runtime asks composeRequestBody for the request, which writes the variables through
 * Variables.marshaller. It then hands the reply to parse, which walks Data.Mapper and then
 * CheckInToEvent.Mapper. The answer is a nullable checkInToEvent object holding its __typename and
 * a nullable id, and the marshallers on Data and CheckInToEvent write such objects back out field
 * by field.
 */
package com.garrerix;

import com.apollographql.apollo.api.Mutation;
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
 * Checks the signed-in user in to a Garrerix Day event; the answer is the event's id.
 */
public final class CheckInToEventMutation implements Mutation<CheckInToEventMutation.Data, CheckInToEventMutation.Data, CheckInToEventMutation.Variables> {
  /**
   * Reported by operationId() and used by the body composer when persisted queries are requested.
   */
  public static final String OPERATION_ID = "a6ef54c68cd856fb7080a43927b3eea62e603b17c2bbd400085409870f3ae1c2";

  /**
   * Minified once when the class loads. The $eventId variable is typed ID!, so a request without
   * it is invalid GraphQL, and the selection asks only for the event's __typename and id.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation checkInToEvent($eventId: ID!) {\n  checkInToEvent(eventId: $eventId) {\n    __typename\n    id\n  }\n}");

  /**
   * A single shared name object whose string matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "checkInToEvent";
    }
  };

  /**
   * Built once in the constructor and never replaced, so an operation instance always sends the
   * same eventId.
   */
  private final CheckInToEventMutation.Variables variables;

  public CheckInToEventMutation(@NotNull String eventId) {
    // Fails with the message "eventId == null" before any Variables object exists.
    Utils.checkNotNull(eventId, "eventId == null");
    variables = new CheckInToEventMutation.Variables(eventId);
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
  public CheckInToEventMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; that mapper keeps its nested CheckInToEvent.Mapper for
   * its own lifetime.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here. The ByteString ones first copy the bytes into an okio Buffer,
   * and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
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
   * The fixed flags mean no persisted-query mode (false) and the full query text in the body
   * (true).
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags instead of the defaults used by the two overloads above.
   */
  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * eventId starts out null and the setter accepts any value, so a missing value is caught only
   * when build() runs.
   */
  public static final class Builder {
    private @NotNull String eventId;

    Builder() {
    }

    public Builder eventId(@NotNull String eventId) {
      this.eventId = eventId;
      return this;
    }

    public CheckInToEventMutation build() {
      // Runs the same check with the same message as the constructor, before the mutation object
      // is created.
      Utils.checkNotNull(eventId, "eventId == null");
      return new CheckInToEventMutation(eventId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String eventId;

    /**
     * Insertion-ordered and marked transient, so Java serialization of Variables leaves it out;
     * valueMap() hands out a read-only view of it, not a copy.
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
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the key eventId, the name the document's $eventId variable expects.
          writer.writeString("eventId", eventId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map binds the field's eventId argument to the variable named eventId. The true
     * flag marks the field optional, which is why Data accepts a null checkInToEvent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("checkInToEvent", "checkInToEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("eventId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "eventId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CheckInToEvent checkInToEvent;

    public Data(@Nullable CheckInToEvent checkInToEvent) {
      this.checkInToEvent = checkInToEvent;
    }

    public @Nullable CheckInToEvent checkInToEvent() {
      return this.checkInToEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null checkInToEvent is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], checkInToEvent != null ? checkInToEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{checkInToEvent=" + checkInToEvent + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CheckInToEvent.Mapper checkInToEventFieldMapper = new CheckInToEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The field's object goes to the one CheckInToEvent.Mapper held by this mapper, so
        // repeated map calls reuse it.
        final CheckInToEvent checkInToEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CheckInToEvent>() {
          @Override
          public CheckInToEvent read(ResponseReader reader) {
            return checkInToEventFieldMapper.map(reader);
          }
        });
        return new Data(checkInToEvent);
      }
    }
  }

  public static class CheckInToEvent {
    /**
     * __typename is required (false) and id is optional (true), matching the non-null and nullable
     * fields below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    public CheckInToEvent(@NotNull String __typename, @Nullable String id) {
      // An answer lacking __typename makes construction throw, while a missing id simply stays
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      return "CheckInToEvent{" + "__typename=" + __typename + ", " + "id=" + id + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<CheckInToEvent> {
      @Override
      public CheckInToEvent map(ResponseReader reader) {
        // Reads the two fields in the order of $responseFields, the same order in which the
        // marshaller writes them.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        return new CheckInToEvent(__typename, id);
      }
    }
  }
}
