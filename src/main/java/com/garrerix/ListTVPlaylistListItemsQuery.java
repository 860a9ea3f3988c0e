/*
 * Builds and runs one GraphQL query that fetches a page of TV playlist list items, given search
 * text, page size, page number and the image width and height used for asset and avatar URLs. A
 * caller fills a Builder, or calls the constructor directly, and the five inputs are frozen into a
 * Variables object that both lists the set values and writes them into the request body next to
 * QUERY_DOCUMENT. A response is parsed by Data.Mapper, which hands each nested object down to
 * ListGarrerixTVPlaylistListItems.Mapper, then Hit.Mapper, then Hit.Fragments.Mapper, and finally
 * TVPlayListListItemFragment.Mapper. Each result class also has a marshaller that writes its
 * fields back out in the same order. Each result class caches its toString and hashCode lazily;
 * this works because every field it uses is final.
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
import com.garrerix.fragment.TVPlayListListItemFragment;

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

public final class ListTVPlaylistListItemsQuery implements Query<ListTVPlaylistListItemsQuery.Data, ListTVPlaylistListItemsQuery.Data, ListTVPlaylistListItemsQuery.Variables> {
  /**
   * Returned by operationId(); the request-body composer uses this identifier when automatic
   * persisted queries are turned on through the three-argument composeRequestBody.
   */
  public static final String OPERATION_ID = "46d4c97de2eac14cc75bb8bacff65ea2d63f16b078fa523e798883910f56434d";
  
  /**
   * Minified once, when the class loads. Only query, pageSize and page are passed to the root
   * field; imgWidth and imgHeight reach the server only through the url(h:, w:) fields of
   * AssetFragment and AvatarFragment. The mappers below read exactly the fields selected here, so
   * any edit to this text must be matched in the result classes and fragment mappers.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query listTVPlaylistListItems($query: String, $pageSize: Int, $page: Int, $imgWidth: Int, $imgHeight: Int) {\n"
        + "  listGarrerixTVPlaylistListItems(query: $query, pageSize: $pageSize, page: $page) {\n"
        + "    __typename\n"
        + "    hits {\n"
        + "      __typename\n"
        + "      ...TVPlayListListItemFragment\n"
        + "    }\n"
        + "    nbHits\n"
        + "    nbPages\n"
        + "  }\n"
        + "}\n"
        + "fragment TVPlayListListItemFragment on GarrerixTVPlaylistListItem {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  videos {\n"
        + "    __typename\n"
        + "    ...TVFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment TVFragment on GarrerixTV {\n"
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
        + "  garrerixTVRecipe {\n"
        + "    __typename\n"
        + "    ...RecipeListFragment\n"
        + "  }\n"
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
        + "}\n"
        + "fragment RecipeListFragment on RecipeListItem {\n"
        + "  __typename\n"
        + "  id\n"
        + "  _meta {\n"
        + "    __typename\n"
        + "    ...MetadataFragment\n"
        + "  }\n"
        + "  recipeMetaSection {\n"
        + "    __typename\n"
        + "    ...MetaSectionFragment\n"
        + "  }\n"
        + "  assets {\n"
        + "    __typename\n"
        + "    ...AssetFragment\n"
        + "  }\n"
        + "  author {\n"
        + "    __typename\n"
        + "    ...RecipeAuthorFragment\n"
        + "  }\n"
        + "  youtubeLink {\n"
        + "    __typename\n"
        + "    ...VideoFragment\n"
        + "  }\n"
        + "  ratingSummary {\n"
        + "    __typename\n"
        + "    ...RatingSummaryFragment\n"
        + "  }\n"
        + "  saveCount\n"
        + "}\n"
        + "fragment MetadataFragment on Meta {\n"
        + "  __typename\n"
        + "  deliveryId\n"
        + "  deliveryKey\n"
        + "  name\n"
        + "  schema\n"
        + "  url\n"
        + "}\n"
        + "fragment MetaSectionFragment on RecipeMetaSection {\n"
        + "  __typename\n"
        + "  title\n"
        + "  isFeatured\n"
        + "  keywords\n"
        + "  relatedCategories\n"
        + "  description\n"
        + "  cookTime\n"
        + "  prepTime\n"
        + "  complexity\n"
        + "  hardwood\n"
        + "  categoryInformation {\n"
        + "    __typename\n"
        + "    relatedCategory\n"
        + "    foodType\n"
        + "    cookingMethod\n"
        + "    mealType\n"
        + "  }\n"
        + "  servingSizeMin\n"
        + "  servingSizeMax\n"
        + "  saves\n"
        + "}\n"
        + "fragment RecipeAuthorFragment on RecipeAuthor {\n"
        + "  __typename\n"
        + "  id\n"
        + "  avatar {\n"
        + "    __typename\n"
        + "    ...AvatarFragment\n"
        + "  }\n"
        + "  name\n"
        + "  instagram\n"
        + "  recipeCount\n"
        + "}\n"
        + "fragment AvatarFragment on Avatar {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  endpoint\n"
        + "  defaultHost\n"
        + "  url(h: $imgHeight, w: $imgWidth)\n"
        + "}\n"
        + "fragment RatingSummaryFragment on RatingSummary {\n"
        + "  __typename\n"
        + "  average\n"
        + "  count\n"
        + "  distribution {\n"
        + "    __typename\n"
        + "    RatingValue\n"
        + "    Count\n"
        + "  }\n"
        + "}"
  );
  
  /**
   * Must match the operation name written after the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "listTVPlaylistListItems";
    }
  };
  
  private final ListTVPlaylistListItemsQuery.Variables variables;
  
  /**
   * All five wrappers must be non-null, and checkNotNull throws on a null one. A variable you do
   * not want to send is passed as Input.absent(), not as null.
   */
  public ListTVPlaylistListItemsQuery(@NotNull Input<String> query,
      @NotNull Input<Integer> pageSize, @NotNull Input<Integer> page, @NotNull Input<Integer> imgWidth,
      @NotNull Input<Integer> imgHeight) {
    Utils.checkNotNull(query, "query == null");
    Utils.checkNotNull(pageSize, "pageSize == null");
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(imgWidth, "imgWidth == null");
    Utils.checkNotNull(imgHeight, "imgHeight == null");
    // Variables is built once here, so its value map is fixed for the life of this query object.
    this.variables = new ListTVPlaylistListItemsQuery.Variables(query, pageSize, page, imgWidth, imgHeight);
  }
  
  @Override
  @NotNull
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  @Override
  @NotNull
  public ListTVPlaylistListItemsQuery.Variables variables() {
    return variables;
  }
  
  @Override
  @NotNull
  public ResponseFieldMapper<ListTVPlaylistListItemsQuery.Data> responseFieldMapper() {
    // Returns a fresh root mapper on each call; that mapper creates its own child mapper chain.
    return new ListTVPlaylistListItemsQuery.Data.Mapper();
  }
  
  @NotNull
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  @Override
  @NotNull
  public Response<ListTVPlaylistListItemsQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here. The ByteString forms first wrap the bytes in an okio
    // Buffer, and the forms without adapters fall back to ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  @Override
  @NotNull
  public Response<ListTVPlaylistListItemsQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  @Override
  @NotNull
  public Response<ListTVPlaylistListItemsQuery.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  @NotNull
  public Response<ListTVPlaylistListItemsQuery.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, so the full document text is
    // sent without the persisted-query identifier; the no-argument overload below does the same
    // with the default adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose whether to send the operation identifier, the document text, or both.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  @Override
  @NotNull
  public String operationId() {
    return OPERATION_ID;
  }
  
  @Override
  @NotNull
  public ListTVPlaylistListItemsQuery.Data wrapData(@Nullable ListTVPlaylistListItemsQuery.Data data) {
    // The raw and wrapped data types are both Data, so the parsed value is returned unchanged.
    return data;
  }
  
  /**
   * Every variable starts as Input.absent(), so any setter that is never called leaves its
   * variable out of both valueMap and the request body.
   */
  public static final class Builder {
    private @NotNull Input<String> query = Input.absent();
    
    private @NotNull Input<Integer> pageSize = Input.absent();
    
    private @NotNull Input<Integer> page = Input.absent();
    
    private @NotNull Input<Integer> imgWidth = Input.absent();
    
    private @NotNull Input<Integer> imgHeight = Input.absent();
    
    Builder() {
    }
    
    @NotNull
    public Builder query(@Nullable String query) {
      // Input.fromNullable marks the value as defined even when it is null. So query(null) sends
      // an explicit null instead of leaving the variable out. The same holds for the other plain
      // setters below.
      this.query = Input.fromNullable(query);
      return this;
    }
    
    @NotNull
    public Builder pageSize(@Nullable Integer pageSize) {
      this.pageSize = Input.fromNullable(pageSize);
      return this;
    }
    
    @NotNull
    public Builder page(@Nullable Integer page) {
      this.page = Input.fromNullable(page);
      return this;
    }
    
    @NotNull
    public Builder imgWidth(@Nullable Integer imgWidth) {
      this.imgWidth = Input.fromNullable(imgWidth);
      return this;
    }
    
    @NotNull
    public Builder imgHeight(@Nullable Integer imgHeight) {
      this.imgHeight = Input.fromNullable(imgHeight);
      return this;
    }
    
    /**
     * The Input-taking setters let a caller choose directly between absent and an explicit value.
     * They reject a null wrapper straight away instead of failing later in build().
     */
    @NotNull
    public Builder queryInput(@NotNull Input<String> query) {
      this.query = Utils.checkNotNull(query, "query == null");
      return this;
    }
    
    @NotNull
    public Builder pageSizeInput(@NotNull Input<Integer> pageSize) {
      this.pageSize = Utils.checkNotNull(pageSize, "pageSize == null");
      return this;
    }
    
    @NotNull
    public Builder pageInput(@NotNull Input<Integer> page) {
      this.page = Utils.checkNotNull(page, "page == null");
      return this;
    }
    
    @NotNull
    public Builder imgWidthInput(@NotNull Input<Integer> imgWidth) {
      this.imgWidth = Utils.checkNotNull(imgWidth, "imgWidth == null");
      return this;
    }
    
    @NotNull
    public Builder imgHeightInput(@NotNull Input<Integer> imgHeight) {
      this.imgHeight = Utils.checkNotNull(imgHeight, "imgHeight == null");
      return this;
    }
    
    @NotNull
    public ListTVPlaylistListItemsQuery build() {
      // Goes through the public constructor, which checks the five wrappers again. Each call
      // returns a new query built from the builder's current values.
      return new ListTVPlaylistListItemsQuery(query, pageSize, page, imgWidth, imgHeight);
    }
  }
  
  /**
   * Holds the five inputs as given, plus a map of only the defined ones, which the composer writes
   * under the request's variables.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so entries follow query, pageSize, page, imgWidth,
     * imgHeight. For example, with only pageSize 20 and page 2 set, the map is {pageSize=20,
     * page=2}. It is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    private final @NotNull Input<String> query;
    
    private final @NotNull Input<Integer> pageSize;
    
    private final @NotNull Input<Integer> page;
    
    private final @NotNull Input<Integer> imgWidth;
    
    private final @NotNull Input<Integer> imgHeight;
    
    Variables(@NotNull Input<String> query, @NotNull Input<Integer> pageSize,
        @NotNull Input<Integer> page, @NotNull Input<Integer> imgWidth,
        @NotNull Input<Integer> imgHeight) {
      this.query = query;
      this.pageSize = pageSize;
      this.page = page;
      this.imgWidth = imgWidth;
      this.imgHeight = imgHeight;
      // Only defined inputs are added. A defined input whose value is null is still added, with a
      // null value.
      if (query.defined) {
        this.valueMap.put("query", query.value);
      }
      if (pageSize.defined) {
        this.valueMap.put("pageSize", pageSize.value);
      }
      if (page.defined) {
        this.valueMap.put("page", page.value);
      }
      if (imgWidth.defined) {
        this.valueMap.put("imgWidth", imgWidth.value);
      }
      if (imgHeight.defined) {
        this.valueMap.put("imgHeight", imgHeight.value);
      }
    }
    
    @NotNull
    public Input<String> query() {
      return query;
    }
    
    @NotNull
    public Input<Integer> pageSize() {
      return pageSize;
    }
    
    @NotNull
    public Input<Integer> page() {
      return page;
    }
    
    @NotNull
    public Input<Integer> imgWidth() {
      return imgWidth;
    }
    
    @NotNull
    public Input<Integer> imgHeight() {
      return imgHeight;
    }
    
    @Override
    @NotNull
    public Map<String, Object> valueMap() {
      // Returns a read-only view. The backing map is filled only in the constructor, so the view
      // never changes afterwards.
      return Collections.unmodifiableMap(valueMap);
    }
    
    @Override
    @NotNull
    public InputFieldMarshaller marshaller() {
      // Writes the same defined inputs in the same order as valueMap, with query as a string and
      // the other four as ints. A defined input holding null is written as an explicit null.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (ListTVPlaylistListItemsQuery.Variables.this.query.defined) {
            writer.writeString("query", ListTVPlaylistListItemsQuery.Variables.this.query.value != null ? ListTVPlaylistListItemsQuery.Variables.this.query.value : null);
          }
          if (ListTVPlaylistListItemsQuery.Variables.this.pageSize.defined) {
            writer.writeInt("pageSize", ListTVPlaylistListItemsQuery.Variables.this.pageSize.value != null ? ListTVPlaylistListItemsQuery.Variables.this.pageSize.value : null);
          }
          if (ListTVPlaylistListItemsQuery.Variables.this.page.defined) {
            writer.writeInt("page", ListTVPlaylistListItemsQuery.Variables.this.page.value != null ? ListTVPlaylistListItemsQuery.Variables.this.page.value : null);
          }
          if (ListTVPlaylistListItemsQuery.Variables.this.imgWidth.defined) {
            writer.writeInt("imgWidth", ListTVPlaylistListItemsQuery.Variables.this.imgWidth.value != null ? ListTVPlaylistListItemsQuery.Variables.this.imgWidth.value : null);
          }
          if (ListTVPlaylistListItemsQuery.Variables.this.imgHeight.defined) {
            writer.writeInt("imgHeight", ListTVPlaylistListItemsQuery.Variables.this.imgHeight.value != null ? ListTVPlaylistListItemsQuery.Variables.this.imgHeight.value : null);
          }
        }
      };
    }
  }
  
  /**
   * Root of a parsed response. Its single field is null when the server returns null for the list
   * field.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the root field and maps each argument to the operation variable it comes from.
     * Only the three arguments of listGarrerixTVPlaylistListItems appear here; the image sizes
     * belong to nested fragment fields instead. The true flag marks the field as optional, which
     * matches the nullable field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("listGarrerixTVPlaylistListItems", "listGarrerixTVPlaylistListItems", new UnmodifiableMapBuilder<String, Object>(3)
        .put("query", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "query")
        .build())
        .put("pageSize", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pageSize")
        .build())
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };
    
    /**
     * Cache fields: volatile so other threads see a finished value, and transient so Java
     * serialization skips them. Two threads may race and both compute the value, but they get the
     * same result because the data is immutable.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    @Nullable
    final ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems listGarrerixTVPlaylistListItems;
    
    public Data(@Nullable ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems listGarrerixTVPlaylistListItems) {
      this.listGarrerixTVPlaylistListItems = listGarrerixTVPlaylistListItems;
    }
    
    @Nullable
    public ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems listGarrerixTVPlaylistListItems() {
      return this.listGarrerixTVPlaylistListItems;
    }
    
    @Override
    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null root object is written as null; otherwise the child's own marshaller writes its
          // fields inside the object.
          writer.writeObject($responseFields[0], listGarrerixTVPlaylistListItems != null ? listGarrerixTVPlaylistListItems.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      // Built on first use only. The string includes the child's toString, so building it walks
      // the whole result tree once.
      if ($toString == null) {
        $toString = "Data{"
          + "listGarrerixTVPlaylistListItems=" + listGarrerixTVPlaylistListItems
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListTVPlaylistListItemsQuery.Data) {
        ListTVPlaylistListItemsQuery.Data that = (ListTVPlaylistListItemsQuery.Data) o;
        // Two roots are equal when both children are null or their children are equal.
        return ((this.listGarrerixTVPlaylistListItems == null) ? (that.listGarrerixTVPlaylistListItems == null) : this.listGarrerixTVPlaylistListItems.equals(that.listGarrerixTVPlaylistListItems));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Uses the same multiply-then-xor scheme as the other result classes. With a null child, h =
      // 1 * 1000003 ^ 0 = 1000003; the result is stored and never recomputed.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (listGarrerixTVPlaylistListItems == null) ? 0 : listGarrerixTVPlaylistListItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<ListTVPlaylistListItemsQuery.Data> {
      /**
       * Built once per Data.Mapper and reused for every map call.
       */
      final ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems.Mapper listGarrerixTVPlaylistListItemsFieldMapper = new ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems.Mapper();
      
      @Override
      @NotNull
      public ListTVPlaylistListItemsQuery.Data map(ResponseReader reader) {
        // Reads the root field using its descriptor and hands the nested JSON object to the child
        // mapper through an ObjectReader callback.
        final ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems listGarrerixTVPlaylistListItems = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems>() {
          @Override
          public ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems read(
              ResponseReader reader) {
            return listGarrerixTVPlaylistListItemsFieldMapper.map(reader);
          }
        });
        return new ListTVPlaylistListItemsQuery.Data(listGarrerixTVPlaylistListItems);
      }
    }
  }
  
  /**
   * One page of results: a nullable list of hits plus two nullable counts, nbHits and nbPages,
   * each read as an int.
   */
  public static class ListGarrerixTVPlaylistListItems {
    /**
     * The index order here is the order the mapper reads and the marshaller writes. __typename is
     * the only field flagged as required; hits, nbHits and nbPages may be missing or null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.<String>forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.<ListTVPlaylistListItemsQuery.Hit>forList("hits", "hits", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.<Integer>forInt("nbHits", "nbHits", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.<Integer>forInt("nbPages", "nbPages", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    @NotNull
    final String __typename;
    
    @Nullable
    final List<ListTVPlaylistListItemsQuery.Hit> hits;
    
    @Nullable
    final Integer nbHits;
    
    @Nullable
    final Integer nbPages;
    
    public ListGarrerixTVPlaylistListItems(@NotNull String __typename,
        @Nullable List<ListTVPlaylistListItemsQuery.Hit> hits, @Nullable Integer nbHits,
        @Nullable Integer nbPages) {
      // __typename is required, so a null value throws here. The other three fields are stored as
      // given, with null allowed.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hits = hits;
      this.nbHits = nbHits;
      this.nbPages = nbPages;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @Nullable
    public List<ListTVPlaylistListItemsQuery.Hit> hits() {
      return this.hits;
    }
    
    @Nullable
    public Integer nbHits() {
      return this.nbHits;
    }
    
    @Nullable
    public Integer nbPages() {
      return this.nbPages;
    }
    
    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeList receives the hits list and calls this writer with it. Each element must be a
          // Hit, because it is cast before its own marshaller is called.
          writer.writeList($responseFields[1], hits, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : list) {
                listItemWriter.writeObject(((ListTVPlaylistListItemsQuery.Hit) $item).marshaller());
              }
            }
          });
          // Null counts are passed to writeInt as they are.
          writer.writeInt($responseFields[2], nbHits);
          writer.writeInt($responseFields[3], nbPages);
        }
      };
    }
    
    @Override
    public String toString() {
      // Concatenates all four fields, including the full list of hits, the first time it is
      // called; later calls return the cached text.
      if ($toString == null) {
        $toString = "ListGarrerixTVPlaylistListItems{"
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
      if (o instanceof ListGarrerixTVPlaylistListItems) {
        ListGarrerixTVPlaylistListItems that = (ListGarrerixTVPlaylistListItems) o;
        // __typename is never null after construction, so it is compared directly; the other three
        // fields get null-safe checks. Two pages with equal hits lists in the same order and equal
        // counts compare equal.
        return this.__typename.equals(that.__typename)
         && ((this.hits == null) ? (that.hits == null) : this.hits.equals(that.hits))
         && ((this.nbHits == null) ? (that.nbHits == null) : this.nbHits.equals(that.nbHits))
         && ((this.nbPages == null) ? (that.nbPages == null) : this.nbPages.equals(that.nbPages));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Each field in declaration order multiplies the running value by 1000003 and then xors in
      // that field's hash, with 0 for null. So two pages holding the same fields in different
      // orders hash differently.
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
    
    public static final class Mapper implements ResponseFieldMapper<ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems> {
      /**
       * A single Hit mapper is shared by every element of the list.
       */
      final ListTVPlaylistListItemsQuery.Hit.Mapper hitFieldMapper = new ListTVPlaylistListItemsQuery.Hit.Mapper();
      
      @Override
      @NotNull
      public ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems map(
          ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this ListReader once for each list element. Each element is read as an
        // object and turned into a Hit by hitFieldMapper.
        final List<ListTVPlaylistListItemsQuery.Hit> hits = reader.readList($responseFields[1], new ResponseReader.ListReader<ListTVPlaylistListItemsQuery.Hit>() {
          @Override
          public ListTVPlaylistListItemsQuery.Hit read(
              ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ListTVPlaylistListItemsQuery.Hit>() {
              @Override
              public ListTVPlaylistListItemsQuery.Hit read(ResponseReader reader) {
                return hitFieldMapper.map(reader);
              }
            });
          }
        });
        // Counts are read after the list, following the index order of $responseFields.
        final Integer nbHits = reader.readInt($responseFields[2]);
        final Integer nbPages = reader.readInt($responseFields[3]);
        return new ListTVPlaylistListItemsQuery.ListGarrerixTVPlaylistListItems(__typename, hits, nbHits, nbPages);
      }
    }
  }
  
  /**
   * A single search hit: its __typename plus the playlist-item fields, held in Fragments.
   */
  public static class Hit {
    static final ResponseField[] $responseFields = {
      ResponseField.<String>forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.<String>forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    @NotNull
    final String __typename;
    
    /**
     * Never null after construction; it holds the fragment data read from the same JSON object as
     * __typename.
     */
    @NotNull
    private final ListTVPlaylistListItemsQuery.Hit.Fragments fragments;
    
    public Hit(@NotNull String __typename,
        @NotNull ListTVPlaylistListItemsQuery.Hit.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @NotNull
    public ListTVPlaylistListItemsQuery.Hit.Fragments fragments() {
      return this.fragments;
    }
    
    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first, then lets the fragment write its fields into the same object
          // instead of a nested one.
          writer.writeString($responseFields[0], __typename);
          // The field is copied to a local before the null check, and the check then guards the
          // marshal call.
          final ListTVPlaylistListItemsQuery.Hit.Fragments $fragments = fragments;
          if ($fragments != null) {
            $fragments.marshaller().marshal(writer);
          }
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
      if (o instanceof ListTVPlaylistListItemsQuery.Hit) {
        ListTVPlaylistListItemsQuery.Hit that = (ListTVPlaylistListItemsQuery.Hit) o;
        // Equal when the type names match and the wrapped fragments are equal; neither field can
        // be null here.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Same scheme as above: with __typename hash t and fragments hash f, the result is ((1000003
      // ^ t) * 1000003) ^ f.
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
    
    /**
     * Reads __typename first, then passes the same reader, not a nested one, to the fragments
     * mapper, because the fragment's fields sit directly on the hit object.
     */
    public static final class Mapper implements ResponseFieldMapper<ListTVPlaylistListItemsQuery.Hit> {
      final ListTVPlaylistListItemsQuery.Hit.Fragments.Mapper fragmentsFieldMapper = new ListTVPlaylistListItemsQuery.Hit.Fragments.Mapper();
      
      @Override
      @NotNull
      public ListTVPlaylistListItemsQuery.Hit map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ListTVPlaylistListItemsQuery.Hit.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ListTVPlaylistListItemsQuery.Hit(__typename, fragments);
      }
    }
    
    /**
     * Holds the hit's fields as a TVPlayListListItemFragment so they can be reached through the
     * shared fragment type.
     */
    public static class Fragments {
      @NotNull
      final TVPlayListListItemFragment tVPlayListListItemFragment;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(@NotNull TVPlayListListItemFragment tVPlayListListItemFragment) {
        // The fragment is required; if the fragment mapper returns null, this throws instead of
        // building a Hit with missing data.
        this.tVPlayListListItemFragment = Utils.checkNotNull(tVPlayListListItemFragment, "tVPlayListListItemFragment == null");
      }
      
      @NotNull
      public TVPlayListListItemFragment tVPlayListListItemFragment() {
        return this.tVPlayListListItemFragment;
      }
      
      @NotNull
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the object currently being written,
            // which matches how Hit.Mapper reads them.
            writer.writeFragment(tVPlayListListItemFragment.marshaller());
          }
        };
      }
      
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tVPlayListListItemFragment=" + tVPlayListListItemFragment
            + "}";
        }
        return $toString;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ListTVPlaylistListItemsQuery.Hit.Fragments) {
          ListTVPlaylistListItemsQuery.Hit.Fragments that = (ListTVPlaylistListItemsQuery.Hit.Fragments) o;
          // Equality and hashing depend only on the wrapped fragment, so two wrappers are equal
          // exactly when their fragments are.
          return this.tVPlayListListItemFragment.equals(that.tVPlayListListItemFragment);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tVPlayListListItemFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<ListTVPlaylistListItemsQuery.Hit.Fragments> {
        /**
         * A fragment descriptor keyed on __typename with no type conditions, so readFragment hands
         * every hit to the fragment mapper.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
        
        /**
         * Created once per Fragments.Mapper and reused for every hit that this mapper reads.
         */
        final TVPlayListListItemFragment.Mapper tVPlayListListItemFragmentFieldMapper = new TVPlayListListItemFragment.Mapper();
        
        @Override
        @NotNull
        public ListTVPlaylistListItemsQuery.Hit.Fragments map(ResponseReader reader) {
          // readFragment runs the ObjectReader against the current object.
          // TVPlayListListItemFragment.Mapper then reads id, title and videos from it, as
          // QUERY_DOCUMENT defines.
          final TVPlayListListItemFragment tVPlayListListItemFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TVPlayListListItemFragment>() {
            @Override
            public TVPlayListListItemFragment read(ResponseReader reader) {
              return tVPlayListListItemFragmentFieldMapper.map(reader);
            }
          });
          return new ListTVPlaylistListItemsQuery.Hit.Fragments(tVPlayListListItemFragment);
        }
      }
    }
  }
}
