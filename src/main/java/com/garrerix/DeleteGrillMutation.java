/*
 * Builds the deleteGrill GraphQL mutation request and turns its JSON reply into typed objects. A
 * required DeleteGrillInput is held in Variables, whose marshaller writes it as the $input
 * variable when OperationRequestBodyComposer builds the body from QUERY_DOCUMENT and OPERATION_ID.
 * On the way back, every parse overload ends in SimpleOperationResponseParser. The parser walks
 * the reply with Data.Mapper, then DeleteGrill.Mapper, then Fragments.Mapper and finally the
 * GraphQlGrill fragment mapper. The marshallers run the same chain in reverse to write the objects
 * out again, and the result classes keep their values in final fields.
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
import com.garrerix.fragment.GraphQlGrill;
import com.garrerix.type.DeleteGrillInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Deletes a connected grill by id; the result carries the deleted grill as graphQlGrill.
 */
public final class DeleteGrillMutation implements Mutation<DeleteGrillMutation.Data, DeleteGrillMutation.Data, DeleteGrillMutation.Variables> {
  /**
   * Returned unchanged by operationId() and handed to the request composer along with the rest of
   * the operation.
   */
  public static final String OPERATION_ID = "ef10e2bf09316f29b6eb82085f18aded19108747919020ed660059a0dcaa70db";

  /**
   * The selection spreads ...graphQlGrill, so the fragment's own definition text is appended.
   * Without it, the document would name a fragment it never defines. The joined text is compacted
   * once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation deleteGrill($input: DeleteGrillInput!) {\n  deleteGrill(input: $input) {\n    __typename\n    ...graphQlGrill\n  }\n}\n"
          + GraphQlGrill.FRAGMENT_DEFINITION);

  /**
   * Reported by name(). The string matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "deleteGrill";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request composed from this instance
   * sends the same input.
   */
  private final DeleteGrillMutation.Variables variables;

  /**
   * Rejects a null input at construction through Utils.checkNotNull, so variables is never built
   * around a missing input.
   */
  public DeleteGrillMutation(@NotNull DeleteGrillInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteGrillMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped result type, so the data passes through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public DeleteGrillMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. The mapper holds only its child mapper and keeps no
   * per-response state.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * An alternative to the constructor. The input is checked only when build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends up here. The parser reads the reply with the mapper from
   * responseFieldMapper(), using the given adapters for custom scalars.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload above can read them.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars get only the default adapters.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Chains through the ByteString overload with default adapters, then the Buffer copy, then the
   * source parser.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixes automatic persisted queries off and the full query document included; only the scalar
   * adapters vary.
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Uses the same defaults as the overload above, with ScalarTypeAdapters.DEFAULT as the adapters.
   */
  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller set both flags. With withQueryDocument false, the body is composed without the
   * document text.
   */
  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * A mutable builder. input may be set to null or left unset, and the problem surfaces only in
   * build().
   */
  public static final class Builder {
    private @NotNull DeleteGrillInput input;

    Builder() {
    }

    public Builder input(@NotNull DeleteGrillInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails through checkNotNull when input was never set, before the constructor repeats the same
     * check.
     */
    public DeleteGrillMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteGrillMutation(input);
    }
  }

  /**
   * Holds the single $input variable two ways: as a map for lookups and as a marshaller that
   * writes the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull DeleteGrillInput input;

    /**
     * Transient and insertion-ordered. It is filled once in the constructor with one entry under
     * the key input, which matches the variable name used by the document and by
     * Data.$responseFields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull DeleteGrillInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull DeleteGrillInput input() {
      return input;
    }

    /**
     * Callers get a read-only view, so the entry cannot be replaced through it. The input object
     * itself is the same instance held in the field.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes input as a nested object under the key input, delegating its fields to the input
     * type's own marshaller.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Top-level result holding the one nullable deleteGrill field.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the deleteGrill field. Its input argument is bound to the variable named input
     * rather than a literal value. The true flag marks the field optional, which is why
     * deleteGrill may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteGrill", "deleteGrill", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable DeleteGrill deleteGrill;

    public Data(@Nullable DeleteGrill deleteGrill) {
      this.deleteGrill = deleteGrill;
    }

    public @Nullable DeleteGrill deleteGrill() {
      return this.deleteGrill;
    }

    /**
     * Writes deleteGrill through its own marshaller, or writes an explicit null when the field is
     * absent.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], deleteGrill != null ? deleteGrill.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{deleteGrill=" + deleteGrill + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DeleteGrill.Mapper deleteGrillFieldMapper = new DeleteGrill.Mapper();

      /**
       * Reads deleteGrill as a nested object and passes that object's reader to
       * DeleteGrill.Mapper. When the reply holds null there, Data is built with null.
       */
      @Override
      public Data map(ResponseReader reader) {
        final DeleteGrill deleteGrill = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteGrill>() {
          @Override
          public DeleteGrill read(ResponseReader reader) {
            return deleteGrillFieldMapper.map(reader);
          }
        });
        return new Data(deleteGrill);
      }
    }
  }

  /**
   * Payload of deleteGrill: the __typename plus the grill fields grouped under Fragments.
   */
  public static class DeleteGrill {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    /**
     * Both values are required, so a reply missing __typename or the fragment data fails here
     * instead of yielding a partial object.
     */
    public DeleteGrill(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets Fragments write the grill fields into the same writer.
     * The fields therefore sit beside __typename in one object, mirroring how Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "DeleteGrill{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    /**
     * Wraps the graphQlGrill fragment, whose fields are read from the same JSON object as
     * __typename.
     */
    public static class Fragments {
      final @NotNull GraphQlGrill graphQlGrill;

      public Fragments(@NotNull GraphQlGrill graphQlGrill) {
        this.graphQlGrill = Utils.checkNotNull(graphQlGrill, "graphQlGrill == null");
      }

      public @NotNull GraphQlGrill graphQlGrill() {
        return this.graphQlGrill;
      }

      /**
       * writeFragment adds the fragment's fields to the current object rather than nesting them
       * under a new key.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(graphQlGrill.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        return "Fragments{graphQlGrill=" + graphQlGrill + "}";
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is keyed on __typename with an empty condition list, so no type condition
         * limits which objects it is read from.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GraphQlGrill.Mapper graphQlGrillFieldMapper = new GraphQlGrill.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the GraphQlGrill fields from the current object. The Fragments constructor then
          // insists the result is non-null.
          final GraphQlGrill graphQlGrill = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GraphQlGrill>() {
            @Override
            public GraphQlGrill read(ResponseReader reader) {
              return graphQlGrillFieldMapper.map(reader);
            }
          });
          return new Fragments(graphQlGrill);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteGrill> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public DeleteGrill map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new DeleteGrill(__typename, fragments);
      }
    }
  }
}
