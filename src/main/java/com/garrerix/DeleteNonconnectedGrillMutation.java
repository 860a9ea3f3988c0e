/*
 * Builds the deleteNonconnectedGrill GraphQL mutation request and maps its JSON reply into typed
 * objects. A required DeleteNonconnectedGrillInput is kept in Variables, and its marshaller writes
 * that input as $input when OperationRequestBodyComposer assembles the body around QUERY_DOCUMENT
 * and OPERATION_ID. Each parse overload ends in SimpleOperationResponseParser. The parser descends
 * from Data.Mapper to DeleteNonconnectedGrill.Mapper, then to Fragments.Mapper and the
 * GraphQlNonconnectedGrill mapper. Each result class has a marshaller that writes its values back
 * out along the same path, with __typename ahead of the fragment fields.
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
import com.garrerix.fragment.GraphQlNonconnectedGrill;
import com.garrerix.type.DeleteNonconnectedGrillInput;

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
 * Removes a grill without Wi-Fi by its grill id; the result carries that grill id.
 */
public final class DeleteNonconnectedGrillMutation implements Mutation<DeleteNonconnectedGrillMutation.Data, DeleteNonconnectedGrillMutation.Data, DeleteNonconnectedGrillMutation.Variables> {
  /**
   * Handed back by operationId() and passed to the request composer together with the document and
   * variables.
   */
  public static final String OPERATION_ID = "bf9b839d135762a1f24f6df95be88d9be9088c464404bb9e73ae51f8a6bf3292";

  /**
   * The selection uses ...graphQlNonconnectedGrill, so that fragment's definition is concatenated
   * after the operation. A document that spreads an undefined fragment would not be valid GraphQL.
   * The joined text is compacted once, at class initialisation.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation deleteNonconnectedGrill($input: DeleteNonconnectedGrillInput!) {\n  deleteNonconnectedGrill(input: $input) {\n    __typename\n    ...graphQlNonconnectedGrill\n  }\n}\n"
          + GraphQlNonconnectedGrill.FRAGMENT_DEFINITION);

  /**
   * Returned by name(). It must agree with the operation name written inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "deleteNonconnectedGrill";
    }
  };

  /**
   * Assigned only in the constructor, so the input sent with every request from this instance
   * stays the same.
   */
  private final DeleteNonconnectedGrillMutation.Variables variables;

  /**
   * The null check runs before Variables is created, so a mutation object never exists without an
   * input.
   */
  public DeleteNonconnectedGrillMutation(@NotNull DeleteNonconnectedGrillInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteNonconnectedGrillMutation.Variables(input);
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
   * Raw and wrapped data are the same Data type here, so nothing is converted.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public DeleteNonconnectedGrillMutation.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper per call. Its only state is the child mapper it creates, so nothing carries
   * over between replies.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The builder path. Unlike the constructor, it defers the null check on input until build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The single real parsing step that the other overloads delegate to. The given adapters decode
   * any custom scalar values while Data.Mapper builds the result.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so they can be read through the BufferedSource overload.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when no adapters are supplied.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Goes through the ByteString overload with default adapters, which copies into a Buffer and
   * then parses the source.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes false for automatic persisted queries and true for including the query document; only
   * the adapters come from the caller.
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Uses the same two flags as above, plus the default scalar adapters.
   */
  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The caller controls both flags. Passing false for withQueryDocument leaves the document text
   * out of the composed body.
   */
  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable and unchecked until build(). Calling input(null) is accepted here and only rejected
   * later.
   */
  public static final class Builder {
    private @NotNull DeleteNonconnectedGrillInput input;

    Builder() {
    }

    public Builder input(@NotNull DeleteNonconnectedGrillInput input) {
      this.input = input;
      return this;
    }

    /**
     * An unset or null input fails at checkNotNull here. The constructor then checks it again on
     * the normal path.
     */
    public DeleteNonconnectedGrillMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteNonconnectedGrillMutation(input);
    }
  }

