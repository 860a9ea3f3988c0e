/*
 * Wraps one GraphQL query for Apollo's Java runtime, carrying the query text, a fixed operation id
 * and name, five optional variables, and the classes that turn a JSON reply into typed objects and
 * back. Callers fill variables through Builder, which constructs the query and its Variables. The
 * runtime then reads queryDocument(), variables() and composeRequestBody() to send the request,
 * and responseFieldMapper() or parse() to read the reply. Reading runs Data.Mapper, then
 * SearchProducts.Mapper, then Fragments.Mapper, which hands the page contents to the result-page
 * fragment's own mapper; the marshallers walk the same tree to write the objects out again. Every
 * response class keeps final fields and lazily caches its string form and hash.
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
import com.garrerix.fragment.SearchableProductResultPageFragment;
import com.garrerix.type.SearchableProductFilterInput;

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
 * Data fills both the raw and the wrapped type slots, because wrapData returns its argument
 * unchanged; Variables fills the third slot.
 */
public final class SearchProductsByCategoryQuery implements Query<SearchProductsByCategoryQuery.Data, SearchProductsByCategoryQuery.Data, SearchProductsByCategoryQuery.Variables> {
  /**
   * Returned as is by operationId() and treated as an opaque constant; if QUERY_DOCUMENT is edited
   * without replacing this id, the two no longer describe the same operation.
   */
  public static final String OPERATION_ID = "c4a0a48d9225b513152e4c52d0fe914c2e273852070ff0d5270144175ea66f3a";

