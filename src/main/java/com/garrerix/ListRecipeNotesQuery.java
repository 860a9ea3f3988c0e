/*
 * Builds the listNotesByRecipeId query from four optional inputs and maps its paged response into
 * typed objects. Builder collects the inputs as Input values and the constructor packs them into
 * Variables. Variables lists the defined inputs in valueMap and writes them when the request body
 * is composed. A response is read by Data.Mapper, then ListNotesByRecipeId.Mapper for the hits
 * list and nextToken, then Hit.Mapper, whose Fragments.Mapper hands each hit's own fields to
 * NoteFragment.Mapper. Marshallers write the same tree back in the field order fixed by the static
 * $responseFields arrays.
 */
package com.garrerix;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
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
import com.garrerix.fragment.NoteFragment;
import com.garrerix.fragment.VoteFragment;
import com.garrerix.type.ListNotesQueryFilterInput;
import com.garrerix.type.ListNotesSortInput;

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
 * Pages the notes of a recipe, filtered (recipe, own notes only) and sorted; each hit carries its note.
 */
public final class ListRecipeNotesQuery implements Query<ListRecipeNotesQuery.Data, ListRecipeNotesQuery.Data, ListRecipeNotesQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the flags passed to composeRequestBody decide
   * whether the body carries it with or without the document text.
   */
  public static final String OPERATION_ID = "58354d5b0d0bdece8263890cc4df23aeb17e43027c0bf5837a0ed6517239364e";

  /**
   * The operation text is followed by the NoteFragment and VoteFragment definitions, joined by a
   * newline and minified together, so one document carries the operation and both fragments.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query listNotesByRecipeId($filter: ListNotesQueryFilterInput, $sort: ListNotesSortInput, $limit: Int, $nextToken: String) {\n  listNotesByRecipeId(filter: $filter, sort: $sort, limit: $limit, nextToken: $nextToken) {\n    __typename\n    hits {\n      __typename\n      ...NoteFragment\n    }\n    nextToken\n  }\n}\n"
          + NoteFragment.FRAGMENT_DEFINITION + "\n" + VoteFragment.FRAGMENT_DEFINITION);

  /**
   * The name returned here matches the operation name inside QUERY_DOCUMENT, not the class name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "listNotesByRecipeId";
    }
  };

  private final ListRecipeNotesQuery.Variables variables;

  /**
   * Each Input wrapper must be non-null, or Utils.checkNotNull throws NullPointerException, but
   * the value inside may be absent or null.
   */
  public ListRecipeNotesQuery(@NotNull Input<ListNotesQueryFilterInput> filter, @NotNull Input<ListNotesSortInput> sort, @NotNull Input<Integer> pageSize, @NotNull Input<String> nextToken) {
    Utils.checkNotNull(filter, "filter == null");
    Utils.checkNotNull(sort, "sort == null");
    Utils.checkNotNull(pageSize, "pageSize == null");
    Utils.checkNotNull(nextToken, "nextToken == null");
    variables = new ListRecipeNotesQuery.Variables(filter, sort, pageSize, nextToken);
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
    // Parsed and exposed data share the Data type, so the value passes through unchanged.
    return data;
  }

  @Override
  public ListRecipeNotesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new Data.Mapper per call; its child mappers are reused for every hit within one parse.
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
    // All parse overloads end here; the parser reads the JSON and maps the data object with
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into an okio Buffer so they reuse the streaming overload.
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
    // With persisted queries off and the document on, the body always holds the full minified
    // document plus the variables written by Variables.marshaller().
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Only this overload lets the caller enable persisted-query mode or drop the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Builder {
    /**
     * All four inputs start absent; an input whose setter is never called is left out of valueMap
     * and the request body.
     */
    private Input<ListNotesQueryFilterInput> filter = Input.absent();

    private Input<ListNotesSortInput> sort = Input.absent();

    private Input<Integer> pageSize = Input.absent();

    private Input<String> nextToken = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even for null, so filter(null) sends an
     * explicit null, while not calling the setter leaves the variable out.
     */
    public Builder filter(@Nullable ListNotesQueryFilterInput filter) {
      this.filter = Input.fromNullable(filter);
      return this;
    }

    public Builder sort(@Nullable ListNotesSortInput sort) {
      this.sort = Input.fromNullable(sort);
      return this;
    }

    /**
     * Stored under pageSize here but sent as the GraphQL variable limit; see the Variables
     * constructor.
     */
    public Builder pageSize(@Nullable Integer pageSize) {
      this.pageSize = Input.fromNullable(pageSize);
      return this;
    }

    public Builder nextToken(@Nullable String nextToken) {
      this.nextToken = Input.fromNullable(nextToken);
      return this;
    }

    /**
     * A later call to the same setter replaces the earlier value, so build() uses the last value
     * set for each input.
     */
    public ListRecipeNotesQuery build() {
      return new ListRecipeNotesQuery(filter, sort, pageSize, nextToken);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<ListNotesQueryFilterInput> filter;

    private final @NotNull Input<ListNotesSortInput> sort;

    private final @NotNull Input<Integer> pageSize;

    private final @NotNull Input<String> nextToken;

    /**
     * Filled in constructor order, so defined entries appear as filter, sort, limit, nextToken;
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * An input enters valueMap only when defined: an absent Input is skipped, and a defined Input
     * holding null becomes a null entry. Example: builder().pageSize(20).build() gives valueMap
     * {limit=20} and nothing else.
     */
    Variables(@NotNull Input<ListNotesQueryFilterInput> filter, @NotNull Input<ListNotesSortInput> sort, @NotNull Input<Integer> pageSize, @NotNull Input<String> nextToken) {
      this.filter = filter;
      if (filter.defined) {
        this.valueMap.put("filter", filter.value);
      }
      this.sort = sort;
      if (sort.defined) {
        this.valueMap.put("sort", sort.value);
      }
      this.pageSize = pageSize;
      if (pageSize.defined) {
        // The key is limit, not pageSize, because the query document declares $limit and the field
        // arguments refer to that name.
        this.valueMap.put("limit", pageSize.value);
      }
      this.nextToken = nextToken;
      if (nextToken.defined) {
        this.valueMap.put("nextToken", nextToken.value);
      }
    }

    public @NotNull Input<ListNotesQueryFilterInput> filter() {
      return filter;
    }

    public @NotNull Input<ListNotesSortInput> sort() {
      return sort;
    }

    public @NotNull Input<Integer> pageSize() {
      return pageSize;
    }

    public @NotNull Input<String> nextToken() {
      return nextToken;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so valueMap cannot be changed from outside.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes only defined inputs, under the same names as valueMap; filter and sort go through
      // their own input marshallers, and a defined null is written as a null value.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (filter.defined) {
            writer.writeObject("filter", filter.value != null ? filter.value.marshaller() : null);
          }
          if (sort.defined) {
            writer.writeObject("sort", sort.value != null ? sort.value.marshaller() : null);
          }
          if (pageSize.defined) {
            // pageSize goes out under the limit key, matching the $limit variable in
            // QUERY_DOCUMENT.
            writer.writeInt("limit", pageSize.value);
          }
          if (nextToken.defined) {
            writer.writeString("nextToken", nextToken.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The field's four arguments refer to the operation variables filter, sort, limit and
     * nextToken by name, so these names must match the keys that Variables puts in valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("listNotesByRecipeId", "listNotesByRecipeId", new UnmodifiableMapBuilder<String, Object>(4)
        .put("filter", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filter")
          .build())
        .put("sort", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sort")
          .build())
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
          .build())
        .put("nextToken", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "nextToken")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable ListNotesByRecipeId listNotesByRecipeId;

    public Data(@Nullable ListNotesByRecipeId listNotesByRecipeId) {
      this.listNotesByRecipeId = listNotesByRecipeId;
    }

    public @Nullable ListNotesByRecipeId listNotesByRecipeId() {
      return this.listNotesByRecipeId;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null listNotesByRecipeId is written as an explicit null object instead of being
          // dropped.
          writer.writeObject($responseFields[0], listNotesByRecipeId != null ? listNotesByRecipeId.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{listNotesByRecipeId=" + listNotesByRecipeId + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ListNotesByRecipeId.Mapper listNotesByRecipeIdFieldMapper = new ListNotesByRecipeId.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // ListNotesByRecipeId.Mapper receives the nested object; the field is optional, so Data
        // may hold null.
        final ListNotesByRecipeId listNotesByRecipeId = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ListNotesByRecipeId>() {
          @Override
          public ListNotesByRecipeId read(ResponseReader reader) {
            return listNotesByRecipeIdFieldMapper.map(reader);
          }
        });
        return new Data(listNotesByRecipeId);
      }
    }
  }

  public static class ListNotesByRecipeId {
    /**
     * Three descriptors in read and write order: required __typename, optional hits list, optional
     * nextToken.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("hits", "hits", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nextToken", "nextToken", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Hit> hits;

    final @Nullable String nextToken;

    public ListNotesByRecipeId(@NotNull String __typename, @Nullable List<Hit> hits, @Nullable String nextToken) {
      // Only __typename is checked; a null value makes Utils.checkNotNull throw, while null hits
      // or nextToken are kept as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hits = hits;
      this.nextToken = nextToken;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Hit> hits() {
      return this.hits;
    }

    public @Nullable String nextToken() {
      return this.nextToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each hit writes itself through its own marshaller, and a null hit is written as a null
          // object, so positions in the list are kept.
          writer.writeList($responseFields[1], hits, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Hit) item).marshaller() : null);
              }
            }
          });
          // nextToken is written last, in the same position as the mapper reads it.
          writer.writeString($responseFields[2], nextToken);
        }
      };
    }

    @Override
    public String toString() {
      return "ListNotesByRecipeId{__typename=" + __typename + ", hits=" + hits + ", nextToken=" + nextToken + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<ListNotesByRecipeId> {
      final Hit.Mapper hitFieldMapper = new Hit.Mapper();

      @Override
      public ListNotesByRecipeId map(ResponseReader reader) {
        // __typename is read first and must be present, since the constructor rejects null.
        final String __typename = reader.readString($responseFields[0]);
        // Every list entry is read as an object and mapped by the one shared hitFieldMapper.
        final List<Hit> hits = reader.readList($responseFields[1], new ResponseReader.ListReader<Hit>() {
          @Override
          public Hit read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Hit>() {
              @Override
              public Hit read(ResponseReader reader) {
                return hitFieldMapper.map(reader);
              }
            });
          }
        });
        // A nullable String of the same type as the nextToken variable, so it can be passed to
        // Builder.nextToken when another query is built.
        final String nextToken = reader.readString($responseFields[2]);
      return new ListNotesByRecipeId(__typename, hits, nextToken);
      }
    }
  }

  public static class Hit {
    /**
     * Hit's mapper and marshaller only ever use index 0 of this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Holds the spread NoteFragment's data; its fields sit directly on the hit object rather than
     * under a nested key.
     */
    private final @NotNull Fragments fragments;

    public Hit(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // __typename comes first, then the fragment marshaller writes into the same writer,
          // matching the read order in Hit.Mapper.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "Hit{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    public static class Fragments {
      final @NotNull NoteFragment noteFragment;

      public Fragments(@NotNull NoteFragment noteFragment) {
        this.noteFragment = Utils.checkNotNull(noteFragment, "noteFragment == null");
      }

      public @NotNull NoteFragment noteFragment() {
        return this.noteFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment adds the note's fields to the current hit object instead of nesting
            // them.
            writer.writeFragment(noteFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        return "Fragments{noteFragment=" + noteFragment + "}";
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor keyed on __typename; readFragment uses it to read the fragment out
         * of the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final NoteFragment.Mapper noteFragmentFieldMapper = new NoteFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // NoteFragment.Mapper receives the hit's own fields; a null result is rejected by the
          // Fragments constructor.
          final NoteFragment noteFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<NoteFragment>() {
            @Override
            public NoteFragment read(ResponseReader reader) {
              return noteFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(noteFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Hit> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Hit map(ResponseReader reader) {
        // Both reads share one reader: __typename first, then the fragment mapper reads from the
        // same hit object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Hit(__typename, fragments);
      }
    }
  }
}
