/*
 * Builds a GraphQL query that sends one RefreshShopJwtInput as the variable $input and reads back
 * an optional getShopJwtRefresh object holding __typename, customerId and jwt. A query is made
 * either by the constructor or by Builder, and both reject a null input before Variables is
 * created, so every built query carries a non-null input. To send it, the query hands itself to
 * OperationRequestBodyComposer, which builds the body from it. Each parse overload ends in
 * SimpleOperationResponseParser, which maps the JSON with Data.Mapper, and that mapper hands the
 * nested object to GetShopJwtRefresh.Mapper.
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
import com.garrerix.type.RefreshShopJwtInput;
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
 * Exchanges a shop JWT for a fresh one; the answer carries the new jwt and the shop customer id.
 */
public final class GetShopJwtRefreshQuery implements Query<GetShopJwtRefreshQuery.Data, GetShopJwtRefreshQuery.Data, GetShopJwtRefreshQuery.Variables> {
  /**
   * Returned as-is by operationId(); nothing in this class computes it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "5c485af4e1ad4abfa9d4a31e40d7ae2f016e29ea253a6f48a21f104b865a3fdc";

  /**
   * Minified once at class load. The selection asks for __typename beside customerId and jwt so
   * the mapper can fill the non-null __typename field. The operation name inside this text is
   * repeated by OPERATION_NAME.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query getShopJwtRefresh($input: RefreshShopJwtInput!) {\n  getShopJwtRefresh(input: $input) {\n    __typename\n    customerId\n    jwt\n  }\n}");

  /**
   * Reported by name(); it repeats the operation name written in QUERY_DOCUMENT, so renaming one
   * means renaming the other.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getShopJwtRefresh";
    }
  };

  private final GetShopJwtRefreshQuery.Variables variables;

  /**
   * Rejects null before Variables is built, so Variables and its value map never hold a null
   * input.
   */
  public GetShopJwtRefreshQuery(@NotNull RefreshShopJwtInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new GetShopJwtRefreshQuery.Variables(input);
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
  public GetShopJwtRefreshQuery.Variables variables() {
    return variables;
  }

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

  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the parsing.
    // The two overloads without adapters reach the same path with ScalarTypeAdapters.DEFAULT.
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

  /**
   * Mutable holder whose input stays null until input() is called. build() checks it, so calling
   * build() before input() fails in Utils.checkNotNull instead of creating a query.
   */
  public static final class Builder {
    private @NotNull RefreshShopJwtInput input;

    Builder() {
    }

    public Builder input(@NotNull RefreshShopJwtInput input) {
      this.input = input;
      return this;
    }

    public GetShopJwtRefreshQuery build() {
      Utils.checkNotNull(input, "input == null");
      return new GetShopJwtRefreshQuery(input);
    }
  }

  /**
   * Holds the single variable twice: as the typed field that marshaller writes and as the "input"
   * entry of valueMap. The map is transient, so Java serialization leaves it out. valueMap returns
   * a read-only view over it.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull RefreshShopJwtInput input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull RefreshShopJwtInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull RefreshShopJwtInput input() {
      return input;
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
          // Writes the input as a nested object under the key "input", matching $input in
          // QUERY_DOCUMENT; the fields inside come from RefreshShopJwtInput's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map records that the field's input argument comes from the variable named
     * input, as {input: {kind: Variable, variableName: input}}. The true flag marks the object
     * optional, so a null result maps to a Data with a null child rather than failing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getShopJwtRefresh", "getShopJwtRefresh", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetShopJwtRefresh getShopJwtRefresh;

    public Data(@Nullable GetShopJwtRefresh getShopJwtRefresh) {
      this.getShopJwtRefresh = getShopJwtRefresh;
    }

    public @Nullable GetShopJwtRefresh getShopJwtRefresh() {
      return this.getShopJwtRefresh;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child writes a null object, the mirror of Mapper reading a null field.
          writer.writeObject($responseFields[0], getShopJwtRefresh != null ? getShopJwtRefresh.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{getShopJwtRefresh=" + getShopJwtRefresh + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every object it reads.
       */
      final GetShopJwtRefresh.Mapper getShopJwtRefreshFieldMapper = new GetShopJwtRefresh.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object's fields are read through the reader passed into read, not through the
        // outer reader.
        final GetShopJwtRefresh getShopJwtRefresh = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetShopJwtRefresh>() {
          @Override
          public GetShopJwtRefresh read(ResponseReader reader) {
            return getShopJwtRefreshFieldMapper.map(reader);
          }
        });
        return new Data(getShopJwtRefresh);
      }
    }
  }

  public static class GetShopJwtRefresh {
    /**
     * __typename is marked required (false), while customerId and jwt are optional (true), so
     * either of those may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerId", "customerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("jwt", "jwt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String customerId;

    final @Nullable String jwt;

    public GetShopJwtRefresh(@NotNull String __typename, @Nullable String customerId, @Nullable String jwt) {
      // Only __typename is checked; a missing customerId or jwt is kept as null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.customerId = customerId;
      this.jwt = jwt;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String customerId() {
      return this.customerId;
    }

    public @Nullable String jwt() {
      return this.jwt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in the same order as $responseFields, index for index.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], customerId);
          writer.writeString($responseFields[2], jwt);
        }
      };
    }

    @Override
    public String toString() {
      return "GetShopJwtRefresh{" + "__typename=" + __typename + ", " + "customerId=" + customerId + ", " + "jwt=" + jwt + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<GetShopJwtRefresh> {
      @Override
      public GetShopJwtRefresh map(ResponseReader reader) {
        // Reads by the descriptors at indexes 0 to 2. A null __typename is not caught here but by
        // the constructor's check, so no partly built object is returned.
        final String __typename = reader.readString($responseFields[0]);
        final String customerId = reader.readString($responseFields[1]);
        final String jwt = reader.readString($responseFields[2]);
        return new GetShopJwtRefresh(__typename, customerId, jwt);
      }
    }
  }
}
