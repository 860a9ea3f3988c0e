/*
 * Defines a GraphQL mutation for the Apollo runtime that sends one CreateReviewInput and reads
 * back an optional object with a required __typename and a required id string. Construction goes
 * through the constructor or the Builder, and Variables keeps the input and writes it as the
 * "input" object when the request body is composed. parse hands the response to
 * SimpleOperationResponseParser, which runs Data.Mapper and then CreateReview.Mapper. The
 * marshallers write the same fields back at the same ResponseField indexes.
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
import com.garrerix.type.CreateReviewInput;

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
 * Sends the user's rating and review of a recipe, with the device's fingerprint; the result carries the review id.
 */
public final class CreateReviewMutation implements Mutation<CreateReviewMutation.Data, CreateReviewMutation.Data, CreateReviewMutation.Variables> {
  /**
   * Constant returned by operationId(); the body composer uses it when auto-persisted queries are
   * enabled.
   */
  public static final String OPERATION_ID = "5bdafe04edb09cf724bd93a21c5e3e2ac333456a8cdc82a2e6fc3fa2c82ba9da";

  /**
   * No fragments are spread here, so the operation text alone is the complete document. It is
   * minified once, at class load.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation createReview($input: CreateReviewInput!) {\n  createReview(input: $input) {\n    __typename\n    id\n  }\n}\n");

  /**
   * Returned by name(); it matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createReview";
    }
  };

  private final CreateReviewMutation.Variables variables;

  /**
   * Throws with "input == null" before Variables is built, so the stored input is never null.
   */
  public CreateReviewMutation(@NotNull CreateReviewInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateReviewMutation.Variables(input);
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
   * Data serves as both raw and wrapped type, so the object is returned unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public CreateReviewMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a new Data.Mapper holding its own CreateReview.Mapper.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Builder route: input(...) followed by build(), which rejects a missing input.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload funnels into this call, which maps the JSON from source through
   * responseFieldMapper into a Response.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer for the BufferedSource overload.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller gives none.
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
   * Body with auto-persisted queries off and the document text sent.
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
   * Caller picks persisted-query mode and document inclusion; the shorter overloads pass false and
   * true.
   */
  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Plain mutable holder with no synchronization; input is null until input(...) sets it.
   */
  public static final class Builder {
    private @NotNull CreateReviewInput input;

    Builder() {
    }

    public Builder input(@NotNull CreateReviewInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks input first so a missing value fails with "input == null"; the constructor checks
     * again.
     */
    public CreateReviewMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateReviewMutation(input);
    }
  }

  /**
   * Holds the single variable as a name-to-value map and as a marshaller for the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull CreateReviewInput input;

    /**
     * Insertion-ordered and transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull CreateReviewInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull CreateReviewInput input() {
      return input;
    }

    /**
     * Gives callers a read-only view of the live map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input as a nested object under "input", matching $input in the document, with the
     * input type's marshaller supplying its fields.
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
     * One optional field (the true flag), createReview, whose input argument is bound to the
     * variable named input.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createReview", "createReview", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no createReview object.
     */
    final @Nullable CreateReview createReview;

    public Data(@Nullable CreateReview createReview) {
      this.createReview = createReview;
    }

    public @Nullable CreateReview createReview() {
      return this.createReview;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null for a missing object, otherwise the object's two string
          // fields.
          writer.writeObject($responseFields[0], createReview != null ? createReview.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{createReview=" + createReview + "}";
    }

    /**
     * Reads the createReview object and passes the nested reader to CreateReview.Mapper, which is
     * built once and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateReview.Mapper createReviewFieldMapper = new CreateReview.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final CreateReview createReview = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateReview>() {
          @Override
          public CreateReview read(ResponseReader reader) {
            return createReviewFieldMapper.map(reader);
          }
        });
        return new Data(createReview);
      }
    }
  }

  /**
   * Result object with two required strings; the constructor throws if either is null.
   */
  public static class CreateReview {
    /**
     * Index 0 is __typename and index 1 is id, both non-optional (the false flag). The mapper and
     * the marshaller address them by these indexes, so reordering the array swaps which value
     * lands in which field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    /**
     * A null __typename or id from the response makes construction throw with the matching
     * message.
     */
    public CreateReview(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    /**
     * Writes __typename and then id, in the same index order the mapper reads them.
     */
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
      return "CreateReview{__typename=" + __typename + ", id=" + id + "}";
    }

    /**
     * Has no child mappers: both fields are plain strings read straight from the current object.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateReview> {
      @Override
      public CreateReview map(ResponseReader reader) {
        // A null read here makes the constructor below throw "__typename == null".
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        return new CreateReview(__typename, id);
      }
    }
  }
}
