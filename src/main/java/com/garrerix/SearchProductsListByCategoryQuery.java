/*
 * Describes a GraphQL query that fetches one page of product list items matching a filter, along
 * with image URLs sized by the width and height variables. Callers set up to five optional
 * variables through Builder or the constructor, and Variables turns them into both a value map and
 * a marshaller; both skip any variable that is absent. composeRequestBody hands the whole query to
 * OperationRequestBodyComposer, and every parse overload ends in SimpleOperationResponseParser,
 * which walks the response with Data.Mapper. That mapper reads the single searchProductListItems
 * object, whose own mapper reads its typename and then passes the same reader to
 * SearchableProductListItemResultPageFragment.Mapper for the page contents. Each result object
 * computes its toString and hashCode on first use and caches them.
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
import com.garrerix.fragment.SearchableProductListItemResultPageFragment;
import com.garrerix.type.SearchableProductFilterInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SearchProductsListByCategoryQuery implements Query<SearchProductsListByCategoryQuery.Data, SearchProductsListByCategoryQuery.Data, SearchProductsListByCategoryQuery.Variables> {
  /**
   * Fixed identifier returned by operationId() and used wherever the operation must be named
   * without its document text.
   */
  public static final String OPERATION_ID = "0f11ad8751673f2c19eb1ea6570bb4352570b1177e0cbe75c3a3f077d4141494";

  /**
   * Minified once when the class loads. The document declares five variables but passes only
   * input, page and pageSize to searchProductListItems. imgWidth and imgHeight are used only
   * inside AssetFragment's url field, so image sizing still reaches the server through the
   * fragment chain. Every fragment that the selection spreads, directly or nested, must appear in
   * this text, or the server cannot resolve the spread.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query searchProductsListByCategory($input: SearchableProductFilterInput, $page: Int, $pageSize: Int, $imgWidth: Int, $imgHeight: Int) {\n"
        + "  searchProductListItems(filter: $input, page: $page, pageSize: $pageSize) {\n"
        + "    __typename\n"
        + "    ...SearchableProductListItemResultPageFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment SearchableProductListItemResultPageFragment on SearchableProductListItemResultPage {\n"
        + "  __typename\n"
        + "  hits {\n"
        + "    __typename\n"
        + "    ...ProductListItemFragment\n"
        + "  }\n"
        + "  nbHits\n"
        + "  nbPages\n"
        + "  page\n"
        + "}\n"
        + "fragment ProductListItemFragment on ProductListItem {\n"
        + "  __typename\n"
        + "  _meta {\n"
        + "    __typename\n"
        + "    ...MetadataFragment\n"
        + "  }\n"
        + "  id\n"
        + "  color\n"
        + "  description\n"
        + "  images {\n"
        + "    __typename\n"
        + "    ...AssetFragment\n"
        + "  }\n"
        + "  ownerManual {\n"
        + "    __typename\n"
        + "    ...OwnerManualFragment\n"
        + "  }\n"
        + "  productData {\n"
        + "    __typename\n"
        + "    ...ProductDataFragment\n"
        + "  }\n"
        + "  ratingSummary {\n"
        + "    __typename\n"
        + "    ...RatingSummaryFragment\n"
        + "  }\n"
        + "  relatedCategories\n"
        + "  shop {\n"
        + "    __typename\n"
        + "    ...ShopFragment\n"
        + "  }\n"
        + "  slug\n"
        + "  title\n"
        + "}\n"
        + "fragment MetadataFragment on Meta {\n"
        + "  __typename\n"
        + "  deliveryId\n"
        + "  deliveryKey\n"
        + "  name\n"
        + "  schema\n"
        + "  url\n"
        + "}\n"
        + "fragment AssetFragment on Assets {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  endpoint\n"
        + "  defaultHost\n"
        + "  url(h: $imgHeight, w: $imgWidth)\n"
        + "}\n"
        + "fragment OwnerManualFragment on OwnerManual {\n"
        + "  __typename\n"
        + "  ownerManualLink {\n"
        + "    __typename\n"
        + "    ...OwnerManualLinkFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment OwnerManualLinkFragment on OwnerManualLink {\n"
        + "  __typename\n"
        + "  displayName\n"
        + "  externalLink\n"
        + "}\n"
        + "fragment ProductDataFragment on ProductData {\n"
        + "  __typename\n"
        + "  categories {\n"
        + "    __typename\n"
        + "    ...ProductCategoryFragment\n"
        + "  }\n"
        + "  grillSeries\n"
        + "  newArrivalEnd\n"
        + "  newArrivalStart\n"
        + "  pairings\n"
        + "  productGeos {\n"
        + "    __typename\n"
        + "    ...ProductGeoFragment\n"
        + "  }\n"
        + "  productType\n"
        + "  sku\n"
        + "  storefrontType\n"
        + "}\n"
        + "fragment ProductCategoryFragment on ProductCategory {\n"
        + "  __typename\n"
        + "  categories\n"
        + "}\n"
        + "fragment ProductGeoFragment on ProductGeo {\n"
        + "  __typename\n"
        + "  geos\n"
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
        + "}\n"
        + "fragment ShopFragment on Shop {\n"
        + "  __typename\n"
        + "  currency\n"
        + "  inventory {\n"
        + "    __typename\n"
        + "    ...InventoryFragment\n"
        + "  }\n"
        + "  min_order_quantity\n"
        + "  price\n"
        + "  step_quantity\n"
        + "}\n"
        + "fragment InventoryFragment on Inventory {\n"
        + "  __typename\n"
        + "  ats\n"
        + "  in_stock_date\n"
        + "  orderable\n"
        + "  preorderable\n"
        + "  stock_level\n"
        + "}"
  );

  /**
   * Matches the operation name in the query header of QUERY_DOCUMENT; name() returns this shared
   * instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "searchProductsListByCategory";
    }
  };

  /**
   * Built once in the constructor, so every call to variables() returns this same object and its
   * value map.
   */
  private final Variables variables;

  public SearchProductsListByCategoryQuery(Input<SearchableProductFilterInput> input,
      Input<Integer> page, Input<Integer> pageSize, Input<Integer> imgWidth,
      Input<Integer> imgHeight) {
    // Each argument must be a non-null Input wrapper. Absence is expressed by Input.absent(), not
    // by passing null here.
    Utils.checkNotNull(input, "input == null");
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(pageSize, "pageSize == null");
    Utils.checkNotNull(imgWidth, "imgWidth == null");
    Utils.checkNotNull(imgHeight, "imgHeight == null");
    variables = new Variables(input, page, pageSize, imgWidth, imgHeight);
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
   * The wrapped type and the data type are both Data, so the response data passes through
   * unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; each mapper creates its nested field mappers once and
   * reuses them for its lifetime.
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
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // All parse overloads end here; the parser reads the JSON body and builds Data through
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT; callers with registered custom scalar adapters need the
    // two-argument overloads instead.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries is false and withQueryDocument is true, so the body carries the full
    // QUERY_DOCUMENT text along with the marshalled variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets callers choose both flags; with withQueryDocument false, the body omits the document
    // text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Every field starts as Input.absent(), so a variable that is never set is left out of both the
   * value map and the request JSON.
   */
  public static final class Builder {
    private Input<SearchableProductFilterInput> input = Input.absent();

    private Input<Integer> page = Input.absent();

    private Input<Integer> pageSize = Input.absent();

    private Input<Integer> imgWidth = Input.absent();

    private Input<Integer> imgHeight = Input.absent();

    Builder() {
    }

    public Builder input(SearchableProductFilterInput input) {
      // Input.fromNullable marks the value as defined even when it is null. Calling input(null)
      // therefore sends an explicit JSON null rather than omitting the variable;
      // inputInput(Input.absent()) omits it again.
      this.input = Input.fromNullable(input);
      return this;
    }

    public Builder page(Integer page) {
      this.page = Input.fromNullable(page);
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = Input.fromNullable(pageSize);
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
     * The Input-typed setters let callers choose absent or defined directly; only the wrapper
     * itself is checked for null, not the value it holds.
     */
    public Builder inputInput(Input<SearchableProductFilterInput> input) {
      this.input = Utils.checkNotNull(input, "input == null");
      return this;
    }

    public Builder pageInput(Input<Integer> page) {
      this.page = Utils.checkNotNull(page, "page == null");
      return this;
    }

    public Builder pageSizeInput(Input<Integer> pageSize) {
      this.pageSize = Utils.checkNotNull(pageSize, "pageSize == null");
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
     * Reads the builder's current fields without resetting them, so the same builder can produce
     * further queries after more setter calls.
     */
    public SearchProductsListByCategoryQuery build() {
      return new SearchProductsListByCategoryQuery(input, page, pageSize, imgWidth, imgHeight);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<SearchableProductFilterInput> input;

    private final Input<Integer> page;

    private final Input<Integer> pageSize;

    private final Input<Integer> imgWidth;

    private final Input<Integer> imgHeight;

    /**
     * A LinkedHashMap, so iteration follows insertion order: input, page, pageSize, imgWidth,
     * imgHeight, each included only if defined.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<SearchableProductFilterInput> input, Input<Integer> page,
        Input<Integer> pageSize, Input<Integer> imgWidth,
        Input<Integer> imgHeight) {
      this.input = input;
      this.page = page;
      this.pageSize = pageSize;
      this.imgWidth = imgWidth;
      this.imgHeight = imgHeight;
      // Only defined inputs enter the map. For example, a builder with just page(2) set yields
      // {page=2}, while page(null) yields {page=null}.
      if (input.defined) {
        this.valueMap.put("input", input.value);
      }
      if (page.defined) {
        this.valueMap.put("page", page.value);
      }
      if (pageSize.defined) {
        this.valueMap.put("pageSize", pageSize.value);
      }
      if (imgWidth.defined) {
        this.valueMap.put("imgWidth", imgWidth.value);
      }
      if (imgHeight.defined) {
        this.valueMap.put("imgHeight", imgHeight.value);
      }
    }

    public Input<SearchableProductFilterInput> input() {
      return input;
    }

    public Input<Integer> page() {
      return page;
    }

    public Input<Integer> pageSize() {
      return pageSize;
    }

    public Input<Integer> imgWidth() {
      return imgWidth;
    }

    public Input<Integer> imgHeight() {
      return imgHeight;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map, so callers can read the variables but not
      // add or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Applies the same defined checks as the constructor, so the JSON variables object and
      // valueMap() always hold the same keys.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (input.defined) {
            // The filter is an input object and is written through its own marshaller; a defined
            // null value writes an explicit null.
            writer.writeObject("input", input.value != null ? input.value.marshaller() : null);
          }
          if (page.defined) {
            // writeInt receives the boxed value, which may be null when the Input was defined with
            // a null.
            writer.writeInt("page", page.value);
          }
          if (pageSize.defined) {
            writer.writeInt("pageSize", pageSize.value);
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
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * Holds a single nullable object field. Its arguments refer to the variables by name through
     * the kind/variableName pairs, so filter, page and pageSize are resolved from this query's
     * Variables when the field is read, not stored as literals.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("searchProductListItems", "searchProductListItems", new UnmodifiableMapBuilder<String, Object>(3)
        .put("filter", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
        .put("page", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "page")
        .build())
        .put("pageSize", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pageSize")
        .build())
       .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since the field is declared nullable; marshaller, toString, equals and hashCode
     * each handle the null case.
     */
    final SearchProductListItems searchProductListItems;

    /**
     * The volatile cache fields let threads share one computed value; a race only recomputes the
     * same string or hash.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SearchProductListItems searchProductListItems) {
      this.searchProductListItems = searchProductListItems;
    }

    public SearchProductListItems searchProductListItems() {
      return this.searchProductListItems;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the field is absent; otherwise the nested marshaller writes
          // the typename followed by the fragment fields.
          writer.writeObject($responseFields[0], searchProductListItems != null ? searchProductListItems.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "searchProductListItems=" + searchProductListItems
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
        // Two Data instances are equal when both fields are null or the fields are equal.
        return ((this.searchProductListItems == null) ? (that.searchProductListItems == null) : this.searchProductListItems.equals(that.searchProductListItems));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash starts at 1 and is multiplied by 1000003 before being XORed with the field's
        // hash. A null field therefore gives 1 × 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (searchProductListItems == null) ? 0 : searchProductListItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final SearchProductListItems.Mapper searchProductListItemsFieldMapper = new SearchProductListItems.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader moves the reader into the nested object, so the nested mapper sees the
        // fields of searchProductListItems and not the root fields.
        final SearchProductListItems searchProductListItems = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchProductListItems>() {
          @Override
          public SearchProductListItems read(ResponseReader reader) {
            return searchProductListItemsFieldMapper.map(reader);
          }
        });
        return new Data(searchProductListItems);
      }
    }
  }

  public static class SearchProductListItems {
    /**
     * Both entries describe __typename; this class's mapper and marshaller use only index 0.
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

    public SearchProductListItems(String __typename, Fragments fragments) {
      // Both parts are required, so equals and hashCode below can dereference them without null
      // checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          // The typename is written first, and then the fragment marshaller writes into the same
          // writer. The page's fields therefore sit beside __typename in this object, not under a
          // nested key.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SearchProductListItems{"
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
      if (o instanceof SearchProductListItems) {
        SearchProductListItems that = (SearchProductListItems) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    public static final class Mapper implements ResponseFieldMapper<SearchProductListItems> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SearchProductListItems map(ResponseReader reader) {
        // The typename is read first; the fragments mapper then reads from the same reader, at the
        // same object level.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SearchProductListItems(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads selected on this object; here the group holds one page fragment.
     */
    public static class Fragments {
      final SearchableProductListItemResultPageFragment searchableProductListItemResultPageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SearchableProductListItemResultPageFragment searchableProductListItemResultPageFragment) {
        // A page fragment is required, so the fragment mapper must return a non-null value for
        // construction to succeed.
        this.searchableProductListItemResultPageFragment = Utils.checkNotNull(searchableProductListItemResultPageFragment, "searchableProductListItemResultPageFragment == null");
      }

      public SearchableProductListItemResultPageFragment searchableProductListItemResultPageFragment(
          ) {
        return this.searchableProductListItemResultPageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's own fields into the current object, which
            // matches how the spread appears in the query.
            writer.writeFragment(searchableProductListItemResultPageFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "searchableProductListItemResultPageFragment=" + searchableProductListItemResultPageFragment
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
          // The field is guaranteed non-null by the constructor, so it is compared directly.
          return this.searchableProductListItemResultPageFragment.equals(that.searchableProductListItemResultPageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Same scheme as Data.hashCode, except the field is never null here, so there is no zero
          // fallback.
          h ^= searchableProductListItemResultPageFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Keyed on __typename, with no type conditions attached to this fragment field.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Built once per Fragments.Mapper and reused for each page that is read.
         */
        final SearchableProductListItemResultPageFragment.Mapper searchableProductListItemResultPageFragmentFieldMapper = new SearchableProductListItemResultPageFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment hands the current object's reader to the page fragment mapper, which
          // reads hits, nbHits, nbPages and page from the same level as __typename.
          final SearchableProductListItemResultPageFragment searchableProductListItemResultPageFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SearchableProductListItemResultPageFragment>() {
            @Override
            public SearchableProductListItemResultPageFragment read(ResponseReader reader) {
              return searchableProductListItemResultPageFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(searchableProductListItemResultPageFragment);
        }
      }
    }
  }
}