  /**
   * Minified once at class load. The text holds the operation and every fragment it spreads, down
   * to InventoryFragment, so nothing else has to be sent with it. $input, $page and $pageSize are
   * arguments of searchProducts, while $imgWidth and $imgHeight are used only by the url(h, w)
   * fields of AssetFragment and AvatarFragment, so they shape image links and do not change which
   * products match.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query searchProductsByCategory($input: SearchableProductFilterInput, $page: Int, $pageSize: Int, $imgWidth: Int, $imgHeight: Int) {\n"
        + "  searchProducts(filter: $input, page: $page, pageSize: $pageSize) {\n"
        + "    __typename\n"
        + "    ...SearchableProductResultPageFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment SearchableProductResultPageFragment on SearchableProductResultPage {\n"
        + "  __typename\n"
        + "  hits {\n"
        + "    __typename\n"
        + "    ...ProductFragment\n"
        + "  }\n"
        + "  nbHits\n"
        + "  nbPages\n"
        + "  page\n"
        + "}\n"
        + "fragment ProductFragment on Product {\n"
        + "  __typename\n"
        + "  _meta {\n"
        + "    __typename\n"
        + "    ...MetadataFragment\n"
        + "  }\n"
        + "  id\n"
        + "  alternateColors\n"
        + "  alternateColorsV2 {\n"
        + "    __typename\n"
        + "    ...AlternateColorsFragment\n"
        + "  }\n"
        + "  alternateSizes {\n"
        + "    __typename\n"
        + "    ...AlternateSizesFragment\n"
        + "  }\n"
        + "  color\n"
        + "  contentRows {\n"
        + "    __typename\n"
        + "    ...ContentRowsFragment\n"
        + "  }\n"
        + "  description\n"
        + "  features\n"
        + "  images {\n"
        + "    __typename\n"
        + "    ...AssetFragment\n"
        + "  }\n"
        + "  ownerManual {\n"
        + "    __typename\n"
        + "    ...OwnerManualFragment\n"
        + "  }\n"
        + "  productAlertMessage\n"
        + "  productData {\n"
        + "    __typename\n"
        + "    ...ProductDataFragment\n"
        + "  }\n"
        + "  prop65 {\n"
        + "    __typename\n"
        + "    ...Probe65Fragment\n"
        + "  }\n"
        + "  ratingSummary {\n"
        + "    __typename\n"
        + "    ...RatingSummaryFragment\n"
        + "  }\n"
        + "  ratings {\n"
        + "    __typename\n"
        + "    ...ProductRatingsConnectionFragment\n"
        + "  }\n"
        + "  relatedCategories\n"
        + "  shippingWindow {\n"
        + "    __typename\n"
        + "    ...ShippingWindowFragment\n"
        + "  }\n"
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
        + "fragment AlternateColorsFragment on AlternateColors {\n"
        + "  __typename\n"
        + "  colors {\n"
        + "    __typename\n"
        + "    ...AlternateColorFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment AlternateColorFragment on AlternateColor {\n"
        + "  __typename\n"
        + "  color\n"
        + "  link {\n"
        + "    __typename\n"
        + "    ...LinkFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment LinkFragment on Link {\n"
        + "  __typename\n"
        + "  displayName\n"
        + "  link\n"
        + "}\n"
        + "fragment AlternateSizesFragment on AlternateSizes {\n"
        + "  __typename\n"
        + "  sizes {\n"
        + "    __typename\n"
        + "    ...LinkFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment ContentRowsFragment on ContentRows {\n"
        + "  __typename\n"
        + "  componentsList {\n"
        + "    __typename\n"
        + "    ...ProductFeaturesFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment ProductFeaturesFragment on ProductFeatures {\n"
        + "  __typename\n"
        + "  description\n"
        + "  featureCards {\n"
        + "    __typename\n"
        + "    ...ProductFeaturesItemFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment ProductFeaturesItemFragment on ProductFeaturesItem {\n"
        + "  __typename\n"
        + "  description\n"
        + "  title\n"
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
        + "fragment Probe65Fragment on Prop65 {\n"
        + "  __typename\n"
        + "  title\n"
        + "  warningBody\n"
        + "  warningName\n"
        + "  warningType\n"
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
        + "fragment ProductRatingsConnectionFragment on ProductRatingsConnection {\n"
        + "  __typename\n"
        + "  limit\n"
        + "  offset\n"
        + "  ratings {\n"
        + "    __typename\n"
        + "    ...RatingFragment\n"
        + "  }\n"
        + "  totalResults\n"
        + "}\n"
        + "fragment RatingFragment on Rating {\n"
        + "  __typename\n"
        + "  id\n"
        + "  recipeId\n"
        + "  createdAt\n"
        + "  updatedAt\n"
        + "  author {\n"
        + "    __typename\n"
        + "    id\n"
        + "    avatar {\n"
        + "      __typename\n"
        + "      ...AvatarFragment\n"
        + "    }\n"
        + "    name\n"
        + "  }\n"
        + "  title\n"
        + "  comment\n"
        + "  value\n"
        + "  upVotes\n"
        + "  downVotes\n"
        + "}\n"
        + "fragment AvatarFragment on Avatar {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  endpoint\n"
        + "  defaultHost\n"
        + "  url(h: $imgHeight, w: $imgWidth)\n"
        + "}\n"
        + "fragment ShippingWindowFragment on ShippingWindow {\n"
        + "  __typename\n"
        + "  lowerBound\n"
        + "  upperBound\n"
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
   * The returned name equals the operation name declared at the start of QUERY_DOCUMENT; the two
   * have to be changed together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "searchProductsByCategory";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query with different variables has to be
   * a new instance.
   */
  private final SearchProductsByCategoryQuery.Variables variables;

