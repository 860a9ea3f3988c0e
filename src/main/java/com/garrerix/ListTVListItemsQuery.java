/*
 * Builds a paged TV-list search request for the Apollo GraphQL runtime and turns its JSON response
 * into immutable Java objects. Callers set up to seven optional inputs through Builder. build()
 * passes them to the constructor, which freezes them into one Variables object that supplies both
 * the variable map and the request JSON. On the way back, parse hands the response to Data.Mapper,
 * which delegates to ListGarrerixTVListItems.Mapper, then Hit.Mapper, then Fragments.Mapper, each
 * reading one level of nesting. Every model class has a matching marshaller that writes it back in
 * the same shape, and each caches its toString and hashCode after first use.
 */
package com.garrerix;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.garrerix.fragment.TVListItemFragment;
import com.garrerix.type.SearchableGarrerixTVFilterInput;
import com.garrerix.type.SearchableGarrerixTVSortInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Generated operation for the listGarrerixTVListItems search. It is immutable once built, and Data
 * is both the raw and the wrapped result type.
 */
public final class ListTVListItemsQuery implements Query<ListTVListItemsQuery.Data, ListTVListItemsQuery.Data, ListTVListItemsQuery.Variables> {
  /**
   * Returned unchanged by operationId(); the request body composer reads it from there, which is
   * where it matters when autoPersistQueries is passed as true.
   */
  public static final String OPERATION_ID = "1e6df53fb3ba39f0a20674ef4f9e1f8929ee2440fab072cb6904118c21924a30";

  /**
   * The fragment definitions have to travel with the query, because hits spreads
   * TVListItemFragment, which in turn spreads AssetFragment and VideoFragment. $imgWidth and
   * $imgHeight are used only by the url field inside AssetFragment, not by listGarrerixTVListItems.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query listTVListItems($query: String, $pageSize: Int, $page: Int, $sort: SearchableGarrerixTVSortInput, $filter: SearchableGarrerixTVFilterInput, $imgWidth: Int, $imgHeight: Int) {\n"
        + "  listGarrerixTVListItems(page: $page, pageSize: $pageSize, query: $query, sort: $sort, filter: $filter) {\n"
        + "    __typename\n"
        + "    hits {\n"
        + "      __typename\n"
        + "      ...TVListItemFragment\n"
        + "    }\n"
        + "    nbHits\n"
        + "    nbPages\n"
        + "  }\n"
        + "}\n"
        + "fragment TVListItemFragment on GarrerixTVListItem {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  description\n"
        + "  segment\n"
        + "  asset {\n"
        + "    __typename\n"
        + "    ...AssetFragment\n"
        + "  }\n"
        + "  youtubeLink {\n"
        + "    __typename\n"
        + "    ...VideoFragment\n"
        + "  }\n"
        + "  vimeoLink {\n"
        + "    __typename\n"
        + "    ...VideoFragment\n"
        + "  }\n"
        + "  thumbnailUrl\n"
        + "  categories\n"
        + "}\n"
        + "fragment AssetFragment on Assets {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  endpoint\n"
        + "  defaultHost\n"
        + "  url(h: $imgHeight, w: $imgWidth)\n"
        + "}\n"
        + "fragment VideoFragment on Video {\n"
        + "  __typename\n"
        + "  contentUrl\n"
        + "  name\n"
        + "  duration\n"
        + "  uploadDate\n"
        + "  embedUrl\n"
        + "  thumbnailUrl\n"
        + "}"
  );

  /**
   * One shared instance for all queries; the name it returns matches the operation name declared
   * at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "listTVListItems";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a built query always sends the same
   * variables.
   */
  private final ListTVListItemsQuery.Variables variables;