  /**
   * Exposes the one $input variable both as a key-value map and as a marshaller for the JSON
   * request body.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull DeleteNonconnectedGrillInput input;

    /**
     * Insertion-ordered map kept out of Java serialization. Its single key input lines up with
     * $input in the document and with the variableName used by Data.$responseFields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Fills valueMap immediately, so valueMap() and marshaller() always report the same input.
     */
    Variables(@NotNull DeleteNonconnectedGrillInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull DeleteNonconnectedGrillInput input() {
      return input;
    }

    /**
     * Returns an unmodifiable view. The view cannot change the map, but it exposes the same input
     * instance rather than a copy.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input under the key input as a nested JSON object, using the marshaller of the
     * input type for its fields.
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
   * Top-level result with a single nullable deleteNonconnectedGrill field.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares deleteNonconnectedGrill with its input argument taken from the variable input
     * instead of a fixed value. The true flag marks the field as optional, matching the nullable
     * Java field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteNonconnectedGrill", "deleteNonconnectedGrill", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable DeleteNonconnectedGrill deleteNonconnectedGrill;

    public Data(@Nullable DeleteNonconnectedGrill deleteNonconnectedGrill) {
      this.deleteNonconnectedGrill = deleteNonconnectedGrill;
    }

    public @Nullable DeleteNonconnectedGrill deleteNonconnectedGrill() {
      return this.deleteNonconnectedGrill;
    }

    /**
     * When deleteNonconnectedGrill is null, an explicit null is written for the field instead of
     * skipping it.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], deleteNonconnectedGrill != null ? deleteNonconnectedGrill.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{deleteNonconnectedGrill=" + deleteNonconnectedGrill + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final DeleteNonconnectedGrill.Mapper deleteNonconnectedGrillFieldMapper = new DeleteNonconnectedGrill.Mapper();

      /**
       * readObject descends into the deleteNonconnectedGrill object and applies the child mapper
       * to it. A null field in the reply yields a Data holding null.
       */
      @Override
      public Data map(ResponseReader reader) {
        final DeleteNonconnectedGrill deleteNonconnectedGrill = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteNonconnectedGrill>() {
          @Override
          public DeleteNonconnectedGrill read(ResponseReader reader) {
            return deleteNonconnectedGrillFieldMapper.map(reader);
          }
        });
        return new Data(deleteNonconnectedGrill);
      }
    }
  }

  /**
   * Body of the deleteNonconnectedGrill result: the __typename string and the fragment data
   * grouped in Fragments.
   */
  public static class DeleteNonconnectedGrill {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    /**
     * Both arguments are mandatory, so a reply lacking __typename or the fragment fails during
     * mapping instead of building a half-filled object.
     */
    public DeleteNonconnectedGrill(@NotNull String __typename, @NotNull Fragments fragments) {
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
     * Order matters for symmetry with Mapper: __typename is written first, then the fragment
     * fields go into the same writer at the same level.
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
      return "DeleteNonconnectedGrill{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    /**
     * Holds the graphQlNonconnectedGrill fragment, read from the same JSON object that carries
     * __typename.
     */
    public static class Fragments {
      final @NotNull GraphQlNonconnectedGrill graphQlNonconnectedGrill;

      public Fragments(@NotNull GraphQlNonconnectedGrill graphQlNonconnectedGrill) {
        this.graphQlNonconnectedGrill = Utils.checkNotNull(graphQlNonconnectedGrill, "graphQlNonconnectedGrill == null");
      }

      public @NotNull GraphQlNonconnectedGrill graphQlNonconnectedGrill() {
        return this.graphQlNonconnectedGrill;
      }

      /**
       * writeFragment merges the fragment's fields into the object being written rather than
       * creating a nested key.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(graphQlNonconnectedGrill.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        return "Fragments{graphQlNonconnectedGrill=" + graphQlNonconnectedGrill + "}";
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Keyed on __typename with no conditions attached, so no type condition restricts reading
         * the fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GraphQlNonconnectedGrill.Mapper graphQlNonconnectedGrillFieldMapper = new GraphQlNonconnectedGrill.Mapper();

        /**
         * Reads the GraphQlNonconnectedGrill fields from the reader's current object. The result
         * must be non-null to pass the Fragments constructor check.
         */
        @Override
        public Fragments map(ResponseReader reader) {
          final GraphQlNonconnectedGrill graphQlNonconnectedGrill = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GraphQlNonconnectedGrill>() {
            @Override
            public GraphQlNonconnectedGrill read(ResponseReader reader) {
              return graphQlNonconnectedGrillFieldMapper.map(reader);
            }
          });
          return new Fragments(graphQlNonconnectedGrill);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteNonconnectedGrill> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      /**
       * __typename is read before the fragment, and both reads use the same reader, so the
       * fragment fields are taken from the same object, not a child.
       */
      @Override
      public DeleteNonconnectedGrill map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new DeleteNonconnectedGrill(__typename, fragments);
      }
    }
  }
}
