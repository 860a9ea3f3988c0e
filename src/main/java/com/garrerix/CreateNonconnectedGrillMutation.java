/*
 * Defines a GraphQL mutation for the Apollo runtime that sends one CreateNonconnectedGrillInput
 * and reads back an optional object whose fields come from the graphQlNonconnectedGrill fragment.
 * A caller builds the operation with the constructor or the Builder, and Variables keeps the input
 * and writes it under "input" when the request body is composed. parse passes the response to
 * SimpleOperationResponseParser. The parser drives Data.Mapper, then
 * CreateNonconnectedGrill.Mapper, then Fragments.Mapper, all reading through the same
 * ResponseReader chain. Each marshaller writes back the fields its mapper reads, using the same
 * ResponseField entries.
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
import com.garrerix.type.CreateNonconnectedGrillInput;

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
 * Adds a grill without Wi-Fi (a name and a brand); the result carries its grill id.
 */
public final class CreateNonconnectedGrillMutation implements Mutation<CreateNonconnectedGrillMutation.Data, CreateNonconnectedGrillMutation.Data, CreateNonconnectedGrillMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the body composer uses it when auto-persisted
   * queries are switched on.
   */
  public static final String OPERATION_ID = "12853f2503b12e234b5557fc49189664449cc889310a8ffa8d1a1fd593205e8b";

  /**
   * The fragment definition is appended after the operation text because the
   * ...graphQlNonconnectedGrill spread is only valid if its definition travels in the same
   * document. minify runs once, at class load.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation createNonconnectedGrill($input: CreateNonconnectedGrillInput!) {\n  createNonconnectedGrill(input: $input) {\n    __typename\n    ...graphQlNonconnectedGrill\n  }\n}\n"
          + GraphQlNonconnectedGrill.FRAGMENT_DEFINITION);

  /**
   * Name returned by name(); it matches the operation name written inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createNonconnectedGrill";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * object.
   */
  private final CreateNonconnectedGrillMutation.Variables variables;

  /**
   * A null input is rejected at once with the message "input == null", so Variables never holds
   * null.
   */
  public CreateNonconnectedGrillMutation(@NotNull CreateNonconnectedGrillInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateNonconnectedGrillMutation.Variables(input);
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
   * Data is both the raw and the wrapped result type here, so the parsed object is returned
   * unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public CreateNonconnectedGrillMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call makes a fresh Data.Mapper, which builds its own nested mappers. The parser uses it
   * to turn the response into Data.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Alternative to the constructor: set input(...), then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here. The parser reads the JSON from source and builds the Response
   * with this operation's responseFieldMapper.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Without caller-supplied adapters, custom scalars fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Default body: auto-persisted queries off (false) and the full query document included (true).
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
   * Lets the caller choose persisted-query mode and whether the document text is sent. The two
   * shorter overloads pass false and true.
   */
  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable and unsynchronized. input stays null until input(...) is called, and build() refuses
   * to go on without it.
   */
  public static final class Builder {
    private @NotNull CreateNonconnectedGrillInput input;

    Builder() {
    }

    public Builder input(@NotNull CreateNonconnectedGrillInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks input before construction, so a missing value fails here with "input == null"; the
     * constructor repeats the same check.
     */
    public CreateNonconnectedGrillMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateNonconnectedGrillMutation(input);
    }
  }

  /**
   * Carries the single operation variable in two forms: valueMap for lookups by name and
   * marshaller for writing the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull CreateNonconnectedGrillInput input;

    /**
     * Insertion-ordered map keyed by the GraphQL variable name. Because it is transient, Java
     * serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull CreateNonconnectedGrillInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull CreateNonconnectedGrillInput input() {
      return input;
    }

    /**
     * Returns a read-only view of the live map, so callers cannot add or remove variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input as a nested object under "input" and lets the input type's own marshaller
     * write its fields. The key must match $input in QUERY_DOCUMENT.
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

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field. Its argument input is bound to the variable named input,
     * and the true flag marks the field optional, so null is an allowed value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createNonconnectedGrill", "createNonconnectedGrill", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no object for this field.
     */
    final @Nullable CreateNonconnectedGrill createNonconnectedGrill;

    public Data(@Nullable CreateNonconnectedGrill createNonconnectedGrill) {
      this.createNonconnectedGrill = createNonconnectedGrill;
    }

    public @Nullable CreateNonconnectedGrill createNonconnectedGrill() {
      return this.createNonconnectedGrill;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing object is written as an explicit null rather than as a nested object, which
          // mirrors the optional field the mapper accepts.
          writer.writeObject($responseFields[0], createNonconnectedGrill != null ? createNonconnectedGrill.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{createNonconnectedGrill=" + createNonconnectedGrill + "}";
    }

    /**
     * Top of the read chain: reads the createNonconnectedGrill object and hands its nested reader
     * to the child mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for every object that mapper reads.
       */
      final CreateNonconnectedGrill.Mapper createNonconnectedGrillFieldMapper = new CreateNonconnectedGrill.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The child mapper runs only inside the ObjectReader callback, with a reader positioned on
        // the nested object.
        final CreateNonconnectedGrill createNonconnectedGrill = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateNonconnectedGrill>() {
          @Override
          public CreateNonconnectedGrill read(ResponseReader reader) {
            return createNonconnectedGrillFieldMapper.map(reader);
          }
        });
        return new Data(createNonconnectedGrill);
      }
    }
  }

  /**
   * Holds the returned object's typename plus the fields gathered through the fragment. The
   * constructor requires both to be non-null.
   */
  public static class CreateNonconnectedGrill {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Read from $responseFields[0]; the constructor throws if the response leaves it null.
     */
    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    public CreateNonconnectedGrill(@NotNull String __typename, @NotNull Fragments fragments) {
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
     * Writes __typename first, then lets the fragment write its own fields into the same writer,
     * so the output is one flat object rather than a nested one.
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
      return "CreateNonconnectedGrill{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    /**
     * Wraps the fragment model. The constructor throws on null, so a response whose fragment
     * cannot be read fails here.
     */
    public static class Fragments {
      final @NotNull GraphQlNonconnectedGrill graphQlNonconnectedGrill;

      public Fragments(@NotNull GraphQlNonconnectedGrill graphQlNonconnectedGrill) {
        this.graphQlNonconnectedGrill = Utils.checkNotNull(graphQlNonconnectedGrill, "graphQlNonconnectedGrill == null");
      }

      public @NotNull GraphQlNonconnectedGrill graphQlNonconnectedGrill() {
        return this.graphQlNonconnectedGrill;
      }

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

      /**
       * Reads the fragment's fields from the same object as the parent, through a fragment entry
       * keyed by __typename.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GraphQlNonconnectedGrill.Mapper graphQlNonconnectedGrillFieldMapper = new GraphQlNonconnectedGrill.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment passes the current object to graphQlNonconnectedGrillFieldMapper, which
          // builds the fragment model from fields of that same object.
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

    /**
     * Reads __typename, then reuses the same reader for the fragment fields. The fragments mapper
     * is created once per instance.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateNonconnectedGrill> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CreateNonconnectedGrill map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // There is no field lookup here: the fragment mapper reads from the current object, not
        // from a child field.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CreateNonconnectedGrill(__typename, fragments);
      }
    }
  }
}
