/*
 * Describes one GraphQL search request for the Apollo client and turns its JSON reply into
 * immutable Java objects. Callers usually go through Builder, whose five optional inputs become a
 * Variables object. That object both supplies the values written into the request body and backs
 * the argument references in the response field table. The client sends the request using the
 * operation id or the full text in QUERY_DOCUMENT. It then hands the reply to parse, which walks
 * Data.Mapper into SearchProducts.Mapper and on into the Fragments mapper, where
 * SearchableProductResultPageFragment reads the result page itself. Data, SearchProducts and
 * Fragments can each write themselves back through a marshaller that uses the same field table, in
 * the same order, as their mapper.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The three type parameters are Data, Data and Variables: the parsed result and the wrapped result
 * are the same class, so wrapData has nothing to convert.
 */
public final class SearchProductsBySearchTermQuery implements Query<SearchProductsBySearchTermQuery.Data, SearchProductsBySearchTermQuery.Data, SearchProductsBySearchTermQuery.Variables> {
  /**
   * Returned by operationId(); when the request body is composed with persisted queries enabled,
   * this value identifies the query to the server in place of its text. Keep it in step with
   * QUERY_DOCUMENT, or the id no longer describes the text the class carries.
   */
  public static final String OPERATION_ID = "7d09c046f2d7d40f4cff66db5e6a2bd9de9a16ee466a69d374e3d4b86f2dc969";

  /**
   * Minified once when the class loads, so every request shares one compact string. The search
   * arguments use only $term, $page and $pageSize; $imgWidth and $imgHeight reach the server only
   * through the url fields of AssetFragment and AvatarFragment, so they size image links rather
   * than filter results. Each fragment named in a spread must also be defined in this text.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query searchProductsBySearchTerm($term: String, $page: Int, $pageSize: Int, $imgWidth: Int, $imgHeight: Int) {\n"
        + "  searchProducts(query: $term, page: $page, pageSize: $pageSize) {\n"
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
   * Fixed name the client reports for this operation; it matches the name after the query keyword
   * in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "searchProductsBySearchTerm";
    }
  };

  /**
   * Set once in the constructor and never replaced, so the query's inputs cannot change after
   * construction.
   */
  private final SearchProductsBySearchTermQuery.Variables variables;

