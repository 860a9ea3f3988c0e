/*
 * Wraps one GraphQL mutation as an Apollo operation that is built from an UnfollowCategoryInput,
 * either directly or through Builder, and keeps that input in Variables under the key "input".
 * composeRequestBody hands the operation to Apollo's OperationRequestBodyComposer, which takes the
 * minified document (FollowedFragment's definition included) and the variables. On the way back,
 * every parse overload funnels into SimpleOperationResponseParser. That parser reads the response
 * with the mapper chain Data.Mapper, UnfollowCategory.Mapper, Fragments.Mapper and
 * FollowedFragment.Mapper. Each marshaller mirrors its mapper and writes the same fields in the
 * same order, so parsed data can be written back out.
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
import com.garrerix.fragment.FollowedFragment;
import com.garrerix.type.UnfollowCategoryInput;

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
 * Ends a follow by its follow id; the result carries the ended follow.
 */
public final class UnfollowCategoryMutation implements Mutation<UnfollowCategoryMutation.Data, UnfollowCategoryMutation.Data, UnfollowCategoryMutation.Variables> {
  public static final String OPERATION_ID = "cf890f77e7f891f1d05219f0ffa0815d650f72a57622305e3435182b752b6b66";

  /**
   * The fragment text is appended because the document spreads ...FollowedFragment, and GraphQL
   * needs that definition in the same document; minify runs once, when the class is initialised.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation unfollowCategory($input: UnfollowCategoryInput!) {\n  unfollowCategory(input: $input) {\n    __typename\n    ...FollowedFragment\n  }\n}\n"
          + FollowedFragment.FRAGMENT_DEFINITION);

  /**
   * The returned name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "unfollowCategory";
    }
  };

  /**
   * Set once by the constructor and shared by variables() and the request-body composer, which
   * reads it through variables().
   */
  private final UnfollowCategoryMutation.Variables variables;

  /**
   * A null input fails here, so every constructed instance holds Variables with a non-null input.
   */
  public UnfollowCategoryMutation(@NotNull UnfollowCategoryInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UnfollowCategoryMutation.Variables(input);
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
   * Data is both the parsed type and the wrapped type of this operation, so the value passes
   * through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public UnfollowCategoryMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper is built on each call; it starts the chain that reads the unfollowCategory
   * field and, inside it, the FollowedFragment fields.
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

  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into an okio Buffer, which is a BufferedSource, so the source-based
    // overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    // With ScalarTypeAdapters.DEFAULT no custom scalar mappings are registered for this parse.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The flags are autoPersistQueries = false and withQueryDocument = true, going by the
    // three-argument overload's parameter names, so the full document text is sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    // Same defaults as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged, for callers that want persisted-query behaviour or to
    // omit the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Mutable helper: call input(...) before build(); it holds one value and can build repeatedly.
   */
  public static final class Builder {
    /**
     * Despite the annotation this starts out null and stays null until input(...) is called.
     */
    private @NotNull UnfollowCategoryInput input;

    Builder() {
    }

    public Builder input(@NotNull UnfollowCategoryInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails when input(...) was never called or was given null; the constructor then checks the
     * same value again.
     */
    public UnfollowCategoryMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UnfollowCategoryMutation(input);
    }
  }

  /**
   * Holds the single operation variable, both as a map for callers and as a marshaller that writes
   * it into the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull UnfollowCategoryInput input;

    /**
     * LinkedHashMap keeps insertion order for any reader of valueMap(); transient leaves it out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull UnfollowCategoryInput input) {
      this.input = input;
      // The key "input" matches the $input variable in QUERY_DOCUMENT and the variableName that
      // Data's field arguments refer to.
      this.valueMap.put("input", input);
    }

    public @NotNull UnfollowCategoryInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view is handed out, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input type's own marshaller, so its fields are written nested inside
          // the "input" object.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the parsed result: it holds the one top-level field the mutation selects.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the operation variable "input" rather
     * than to a literal value; the true flag marks the field optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("unfollowCategory", "unfollowCategory", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carried null for unfollowCategory.
     */
    final @Nullable UnfollowCategory unfollowCategory;

    public Data(@Nullable UnfollowCategory unfollowCategory) {
      this.unfollowCategory = unfollowCategory;
    }

    public @Nullable UnfollowCategory unfollowCategory() {
      return this.unfollowCategory;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the field is null the writer gets null instead of a nested marshaller, so no
          // inner marshal runs.
          writer.writeObject($responseFields[0], unfollowCategory != null ? unfollowCategory.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{unfollowCategory=" + unfollowCategory + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused on every map call.
       */
      final UnfollowCategory.Mapper unfollowCategoryFieldMapper = new UnfollowCategory.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback gets a reader positioned on the nested unfollowCategory object and
        // delegates to UnfollowCategory.Mapper.
        final UnfollowCategory unfollowCategory = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UnfollowCategory>() {
          @Override
          public UnfollowCategory read(ResponseReader reader) {
            return unfollowCategoryFieldMapper.map(reader);
          }
        });
        return new Data(unfollowCategory);
      }
    }
  }

  /**
   * The mutation's result object: its type name plus the FollowedFragment view of the same fields.
   */
  public static class UnfollowCategory {
    /**
     * The methods here read and write only entry 0; the fragment's fields are described by
     * FollowedFragment itself.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    /**
     * Both arguments are required, so a response lacking __typename fails when this object is
     * constructed.
     */
    public UnfollowCategory(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // The fragment's fields are written into the same writer after __typename, so they land
          // flat in this object, not nested under a separate key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "UnfollowCategory{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    /**
     * Wrapper for the fragments spread on unfollowCategory; it holds exactly one,
     * FollowedFragment.
     */
    public static class Fragments {
      final @NotNull FollowedFragment followedFragment;

      public Fragments(@NotNull FollowedFragment followedFragment) {
        this.followedFragment = Utils.checkNotNull(followedFragment, "followedFragment == null");
      }

      public @NotNull FollowedFragment followedFragment() {
        return this.followedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(followedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        return "Fragments{followedFragment=" + followedFragment + "}";
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FollowedFragment.Mapper followedFragmentFieldMapper = new FollowedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment is given the same reader that UnfollowCategory.Mapper used, so
          // FollowedFragment.Mapper reads its fields from the unfollowCategory object itself. A
          // null result is rejected by the Fragments constructor.
          final FollowedFragment followedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FollowedFragment>() {
            @Override
            public FollowedFragment read(ResponseReader reader) {
              return followedFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(followedFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UnfollowCategory> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UnfollowCategory map(ResponseReader reader) {
        // __typename is read first and the same reader is then passed on, the same order that
        // marshaller() writes in.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UnfollowCategory(__typename, fragments);
      }
    }
  }
}
