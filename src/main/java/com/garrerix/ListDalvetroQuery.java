/*
 * Builds the parameterless listDalvetro GraphQL query and turns its JSON response into typed
 * objects. composeRequestBody sends the minified document with empty variables. parse passes the
 * response to SimpleOperationResponseParser, which maps the data through responseFieldMapper().
 * Mapping descends from Data.Mapper to ListDalvetro.Mapper, then Item.Mapper, then
 * Item.Fragments.Mapper and finally GraphQlGrill.Mapper. Each marshaller walks the same tree back
 * out in the same field order, driven by the static $responseFields descriptors that both
 * directions share.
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
import com.garrerix.fragment.GraphQlGrill;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists the user's connected grills; each item carries its grill as graphQlGrill.
 */
public final class ListDalvetroQuery implements Query<ListDalvetroQuery.Data, ListDalvetroQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the flags given to composeRequestBody decide
   * whether the body carries it alongside the document text or without it.
   */
  public static final String OPERATION_ID = "2bc547ba4e5c2169d93a49b4429907a69822c4b77fc334b8fe38d267ed92bc46";

  /**
   * The operation text is joined with GraphQlGrill's fragment definition before minifying, so the
   * ...graphQlGrill spread inside items travels with its definition in one document.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query listDalvetro {\n  listDalvetro {\n    __typename\n    items {\n      __typename\n      ...graphQlGrill\n    }\n  }\n}\n"
          + GraphQlGrill.FRAGMENT_DEFINITION);

  /**
   * One shared instance is returned by name() for every query object; its string matches the
   * operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "listDalvetro";
    }
  };

  private final Operation.Variables variables;

  /**
   * The operation declares no arguments, so every instance carries Operation.EMPTY_VARIABLES and
   * the request body has no variable values.
   */
  public ListDalvetroQuery() {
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

  /**
   * Query is declared with Data as both the parsed and the exposed type, so wrapping is the
   * identity and parse results hold the Data built by Data.Mapper.
   */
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
    // A new mapper on each call; each Data.Mapper creates its own chain of child mappers, and that
    // one chain is reused for every list entry of a single parse.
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
   * Every other parse overload ends here; the parser reads the JSON and maps its data object with
   * responseFieldMapper().
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so byte input reuses the streaming overload above.
   */
  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Without explicit adapters, custom scalars are handled by ScalarTypeAdapters.DEFAULT.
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
   * autoPersistQueries false and withQueryDocument true, so the full minified document is always
   * placed in the body.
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
   * Only this overload lets a caller choose persisted-query mode or leave the document text out.
   */
  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * The constructor is package-private, so code outside com.garrerix reaches it only through
   * builder(); there is nothing to set, and build() just returns a new query.
   */
  public static final class Builder {
    Builder() {
    }

    public ListDalvetroQuery build() {
      return new ListDalvetroQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level field is marked optional; the mapper and the marshaller both use index
     * 0, so the order of this array must match their reads and writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("listDalvetro", "listDalvetro", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable ListDalvetro listDalvetro;

    public Data(@Nullable ListDalvetro listDalvetro) {
      this.listDalvetro = listDalvetro;
    }

    public @Nullable ListDalvetro listDalvetro() {
      return this.listDalvetro;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null listDalvetro is written as an explicit null object rather than skipped.
          writer.writeObject($responseFields[0], listDalvetro != null ? listDalvetro.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{listDalvetro=" + listDalvetro + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused whenever the nested object is read.
       */
      final ListDalvetro.Mapper listDalvetroFieldMapper = new ListDalvetro.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback hands the nested JSON object to ListDalvetro.Mapper; the field is declared
        // optional, so the result may be null.
        final ListDalvetro listDalvetro = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ListDalvetro>() {
          @Override
          public ListDalvetro read(ResponseReader reader) {
            return listDalvetroFieldMapper.map(reader);
          }
        });
        return new Data(listDalvetro);
      }
    }
  }

  public static class ListDalvetro {
    /**
     * Index 0 is the required __typename and index 1 the optional items list; the mapper reads and
     * the marshaller writes them in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Item> items;

    /**
     * Utils.checkNotNull throws NullPointerException with the given message when __typename is
     * null; items may be null.
     */
    public ListDalvetro(@NotNull String __typename, @Nullable List<Item> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Item> items() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each entry goes through its own Item marshaller, and a null entry is written as a null
          // object, so list positions are kept.
          writer.writeList($responseFields[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Item) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      return "ListDalvetro{__typename=" + __typename + ", items=" + items + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<ListDalvetro> {
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public ListDalvetro map(ResponseReader reader) {
        // The constructor rejects a null __typename, so a response without it fails here before
        // items are built.
        final String __typename = reader.readString($responseFields[0]);
        // Every entry is read as an object and mapped with the one shared itemFieldMapper.
        final List<Item> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        return new ListDalvetro(__typename, items);
      }
    }
  }

  public static class Item {
    /**
     * Item's mapper and marshaller only ever use index 0 of this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Holds the spread fragment's data instead of a nested field, because the fragment's fields
     * sit directly on the item object.
     */
    private final @NotNull Fragments fragments;

    public Item(@NotNull String __typename, @NotNull Fragments fragments) {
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
     * Writes __typename first, then lets the fragment marshaller write its fields into the same
     * writer, matching the order in which Item.Mapper reads them.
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
      return "Item{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    public static class Fragments {
      final @NotNull GraphQlGrill graphQlGrill;

      public Fragments(@NotNull GraphQlGrill graphQlGrill) {
        this.graphQlGrill = Utils.checkNotNull(graphQlGrill, "graphQlGrill == null");
      }

      public @NotNull GraphQlGrill graphQlGrill() {
        return this.graphQlGrill;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment adds the fragment's fields to the current object instead of nesting
            // them under a key.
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
         * A fragment descriptor keyed on __typename; readFragment uses it to read the fragment out
         * of the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final GraphQlGrill.Mapper graphQlGrillFieldMapper = new GraphQlGrill.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // GraphQlGrill.Mapper receives the item's own fields; a null result is rejected by the
          // Fragments constructor.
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

    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        // Both steps use the same reader: __typename is read first, then the fragment mapper reads
        // from the same item object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Item(__typename, fragments);
      }
    }
  }
}
