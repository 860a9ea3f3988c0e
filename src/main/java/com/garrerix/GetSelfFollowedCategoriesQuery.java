/*
 * Builds the argument-free getSelfFollowedCategories request and maps its JSON response into typed
 * objects for the follows list of the getSelf object. Each instance uses
 * Operation.EMPTY_VARIABLES, and QUERY_DOCUMENT combines the query text with FollowedFragment's
 * definition. Parsing runs through SimpleOperationResponseParser into Data.Mapper, which reads the
 * nullable getSelf object. GetSelf.Mapper then reads __typename and the nullable follows list,
 * mapping each list item through Follow.Mapper. Follow.Mapper hands its reader to Fragments.Mapper
 * to build a FollowedFragment. The marshallers retrace the same tree to write a Data back out.
 */
package com.garrerix;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.garrerix.fragment.FollowedFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The signed-in user's follows (categories and authors).
 */
public final class GetSelfFollowedCategoriesQuery implements Query<GetSelfFollowedCategoriesQuery.Data, GetSelfFollowedCategoriesQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier that operationId() returns unchanged for every instance.
   */
  public static final String OPERATION_ID = "8b044c3404ba374168d9068daf15885e3e20f2e37717f43ee7de6310124de5f7";

  /**
   * The query text is joined with FollowedFragment's definition, because the query spreads that
   * fragment inside follows, and the result is then minified. Field names here must match the
   * $responseFields arrays in Data, GetSelf and Follow.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query getSelfFollowedCategories {\n  getSelf {\n    __typename\n    follows {\n      __typename\n      ...FollowedFragment\n    }\n  }\n}\n"
          + FollowedFragment.FRAGMENT_DEFINITION);

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getSelfFollowedCategories";
    }
  };

  /**
   * Set once in the constructor to the shared empty variables, because the query declares no
   * arguments.
   */
  private final Operation.Variables variables;

  public GetSelfFollowedCategoriesQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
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
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Builder has nothing to set, and build() only calls the no-argument constructor, so
   * builder().build() and new GetSelfFollowedCategoriesQuery() give equivalent queries.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends here. ByteString input is first wrapped in an okio Buffer, and
   * the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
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

  /**
   * Passes the caller's flags straight through, unlike the two shorter overloads, which fix them.
   */
  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Builder {
    Builder() {
    }

    public GetSelfFollowedCategoriesQuery build() {
      return new GetSelfFollowedCategoriesQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * No argument map is given because getSelf takes no arguments. The true flag lets the response
     * hold null, so callers must handle a Data whose getSelf is null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getSelf", "getSelf", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetSelf getSelf;

    public Data(@Nullable GetSelf getSelf) {
      this.getSelf = getSelf;
    }

    public @Nullable GetSelf getSelf() {
      return this.getSelf;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null getSelf is written as null rather than through a marshaller.
          writer.writeObject($responseFields[0], getSelf != null ? getSelf.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{getSelf=" + getSelf + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read.
       */
      final GetSelf.Mapper getSelfFieldMapper = new GetSelf.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetSelf getSelf = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetSelf>() {
          @Override
          public GetSelf read(ResponseReader reader) {
            return getSelfFieldMapper.map(reader);
          }
        });
        return new Data(getSelf);
      }
    }
  }

  public static class GetSelf {
    /**
     * Index 0 is the non-null __typename and index 1 the nullable follows list. The marshaller and
     * Mapper address the entries by these indexes, so the order must stay as it is.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("follows", "follows", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the response carries no list. The marshaller also handles null items inside the
     * list.
     */
    final @Nullable List<Follow> follows;

    /**
     * Only __typename is checked. A null follows list is stored as is.
     */
    public GetSelf(@NotNull String __typename, @Nullable List<Follow> follows) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.follows = follows;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Follow> follows() {
      return this.follows;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeList gets the raw list and a ListWriter. Each Follow is written through its own
          // marshaller and each null item as null, so every element keeps its position.
          writer.writeList($responseFields[1], follows, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Follow) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      return "GetSelf{__typename=" + __typename + ", follows=" + follows + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<GetSelf> {
      /**
       * One Follow.Mapper per GetSelf.Mapper, shared by every list element.
       */
      final Follow.Mapper followFieldMapper = new Follow.Mapper();

      @Override
      public GetSelf map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this ListReader once per element. Each element is read as an object and
        // mapped by the shared followFieldMapper.
        final List<Follow> follows = reader.readList($responseFields[1], new ResponseReader.ListReader<Follow>() {
          @Override
          public Follow read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Follow>() {
              @Override
              public Follow read(ResponseReader reader) {
                return followFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetSelf(__typename, follows);
      }
    }
  }

  public static class Follow {
    /**
     * The marshaller and Mapper address only index 0 of this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The fragment view of the same list element. The constructor rejects null for it and for
     * __typename.
     */
    private final @NotNull Fragments fragments;

    public Follow(@NotNull String __typename, @NotNull Fragments fragments) {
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
      return "Follow{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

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
        /**
         * The single forFragment entry is the field given to readFragment. FollowedFragment's
         * mapper then reads its own fields from the current element.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final FollowedFragment.Mapper followedFragmentFieldMapper = new FollowedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Uses the reader that Follow.Mapper already used for __typename, so FollowedFragment is
          // filled from this list element's fields. A null result makes the Fragments constructor
          // fail.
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

    public static final class Mapper implements ResponseFieldMapper<Follow> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Follow map(ResponseReader reader) {
        // __typename is read first and fails in the Follow constructor if null. The same item
        // reader then goes to the fragments mapper.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Follow(__typename, fragments);
      }
    }
  }
}