  /**
   * Each argument must be a non-null Input; an unset variable is expressed as Input.absent(),
   * never as a null reference. A null Input makes Utils.checkNotNull throw with the matching
   * message before any Variables object exists.
   */
  public ListTVListItemsQuery(Input<String> query, Input<Integer> pageSize, Input<Integer> page,
      Input<SearchableGarrerixTVSortInput> sort, Input<SearchableGarrerixTVFilterInput> filter,
      Input<Integer> imgWidth, Input<Integer> imgHeight) {
    Utils.checkNotNull(query, "query == null");
    Utils.checkNotNull(pageSize, "pageSize == null");
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(sort, "sort == null");
    Utils.checkNotNull(filter, "filter == null");
    Utils.checkNotNull(imgWidth, "imgWidth == null");
    Utils.checkNotNull(imgHeight, "imgHeight == null");
    variables = new ListTVListItemsQuery.Variables(query, pageSize, page, sort, filter, imgWidth, imgHeight);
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
  public ListTVListItemsQuery.Variables variables() {
    return variables;
  }

  /**
   * Data serves as both the raw and the wrapped type, so no conversion is needed and the parsed
   * object is returned as is.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Returns a fresh mapper tree on each call; each mapper holds the child mappers it needs for
   * nested objects.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The Builder constructor is package-private, so outside code gets a builder only through this
   * method.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The shared parser reads the JSON, runs responseFieldMapper() on its data part and wraps the
    // result and any errors in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Copies the bytes into a new okio Buffer so the BufferedSource overload can do the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ListTVListItemsQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters, so any custom scalar falls back to the library's default
    // mapping.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ListTVListItemsQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false for autoPersistQueries and true for withQueryDocument: the full document text is sent
    // and no persisted-query lookup is asked for.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // General form for callers that choose the persisted-query and document flags themselves.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Every field starts as Input.absent(). A variable that is never set is therefore left out of
   * both valueMap() and the marshalled JSON, rather than being sent as null.
   */
  public static final class Builder {
    private Input<String> query = Input.absent();

    private Input<Integer> pageSize = Input.absent();

    private Input<Integer> page = Input.absent();

    private Input<SearchableGarrerixTVSortInput> sort = Input.absent();

    private Input<SearchableGarrerixTVFilterInput> filter = Input.absent();

    private Input<Integer> imgWidth = Input.absent();

    private Input<Integer> imgHeight = Input.absent();

    Builder() {
    }

    public Builder query(String query) {
      // Input.fromNullable marks the value as defined even when it is null. query(null) therefore
      // sends "query": null explicitly, while not calling query at all omits the key.
      this.query = Input.fromNullable(query);
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = Input.fromNullable(pageSize);
      return this;
    }

    public Builder page(Integer page) {
      this.page = Input.fromNullable(page);
      return this;
    }

    public Builder sort(SearchableGarrerixTVSortInput sort) {
      this.sort = Input.fromNullable(sort);
      return this;
    }

    public Builder filter(SearchableGarrerixTVFilterInput filter) {
      this.filter = Input.fromNullable(filter);
      return this;
    }

    public Builder imgWidth(Integer imgWidth) {
      this.imgWidth = Input.fromNullable(imgWidth);
      return this;
    }

    public Builder imgHeight(Integer imgHeight) {
      this.imgHeight = Input.fromNullable(imgHeight);
      return this;
    }

    /**
     * The Input-taking setters let a caller pass Input.absent() to undo an earlier plain setter;
     * for example, pageInput(Input.absent()) after page(3) removes page from the request again. A
     * null Input is rejected with a NullPointerException.
     */
    public Builder queryInput(Input<String> query) {
      this.query = Utils.checkNotNull(query, "query == null");
      return this;
    }

    public Builder pageSizeInput(Input<Integer> pageSize) {
      this.pageSize = Utils.checkNotNull(pageSize, "pageSize == null");
      return this;
    }

    public Builder pageInput(Input<Integer> page) {
      this.page = Utils.checkNotNull(page, "page == null");
      return this;
    }

    public Builder sortInput(Input<SearchableGarrerixTVSortInput> sort) {
      this.sort = Utils.checkNotNull(sort, "sort == null");
      return this;
    }

    public Builder filterInput(Input<SearchableGarrerixTVFilterInput> filter) {
      this.filter = Utils.checkNotNull(filter, "filter == null");
      return this;
    }

    public Builder imgWidthInput(Input<Integer> imgWidth) {
      this.imgWidth = Utils.checkNotNull(imgWidth, "imgWidth == null");
      return this;
    }

    public Builder imgHeightInput(Input<Integer> imgHeight) {
      this.imgHeight = Utils.checkNotNull(imgHeight, "imgHeight == null");
      return this;
    }

    /**
     * Each call builds a new query from the builder's current fields, so one builder can produce
     * several queries that differ only in, say, page.
     */
    public ListTVListItemsQuery build() {
      return new ListTVListItemsQuery(query, pageSize, page, sort, filter, imgWidth, imgHeight);
    }
  }

  /**
   * Holds the seven inputs and derives two views from them: valueMap() for defined values, and
   * marshaller() for writing the variables JSON.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so keys appear as query, pageSize, page, sort,
     * filter, imgWidth, imgHeight. The field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> query;

    private final Input<Integer> pageSize;

    private final Input<Integer> page;

    private final Input<SearchableGarrerixTVSortInput> sort;

    private final Input<SearchableGarrerixTVFilterInput> filter;

    private final Input<Integer> imgWidth;

    private final Input<Integer> imgHeight;

    Variables(Input<String> query, Input<Integer> pageSize, Input<Integer> page,
        Input<SearchableGarrerixTVSortInput> sort, Input<SearchableGarrerixTVFilterInput> filter,
        Input<Integer> imgWidth, Input<Integer> imgHeight) {
      this.query = query;
      this.pageSize = pageSize;
      this.page = page;
      this.sort = sort;
      this.filter = filter;
      this.imgWidth = imgWidth;
      this.imgHeight = imgHeight;
      // Only defined inputs get an entry. builder().query("news").page(2).build() gives a map of
      // {query=news, page=2}; pageSize and the rest are absent and get no key. A defined null gets
      // a key with a null value.
      if (query.defined) {
        this.valueMap.put("query", query.value);
      }
      if (pageSize.defined) {
        this.valueMap.put("pageSize", pageSize.value);
      }
      if (page.defined) {
        this.valueMap.put("page", page.value);
      }
      if (sort.defined) {
        this.valueMap.put("sort", sort.value);
      }
      if (filter.defined) {
        this.valueMap.put("filter", filter.value);
      }
      if (imgWidth.defined) {
        this.valueMap.put("imgWidth", imgWidth.value);
      }
      if (imgHeight.defined) {
        this.valueMap.put("imgHeight", imgHeight.value);
      }
    }

    public Input<String> query() {
      return query;
    }

    public Input<Integer> pageSize() {
      return pageSize;
    }

    public Input<Integer> page() {
      return page;
    }

    public Input<SearchableGarrerixTVSortInput> sort() {
      return sort;
    }

    public Input<SearchableGarrerixTVFilterInput> filter() {
      return filter;
    }

    public Input<Integer> imgWidth() {
      return imgWidth;
    }

    public Input<Integer> imgHeight() {
      return imgHeight;
    }

    @Override
    public Map<String, Object> valueMap() {
      // An unmodifiable view over the live map: callers can read it but cannot add, remove or
      // replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Applies the same defined checks, in the same order, as the constructor does for valueMap,
      // so the JSON keys always match the map's keys.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Strings and ints are written directly. The two input objects, sort and filter, write
          // themselves through their own marshallers.
          if (query.defined) {
            writer.writeString("query", query.value);
          }
          if (pageSize.defined) {
            writer.writeInt("pageSize", pageSize.value);
          }
          if (page.defined) {
            writer.writeInt("page", page.value);
          }
          if (sort.defined) {
            // A defined but null sort is written as an explicit null object rather than skipped;
            // filter below follows the same rule.
            writer.writeObject("sort", sort.value != null ? sort.value.marshaller() : null);
          }
          if (filter.defined) {
            writer.writeObject("filter", filter.value != null ? filter.value.marshaller() : null);
          }
          if (imgWidth.defined) {
            writer.writeInt("imgWidth", imgWidth.value);
          }
          if (imgHeight.defined) {
            writer.writeInt("imgHeight", imgHeight.value);
          }
        }
      };
    }
  }

  /**
   * Root of a parsed response. Its single field is declared nullable by the true flag in
   * $responseFields, so it can be null when the server returns null for the search.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map links each field argument to the variable of the same name. It lists only
     * the five arguments of listGarrerixTVListItems. imgWidth and imgHeight are absent because they
     * feed AssetFragment's url, not this field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("listGarrerixTVListItems", "listGarrerixTVListItems",
          new UnmodifiableMapBuilder<String, Object>(5)
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
        .put("pageSize", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pageSize")
        .build())
        .put("query", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "query")
        .build())
        .put("sort", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sort")
        .build())
        .put("filter", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filter")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response held null for listGarrerixTVListItems; the constructor does not
     * reject null.
     */
    final ListGarrerixTVListItems listGarrerixTVListItems;

    private transient volatile String $toString;

    /**
     * Cached hash value; it is only valid once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash result and so cannot signal "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(ListGarrerixTVListItems listGarrerixTVListItems) {
      this.listGarrerixTVListItems = listGarrerixTVListItems;
    }

    public ListGarrerixTVListItems listGarrerixTVListItems() {
      return this.listGarrerixTVListItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object through its own marshaller, or writes null when the field is
          // null, so a null result round-trips as null.
          writer.writeObject($responseFields[0], listGarrerixTVListItems != null ? listGarrerixTVListItems.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that. Two threads may both build it, but they
      // produce equal strings, so either result is fine to keep.
      if ($toString == null) {
        $toString = "Data{"
          + "listGarrerixTVListItems=" + listGarrerixTVListItems
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares field by field and treats two nulls as equal, matching the null case in
        // hashCode.
        return (this.listGarrerixTVListItems == null) ? (that.listGarrerixTVListItems == null) : this.listGarrerixTVListItems.equals(that.listGarrerixTVListItems);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null field the hash is 1 times 1000003, XORed with 0, giving 1000003. Otherwise the
      // nested object's hash is XORed in. The value is then fixed for the object's lifetime.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (listGarrerixTVListItems == null) ? 0 : listGarrerixTVListItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every response that mapper reads.
       */
      final ListGarrerixTVListItems.Mapper listGarrerixTVListItemsFieldMapper = new ListGarrerixTVListItems.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the top-level field named in $responseFields[0]; the callback builds the nested
        // object from its own reader.
        final ListGarrerixTVListItems listGarrerixTVListItems = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ListGarrerixTVListItems>() {
          @Override
          public ListGarrerixTVListItems read(ResponseReader reader) {
            return listGarrerixTVListItemsFieldMapper.map(reader);
          }
        });
        return new Data(listGarrerixTVListItems);
      }
    }
  }

  /**
   * One page of search results: a required type name, a nullable list of hits and two nullable
   * counts.
   */
  public static class ListGarrerixTVListItems {
    /**
     * The mapper and the marshaller both index this array by position (0 typename, 1 hits, 2
     * nbHits, 3 nbPages), so reordering it means updating those indices. Only __typename is
     * flagged as non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("hits", "hits", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("nbHits", "nbHits", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("nbPages", "nbPages", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Hit> hits;

    final Integer nbHits;

    final Integer nbPages;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ListGarrerixTVListItems(String __typename, List<Hit> hits, Integer nbHits,
        Integer nbPages) {
      // A response without __typename fails here with a NullPointerException; the other three
      // fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list is stored as given, not copied.
      this.hits = hits;
      this.nbHits = nbHits;
      this.nbPages = nbPages;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Hit> hits() {
      return this.hits;
    }

    public Integer nbHits() {
      return this.nbHits;
    }

    public Integer nbPages() {
      return this.nbPages;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The raw List from the writer is cast back to Hit elements, and each hit is written as
          // an object through its own marshaller.
          writer.writeList($responseFields[1], hits, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Hit item : (List<Hit>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeInt($responseFields[2], nbHits);
          writer.writeInt($responseFields[3], nbPages);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached like Data's string; it includes hits' toString, so it calls each Hit's toString
        // on the first call.
        $toString = "ListGarrerixTVListItems{"
          + "__typename=" + __typename + ", "
          + "hits=" + hits + ", "
          + "nbHits=" + nbHits + ", "
          + "nbPages=" + nbPages
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListGarrerixTVListItems) {
        ListGarrerixTVListItems that = (ListGarrerixTVListItems) o;
        // __typename is compared without a null check because the constructor guarantees it is
        // non-null. The other three fields are null-aware.
        return this.__typename.equals(that.__typename)
         && (this.hits == null ? that.hits == null : this.hits.equals(that.hits))
         && (this.nbHits == null ? that.nbHits == null : this.nbHits.equals(that.nbHits))
         && (this.nbPages == null ? that.nbPages == null : this.nbPages.equals(that.nbPages));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the four fields in order: multiply by 1000003, then XOR the next field's hash, with
      // a null field adding 0. Int overflow simply wraps, which is acceptable for hashing. The
      // result is kept, so it reflects the fields' contents at the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (hits == null) ? 0 : hits.hashCode();
        h *= 1000003;
        h ^= (nbHits == null) ? 0 : nbHits.hashCode();
        h *= 1000003;
        h ^= (nbPages == null) ? 0 : nbPages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ListGarrerixTVListItems> {
      /**
       * One hit mapper reused for every element of the hits list.
       */
      final Hit.Mapper hitFieldMapper = new Hit.Mapper();

      @Override
      public ListGarrerixTVListItems map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The list reader calls this once per element; each element is read as an object and
        // mapped by hitFieldMapper.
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
        // readInt returns a nullable Integer, so missing or null counts stay null rather than
        // becoming 0.
        final Integer nbHits = reader.readInt($responseFields[2]);
        final Integer nbPages = reader.readInt($responseFields[3]);
        return new ListGarrerixTVListItems(__typename, hits, nbHits, nbPages);
      }
    }
  }

  /**
   * One search result: its type name plus a Fragments holder for the TVListItemFragment fields
   * spread into it. Both are required.
   */
  public static class Hit {
    /**
     * Hit reads and writes only index 0, the non-null __typename field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Hit(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A hit must carry its fragment holder; a null one is rejected here, not later.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the fragment's fields into the same writer right after __typename, so they land
          // in the hit's own JSON object just as the spread merges them in the document.
          final ResponseFieldMarshaller fieldMarshaller = fragments.marshaller();
          fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hit{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hit) {
        Hit that = (Hit) o;
        // No null checks are needed, since the constructor rejects null for both fields.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as the other classes over __typename and fragments; both are non-null, so
      // neither adds a 0 term.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Hit> {
      /**
       * Created once per Hit.Mapper and reused for every hit it maps.
       */
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Hit map(ResponseReader reader) {
        // Reads __typename first, then passes the same reader on, so the fragment's fields come
        // from the same JSON object as the hit rather than from a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Hit(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data for one hit; the fragment must be non-null.
     */
    public static class Fragments {
      final TVListItemFragment tVListItemFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TVListItemFragment tVListItemFragment) {
        this.tVListItemFragment = Utils.checkNotNull(tVListItemFragment, "tVListItemFragment == null");
      }

      public TVListItemFragment tVListItemFragment() {
        return this.tVListItemFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment puts the fragment's fields into the enclosing object instead of
            // opening a nested one.
            writer.writeFragment(tVListItemFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tVListItemFragment=" + tVListItemFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.tVListItemFragment.equals(that.tVListItemFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tVListItemFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment entry with no conditions, so the fragment is read for every hit.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TVListItemFragment.Mapper tVListItemFragmentFieldMapper = new TVListItemFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback receives a reader over the hit's own fields, and the TVListItemFragment
          // mapper builds the fragment from them.
          final TVListItemFragment tVListItemFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TVListItemFragment>() {
            @Override
            public TVListItemFragment read(ResponseReader reader) {
              return tVListItemFragmentFieldMapper.map(reader);
            }
          });
          // A null fragment result would fail in the Fragments constructor, so a hit is never
          // built without its fragment.
          return new Fragments(tVListItemFragment);
        }
      }
    }
  }
}
