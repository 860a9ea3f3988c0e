/*
 * Sends a mutation that creates a cart from its input and reads back the cart's link. The
 * constructor or the Builder wraps the input in Variables, which the request body composer writes
 * under the name "input" next to QUERY_DOCUMENT. When the reply arrives, parse hands the bytes to
 * the response parser. Data.Mapper reads the nullable createHomeDepotCart object, and
 * CreateHomeDepotCart.Mapper reads its __typename and cartLink strings from it. The marshallers
 * write a Data back out through the same fields.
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
import com.garrerix.type.CreateHomeDepotCartInput;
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
 * Creates a Home Depot cart from the chosen pellet products; the answer carries the link that opens the cart.
 */
public final class CreateHomeDepotCartMutation implements Mutation<CreateHomeDepotCartMutation.Data, CreateHomeDepotCartMutation.Data, CreateHomeDepotCartMutation.Variables> {
  /**
   * Fixed identifier returned by operationId() and passed to the request body composer; it is not
   * derived from QUERY_DOCUMENT anywhere in this class.
   */
  public static final String OPERATION_ID = "8aff9632f9914b0fd629750464f5eb38bb38e73d2d37623c4e9cbc4c07764a6c";

  /**
   * No fragments are spread, so the document is just the mutation text, minified once at class
   * load.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation createHomeDepotCart($input: CreateHomeDepotCartInput!) {\n  createHomeDepotCart(input: $input) {\n    __typename\n    cartLink\n  }\n}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createHomeDepotCart";
    }
  };

  private final CreateHomeDepotCartMutation.Variables variables;

  public CreateHomeDepotCartMutation(@NotNull CreateHomeDepotCartInput input) {
    // A null input is rejected here, so every Variables instance holds a real input.
    Utils.checkNotNull(input, "input == null");
    variables = new CreateHomeDepotCartMutation.Variables(input);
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
  public CreateHomeDepotCartMutation.Variables variables() {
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
    // Every overload ends here; the parser runs Data.Mapper over the reply's data object and also
    // collects any errors into the Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the source-based overload can parse them.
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
    // Defaults: no automatic persisted query flag (false), and the full query text is sent (true).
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
   * build() applies the same null check as the constructor, so building without calling input()
   * fails immediately.
   */
  public static final class Builder {
    private @NotNull CreateHomeDepotCartInput input;

    Builder() {
    }

    public Builder input(@NotNull CreateHomeDepotCartInput input) {
      this.input = input;
      return this;
    }

    public CreateHomeDepotCartMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateHomeDepotCartMutation(input);
    }
  }

  /**
   * The single argument is kept as a field for marshalling and in valueMap for lookup by name.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull CreateHomeDepotCartInput input;

    /**
     * Transient and insertion-ordered; callers get only an unmodifiable view of it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull CreateHomeDepotCartInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull CreateHomeDepotCartInput input() {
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
          // The key "input" has to match the $input variable declared in QUERY_DOCUMENT; the input
          // type writes its own fields.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * createHomeDepotCart is read with its input argument bound to the variable named input and is
     * marked nullable (true), so a null reply object is valid.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createHomeDepotCart", "createHomeDepotCart", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateHomeDepotCart createHomeDepotCart;

    public Data(@Nullable CreateHomeDepotCart createHomeDepotCart) {
      this.createHomeDepotCart = createHomeDepotCart;
    }

    public @Nullable CreateHomeDepotCart createHomeDepotCart() {
      return this.createHomeDepotCart;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when there is no cart instead of calling a marshaller on null.
          writer.writeObject($responseFields[0], createHomeDepotCart != null ? createHomeDepotCart.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{createHomeDepotCart=" + createHomeDepotCart + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateHomeDepotCart.Mapper createHomeDepotCartFieldMapper = new CreateHomeDepotCart.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For a reply such as {"createHomeDepotCart": null}, the result is a Data whose
        // createHomeDepotCart() returns null.
        final CreateHomeDepotCart createHomeDepotCart = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateHomeDepotCart>() {
          @Override
          public CreateHomeDepotCart read(ResponseReader reader) {
            return createHomeDepotCartFieldMapper.map(reader);
          }
        });
        return new Data(createHomeDepotCart);
      }
    }
  }

  public static class CreateHomeDepotCart {
    /**
     * Index 0 is the required __typename (nullable false), and index 1 is the optional cartLink
     * (nullable true). The mapper and the marshaller both refer to fields by these positions, so
     * reordering the array means changing both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cartLink", "cartLink", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String cartLink;

    public CreateHomeDepotCart(@NotNull String __typename, @Nullable String cartLink) {
      // Only __typename is checked; a missing typename fails construction, but cartLink may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stored as given. A null means the reply carried no link, so callers of cartLink() must
      // handle that case.
      this.cartLink = cartLink;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String cartLink() {
      return this.cartLink;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null cartLink is written as null, which the nullable field description allows.
          writer.writeString($responseFields[1], cartLink);
        }
      };
    }

    @Override
    public String toString() {
      return "CreateHomeDepotCart{" + "__typename=" + __typename + ", " + "cartLink=" + cartLink + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<CreateHomeDepotCart> {
      @Override
      public CreateHomeDepotCart map(ResponseReader reader) {
        // For the object {"__typename":"T","cartLink":null}, this yields __typename "T" and
        // cartLink null, and the constructor accepts both.
        final String __typename = reader.readString($responseFields[0]);
        final String cartLink = reader.readString($responseFields[1]);
        return new CreateHomeDepotCart(__typename, cartLink);
      }
    }
  }
}