  /**
   * Takes Input wrappers rather than raw values so each variable can be absent (left out of the
   * request) or defined, possibly with a null value; Builder passes Input.absent() for any input
   * the caller never set.
   */
  public SearchProductsBySearchTermQuery(Input<String> term, Input<Integer> page,
      Input<Integer> pageSize, Input<Integer> imgWidth,
      Input<Integer> imgHeight) {
    // Only the wrappers must be non-null; a wrapper may still carry a null value, and a null
    // wrapper fails here before any Variables object exists.
    Utils.checkNotNull(term, "term == null");
    Utils.checkNotNull(page, "page == null");
    Utils.checkNotNull(pageSize, "pageSize == null");
    Utils.checkNotNull(imgWidth, "imgWidth == null");
    Utils.checkNotNull(imgHeight, "imgHeight == null");
    // The Variables constructor decides which of the five inputs end up in the request, based on
    // each wrapper's defined flag.
    variables = new SearchProductsBySearchTermQuery.Variables(term, page, pageSize, imgWidth, imgHeight);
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
   * Returns its argument unchanged, because the wrapped type for this query is Data itself.
   */
  @Override
  public SearchProductsBySearchTermQuery.Data wrapData(SearchProductsBySearchTermQuery.Data data) {
    return data;
  }

  @Override
  public SearchProductsBySearchTermQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper per call; its nested mappers are created with it, so one reply is read by one
   * tree of mapper objects.
   */
  @Override
  public ResponseFieldMapper<SearchProductsBySearchTermQuery.Data> responseFieldMapper() {
    return new SearchProductsBySearchTermQuery.Data.Mapper();
  }

  /**
   * Starts with every input absent, so only the setters the caller actually uses affect the
   * request.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads a full reply with the given scalar adapters; SimpleOperationResponseParser uses this
   * query's response field mapper to build Data and returns it inside a Response.
   */
  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer and delegates to the source overload, so all four parse
   * methods end in the same parser call.
   */
  @Override
  public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * The overloads without adapters pass ScalarTypeAdapters.DEFAULT and otherwise behave like the
   * ones that take adapters.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes false for the query document and true for persisted queries, so the body carries the
   * operation id and variables but not the query text; the no-argument form below differs only in
   * using the default adapters.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
    );
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
    );
  }

  /**
   * Lets the caller choose both flags, for example true and false to send the full query text with
   * no persisted-query data.
   */
  @Override
  public ByteString composeRequestBody(boolean withQueryDocument,
      boolean enablePersistedQueries,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
            this,
            withQueryDocument,
            enablePersistedQueries,
            scalarTypeAdapters
    );
  }

  /**
   * Root of the reply: holds the single searchProducts field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 is the only entry, and both the mapper and the marshaller address it by that index.
     * Its argument map ties the server arguments query, page and pageSize to the variables term,
     * page and pageSize by name; kind Variable means each value comes from the operation's
     * variables rather than being a literal. The true flag marks the field optional, which is why
     * searchProducts may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("searchProducts", "searchProducts", new UnmodifiableMapBuilder<String, Object>(3)
        .put("query", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "term")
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

    final SearchProducts searchProducts;

    /**
     * Cached toString result; transient keeps it out of serialization, volatile makes a value
     * written by one thread visible to others. Two threads may both build it at once, which is
     * harmless because the fields it reads are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is valid and could not be told apart
     * from "not yet computed" by $hashCode alone.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(SearchProducts searchProducts) {
      this.searchProducts = searchProducts;
    }

    public SearchProducts searchProducts() {
      return this.searchProducts;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when searchProducts is null, otherwise delegates to the
          // child's marshaller, mirroring how Mapper reads it.
          writer.writeObject($responseFields[0], searchProducts != null ? searchProducts.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
      if (o instanceof SearchProductsBySearchTermQuery.Data) {
        SearchProductsBySearchTermQuery.Data that = (SearchProductsBySearchTermQuery.Data) o;
        // Null-safe comparison because searchProducts is the one nullable field; two Data objects
        // with null searchProducts are equal.
        return ((this.searchProducts == null) ? (that.searchProducts == null) : this.searchProducts.equals(that.searchProducts));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-xor over the fields; with a null searchProducts the result is 1 * 1000003 ^
      // 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (searchProducts == null) ? 0 : searchProducts.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds its child mapper in a field, so one Data.Mapper reuses a single SearchProducts.Mapper
     * across reads.
     */
    public static final class Mapper implements ResponseFieldMapper<SearchProductsBySearchTermQuery.Data> {
      final SearchProducts.Mapper searchProductsFieldMapper = new SearchProducts.Mapper();

      @Override
      public SearchProductsBySearchTermQuery.Data map(ResponseReader reader) {
        // The callback runs only when the field holds an object, so a null searchProducts in the
        // reply yields a Data with a null field.
        final SearchProducts searchProducts = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchProducts>() {
          @Override
          public SearchProducts read(ResponseReader reader) {
            return searchProductsFieldMapper.map(reader);
          }
        });
        return new SearchProductsBySearchTermQuery.Data(searchProducts);
      }
    }
  }

  /**
   * The searchProducts object: its __typename plus the result page fragment that holds its actual
   * content; both are required.
   */
  public static class SearchProducts {
    /**
     * Index 0 is what the mapper and marshaller here read and write; it carries the object's type
     * name.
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

    public SearchProducts(String __typename, Fragments fragments) {
      // Both parts are required; if either is null during mapping, construction fails here with a
      // NullPointerException.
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
          // The type name is written first, and the fragment's fields are then written into the
          // same object, not under a separate key.
          writer.writeString($responseFields[0], __typename);
          final Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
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
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchProductsBySearchTermQuery.SearchProducts) {
        SearchProductsBySearchTermQuery.SearchProducts that = (SearchProductsBySearchTermQuery.SearchProducts) o;
        // No null checks are needed, since the constructor rejects null for both fields.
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

    public static final class Mapper implements ResponseFieldMapper<SearchProductsBySearchTermQuery.SearchProducts> {
      final SearchProductsBySearchTermQuery.SearchProducts.Fragments.Mapper fragmentsFieldMapper = new SearchProductsBySearchTermQuery.SearchProducts.Fragments.Mapper();

      @Override
      public SearchProductsBySearchTermQuery.SearchProducts map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragments mapper reads from the same reader as __typename, because the fragment's
        // fields sit on this same JSON object rather than under a child key.
        final SearchProductsBySearchTermQuery.SearchProducts.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SearchProductsBySearchTermQuery.SearchProducts(__typename, fragments);
      }
    }

    /**
     * Groups the fragments spread into searchProducts; there is one spread, so it holds exactly
     * one fragment, which must not be null.
     */
    public static class Fragments {
      final SearchableProductResultPageFragment searchableProductResultPageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SearchableProductResultPageFragment searchableProductResultPageFragment) {
        this.searchableProductResultPageFragment = Utils.checkNotNull(searchableProductResultPageFragment, "searchableProductResultPageFragment == null");
      }

      public SearchableProductResultPageFragment searchableProductResultPageFragment() {
        return this.searchableProductResultPageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final SearchableProductResultPageFragment $searchableProductResultPageFragment = searchableProductResultPageFragment;
            // writeFragment merges the fragment's own fields into the current object, matching the
            // inline spread in the query text.
            writer.writeFragment($searchableProductResultPageFragment.marshaller());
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
        if (o instanceof SearchProductsBySearchTermQuery.SearchProducts.Fragments) {
          SearchProductsBySearchTermQuery.SearchProducts.Fragments that = (SearchProductsBySearchTermQuery.SearchProducts.Fragments) o;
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

      public static final class Mapper implements ResponseFieldMapper<SearchProductsBySearchTermQuery.SearchProducts.Fragments> {
        /**
         * The entry carries an empty condition list, so no condition restricts when the fragment
         * is read; a null result is still rejected by the Fragments constructor.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Held in a field so one Fragments.Mapper reuses a single fragment mapper across reads.
         */
        final SearchableProductResultPageFragment.Mapper searchableProductResultPageFragmentFieldMapper = new SearchableProductResultPageFragment.Mapper();

        @Override
        public SearchProductsBySearchTermQuery.SearchProducts.Fragments map(ResponseReader reader) {
          final SearchableProductResultPageFragment searchableProductResultPageFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SearchableProductResultPageFragment>() {
            @Override
            public SearchableProductResultPageFragment read(ResponseReader reader) {
              return searchableProductResultPageFragmentFieldMapper.map(reader);
            }
          });
          return new SearchProductsBySearchTermQuery.SearchProducts.Fragments(searchableProductResultPageFragment);
        }
      }
    }
  }

  /**
   * Exposes the five inputs in two ways that must agree: valueMap for resolving field arguments
   * and the marshaller for writing the request's variables. Adding a variable means changing the
   * constructor, the marshaller, Builder and QUERY_DOCUMENT together.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> term;

    private final Input<Integer> page;

    private final Input<Integer> pageSize;

    private final Input<Integer> imgWidth;

    private final Input<Integer> imgHeight;

    /**
     * LinkedHashMap keeps the insertion order term, page, pageSize, imgWidth, imgHeight, and only
     * defined inputs go in; transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> term, Input<Integer> page,
        Input<Integer> pageSize, Input<Integer> imgWidth,
        Input<Integer> imgHeight) {
      this.term = term;
      this.page = page;
      this.pageSize = pageSize;
      this.imgWidth = imgWidth;
      this.imgHeight = imgHeight;
      // Absent inputs are skipped entirely, while a defined input with a null value is still
      // stored, as an explicit null. For example, builder().term("lamp").page(2) gives the map
      // {term=lamp, page=2}; pageSize, imgWidth and imgHeight do not appear.
      if (term.defined) {
        valueMap.put("term", term.value);
      }
      if (page.defined) {
        valueMap.put("page", page.value);
      }
      if (pageSize.defined) {
        valueMap.put("pageSize", pageSize.value);
      }
      if (imgWidth.defined) {
        valueMap.put("imgWidth", imgWidth.value);
      }
      if (imgHeight.defined) {
        valueMap.put("imgHeight", imgHeight.value);
      }
    }

    public Input<String> term() {
      return this.term;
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

    /**
     * Read-only view of the map, so callers cannot add or remove variables after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined checks and order as the constructor, so the variables written
          // always match valueMap key for key.
          if (term.defined) {
            writer.writeString("term", term.value);
          }
          if (page.defined) {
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
   * Each build() creates a new query from the current settings, so one Builder can produce several
   * queries, each with its own Variables.
   */
  public static final class Builder {
    /**
     * Every input starts absent, so an unset variable is omitted from the request rather than sent
     * as null.
     */
    private Input<String> term = Input.absent();

    private Input<Integer> page = Input.absent();

    private Input<Integer> pageSize = Input.absent();

    private Input<Integer> imgWidth = Input.absent();

    private Input<Integer> imgHeight = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even when the argument is null, so term(null)
     * sends an explicit null instead of leaving the variable out; termInput(Input.absent()) omits
     * it again. The four numeric setters below behave the same way.
     */
    public Builder term(String term) {
      this.term = Input.fromNullable(term);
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
     * The Input forms let the caller choose absent or defined directly; they reject a null
     * wrapper, unlike the plain setters, which accept null values.
     */
    public Builder termInput(Input<String> term) {
      this.term = Utils.checkNotNull(term, "term == null");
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
     * The constructor checks again that every wrapper is non-null, which holds here because the
     * fields start absent and the Input setters reject null.
     */
    public SearchProductsBySearchTermQuery build() {
      return new SearchProductsBySearchTermQuery(term, page, pageSize, imgWidth, imgHeight);
    }
  }
}