  /**
   * Takes Input wrappers rather than raw values so each variable can be absent, and thus left out
   * of the request, or defined, possibly as null. Only the wrappers are checked: a null wrapper
   * makes checkNotNull throw, while a defined Input holding null is accepted.
   */
  public SearchProductsByCategoryQuery(@NotNull Input<SearchableProductFilterInput> input,
      @NotNull Input<Integer> page, @NotNull Input<Integer> pageSize,
      @NotNull Input<Integer> imgWidth, @NotNull Input<Integer> imgHeight) {
    Utils.checkNotNull(input, "input == null");
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(pageSize, "pageSize == null");
    Utils.checkNotNull(imgWidth, "imgWidth == null");
    Utils.checkNotNull(imgHeight, "imgHeight == null");
    // Variables builds its name-to-value map here, so the set of defined variables is fixed from
    // this point on.
    variables = new SearchProductsByCategoryQuery.Variables(input, page, pageSize, imgWidth, imgHeight);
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
  public SearchProductsByCategoryQuery.Data wrapData(SearchProductsByCategoryQuery.Data data) {
    // Identity, since the raw and wrapped data types are the same class.
    return data;
  }

  @Override
  public SearchProductsByCategoryQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchProductsByCategoryQuery.Data> responseFieldMapper() {
    // A fresh mapper on every call; it holds only child mapper instances and no state from earlier
    // responses.
    return new SearchProductsByCategoryQuery.Data.Mapper();
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    // The new Builder starts with all five variables absent.
    return new Builder();
  }

  @Override
  @NotNull
  public Response<SearchProductsByCategoryQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the whole body and builds Data through responseFieldMapper(), so
    // this query's mappers decide how each field is read.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<SearchProductsByCategoryQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that this path reuses the BufferedSource overload
    // and its parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<SearchProductsByCategoryQuery.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    // Uses the default adapters, which cover only the built-in scalar types; custom scalars need
    // the two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<SearchProductsByCategoryQuery.Data> parse(
      @NotNull final ByteString byteString) throws IOException {
    // Same default-adapter rule as the BufferedSource overload above.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // false for autoPersistQueries and true for withQueryDocument, so the body carries the full
    // query text together with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Shortest way to get a body: default scalar adapters plus the flags chosen in the overload
    // above.
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets a caller choose the flags, for example sending the operation id in place of the query
    // text as automatic persisted queries do.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * The only field read at this level. Its three arguments are references by name to the
     * variables input, page and pageSize, so a variable renamed in Variables but not in these maps
     * breaks the link. The true flag marks the field as optional, matching the nullable
     * searchProducts below.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forObject("searchProducts", "searchProducts", new UnmodifiableMapBuilder<String, Object>(3)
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
     * Null when the server returned null for searchProducts.
     */
    @Nullable
    final SearchProducts searchProducts;

    /**
     * Cache filled by toString(); transient keeps it out of Java serialization, and volatile lets
     * other threads see it once it is written.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because a computed hash can itself be 0, so $hashCode alone cannot show
     * whether it was already computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable SearchProducts searchProducts) {
      this.searchProducts = searchProducts;
    }

    @Nullable
    public SearchProducts searchProducts() {
      return this.searchProducts;
    }

    @Override
    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null in place of a marshaller when searchProducts is null, so the field is
          // still written under its name.
          writer.writeObject($responseFields[0], searchProducts != null ? searchProducts.marshaller() : null);
        }
      };

    }

    @Override
    public String toString() {
      // Built on the first call only; two threads racing here each build the same text, so either
      // write leaves the same result.
      if ($toString == null) {
        $toString = "Data{"
          + "searchProducts=" + searchProducts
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
        // Null-aware comparison: two Data objects whose searchProducts are both null are equal.
        return (this.searchProducts == null) ? (that.searchProducts == null) : this.searchProducts.equals(that.searchProducts);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with searchProducts null, h goes 1, then 1 * 1000003 = 1000003, then
        // 1000003 ^ 0 = 1000003, which is stored and returned from then on.
        int h = 1;
        h *= 1000003;
        h ^= (searchProducts == null) ? 0 : searchProducts.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every response it maps.
       */
      final SearchProducts.Mapper searchProductsFieldMapper = new SearchProducts.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader only forwards the nested reader to searchProductsFieldMapper,
        // which builds the SearchProducts from that nested object.
        final SearchProducts searchProducts = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchProducts>() {
          @Override
          public SearchProducts read(ResponseReader reader) {
            return searchProductsFieldMapper.map(reader);
          }
        });
        return new Data(searchProducts);
      }
    }
  }

  /**
   * Holds the __typename of the result page and the fragment data read from the same JSON object.
   */
  public static class SearchProducts {
    /**
     * Entry 0 describes the required __typename string that the Mapper reads and the marshaller
     * writes.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
          };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SearchProducts(@NotNull String __typename, @NotNull Fragments fragments) {
      // Both fields are required: a null for either makes the constructor throw, so a reply
      // without __typename fails during mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first and then lets the fragment add its fields to the same writer,
          // in the same order the Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };

    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SearchProducts{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      // Same lazy caching as Data.toString(); fragments is rendered through its own toString().
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchProducts) {
        SearchProducts that = (SearchProducts) o;
        // __typename and fragments are never null after construction, so both can be compared
        // without null checks.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so field
        // order changes the result; two fields mean two rounds.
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

    public static final class Mapper implements ResponseFieldMapper<SearchProducts> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SearchProducts map(ResponseReader reader) {
        // Reads __typename and then hands the same reader to Fragments.Mapper, which reads further
        // fields of this object, not a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SearchProducts(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads on searchProducts; here there is a single one, the result page
     * fragment.
     */
    public static class Fragments {
      @NotNull
      final SearchableProductResultPageFragment searchableProductResultPageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(
          @NotNull SearchableProductResultPageFragment searchableProductResultPageFragment) {
        // Rejects null, so the fragment's mapper has to return an object for every searchProducts
        // it reads.
        this.searchableProductResultPageFragment = Utils.checkNotNull(searchableProductResultPageFragment, "searchableProductResultPageFragment == null");
      }

      @NotNull
      public SearchableProductResultPageFragment searchableProductResultPageFragment() {
        return this.searchableProductResultPageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment adds the fragment's fields to the current object instead of nesting
            // them under a key, matching how the fragment was read.
            writer.writeFragment(searchableProductResultPageFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "searchableProductResultPageFragment=" + searchableProductResultPageFragment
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
          return this.searchableProductResultPageFragment.equals(that.searchableProductResultPageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= searchableProductResultPageFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Keyed on __typename with no conditions attached, so the fragment is read from the
         * current object with no type test in this code.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
              };

        /**
         * One fragment mapper per Fragments.Mapper, reused for every response.
         */
        final SearchableProductResultPageFragment.Mapper searchableProductResultPageFragmentFieldMapper = new SearchableProductResultPageFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates the page fields to the fragment's mapper; its result goes straight into the
          // Fragments constructor, which rejects null.
          final SearchableProductResultPageFragment searchableProductResultPageFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SearchableProductResultPageFragment>() {
            @Override
            public SearchableProductResultPageFragment read(ResponseReader reader) {
              return searchableProductResultPageFragmentFieldMapper.map(reader);
            }
          });
          // Built only after the fragment has been fully read, so a Fragments never holds a partly
          // mapped page.
          return new Fragments(searchableProductResultPageFragment);
        }
      }
    }
  }

  /**
   * Keeps the five inputs both as Input wrappers and as a name-to-value map for the runtime.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order keeps the keys in the order input, page, pageSize, imgWidth, imgHeight. Only
     * defined inputs enter it; transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<SearchableProductFilterInput> input;

    private final Input<Integer> page;

    private final Input<Integer> pageSize;

    private final Input<Integer> imgWidth;

    private final Input<Integer> imgHeight;

    Variables(@NotNull Input<SearchableProductFilterInput> input,
        @NotNull Input<Integer> page, @NotNull Input<Integer> pageSize,
        @NotNull Input<Integer> imgWidth, @NotNull Input<Integer> imgHeight) {
      this.input = input;
      this.page = page;
      this.pageSize = pageSize;
      this.imgWidth = imgWidth;
      this.imgHeight = imgHeight;
      // Example: with page defined as null and pageSize absent, the map gains "page" mapped to
      // null and has no "pageSize" key at all.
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
      return this.input;
    }

    public Input<Integer> page() {
      return this.page;
    }

    public Input<Integer> pageSize() {
      return this.pageSize;
    }

    public Input<Integer> imgWidth() {
      return this.imgWidth;
    }

    public Input<Integer> imgHeight() {
      return this.imgHeight;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Same defined checks and order as the constructor, so the written JSON and valueMap()
          // hold the same keys. A defined null filter gives writeObject a null marshaller, and
          // otherwise the filter object writes its own fields.
          if (input.defined) {
            writer.writeObject("input", input.value != null ? input.value.marshaller() : null);
          }
          if (page.defined) {
            // page.value may be null when page was defined from a null value; it is passed on as
            // is.
            writer.writeInt("page", page.value);
          }
          if (pageSize.defined) {
            // Same rule as page: a defined null is passed on, an absent pageSize is not written.
            writer.writeInt("pageSize", pageSize.value);
          }
          if (imgWidth.defined) {
            // Width and height are written only when defined; they feed the url fields of the
            // image fragments in QUERY_DOCUMENT.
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
   * Builder for {@link SearchProductsByCategoryQuery}.
   */
  public static final class Builder {
    /**
     * Every variable starts absent, so build() without any setter call sends none of the five.
     */
    private Input<SearchableProductFilterInput> input = Input.absent();

    private Input<Integer> page = Input.absent();

    private Input<Integer> pageSize = Input.absent();

    private Input<Integer> imgWidth = Input.absent();

    private Input<Integer> imgHeight = Input.absent();

    Builder() {
    }

    public Builder input(@Nullable SearchableProductFilterInput input) {
      // fromNullable marks the input as defined even for null, so passing null sends an explicit
      // null, unlike never calling this setter.
      this.input = Input.fromNullable(input);
      return this;
    }

    public Builder page(@Nullable Integer page) {
      // Same rule as input(): null here becomes an explicit null page, not an omitted one.
      this.page = Input.fromNullable(page);
      return this;
    }

    public Builder pageSize(@Nullable Integer pageSize) {
      // Same rule: null sends pageSize as an explicit null.
      this.pageSize = Input.fromNullable(pageSize);
      return this;
    }

    public Builder imgWidth(@Nullable Integer imgWidth) {
      // Width ends up as the w argument of the image url fields; null sends an explicit null.
      this.imgWidth = Input.fromNullable(imgWidth);
      return this;
    }

    public Builder imgHeight(@Nullable Integer imgHeight) {
      // Height ends up as the h argument of the image url fields; null sends an explicit null.
      this.imgHeight = Input.fromNullable(imgHeight);
      return this;
    }

    /**
     * Sets {@link Input} for input.
     */
    public Builder inputInput(@NotNull Input<SearchableProductFilterInput> input) {
      // Accepts any Input, including Input.absent(), which lets a caller drop a value set earlier;
      // the nullable setters above cannot do that.
      this.input = Utils.checkNotNull(input, "input == null");
      return this;
    }

    /**
     * Sets {@link Input} for page.
     */
    public Builder pageInput(@NotNull Input<Integer> page) {
      // Same as inputInput(): only a null wrapper is rejected.
      this.page = Utils.checkNotNull(page, "page == null");
      return this;
    }

    /**
     * Sets {@link Input} for pageSize.
     */
    public Builder pageSizeInput(@NotNull Input<Integer> pageSize) {
      // Same as inputInput(): passing Input.absent() removes pageSize from the request.
      this.pageSize = Utils.checkNotNull(pageSize, "pageSize == null");
      return this;
    }

    /**
     * Sets {@link Input} for imgWidth.
     */
    public Builder imgWidthInput(@NotNull Input<Integer> imgWidth) {
      // Same as inputInput(): only a null wrapper is rejected.
      this.imgWidth = Utils.checkNotNull(imgWidth, "imgWidth == null");
      return this;
    }

    /**
     * Sets {@link Input} for imgHeight.
     */
    public Builder imgHeightInput(@NotNull Input<Integer> imgHeight) {
      // Same as inputInput(): passing Input.absent() removes imgHeight from the request.
      this.imgHeight = Utils.checkNotNull(imgHeight, "imgHeight == null");
      return this;
    }

    public SearchProductsByCategoryQuery build() {
      // Passes the current wrappers; setters called afterwards assign new Input objects to the
      // Builder, so a query already built keeps its variables and the Builder can be reused.
      return new SearchProductsByCategoryQuery(input, page, pageSize, imgWidth, imgHeight);
    }
  }
}
