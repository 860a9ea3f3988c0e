/*
 * Defines a GraphQL query operation for the Apollo client that fetches one product by its delivery
 * key, with optional image width and height variables that feed the url(h, w) arguments inside the
 * asset and avatar fragments. Callers build it through Builder or the constructor, and the inputs
 * end up in Variables, which supplies both a value map and a marshaller for the request body
 * produced by OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser
 * into Data.Mapper, which descends through GetProductByDeliveryKey.Mapper and Fragments.Mapper to
 * the ProductFragment mapper. Data, GetProductByDeliveryKey and Fragments are immutable holders
 * that cache toString and hashCode lazily and expose marshallers that write the same shape back
 * out.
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
import com.garrerix.fragment.ProductFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetProductByDeliveryKeyQuery implements Query<GetProductByDeliveryKeyQuery.Data, GetProductByDeliveryKeyQuery.Data, GetProductByDeliveryKeyQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request body composer can use it when
   * automatic persisted queries are requested.
   */
  public static final String OPERATION_ID = "67b5da8cd25c2360c86554d4462f714ba00fd04f084bdeda273f54af8281ae51";

  /**
   * Only deliveryKey is required; imgWidth and imgHeight appear solely in the url fields of
   * AssetFragment and AvatarFragment, so leaving them out changes only those arguments. GraphQL
   * requires a definition in the same document for every fragment spread, which is why each nested
   * fragment is listed here. Minification runs once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query getProductByDeliveryKey($deliveryKey: String!, $imgWidth: Int, $imgHeight: Int) {\n"
          + "  getProductByDeliveryKey(deliveryKey: $deliveryKey) {\n"
          + "    __typename\n"
          + "    ...ProductFragment\n"
          + "  }\n"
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
   * Reported by name(); it matches the operation name declared at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getProductByDeliveryKey";
    }
  };

  /**
   * Fixed at construction, so the variable values sent with this query cannot change afterwards.
   */
  private final GetProductByDeliveryKeyQuery.Variables variables;

  /**
   * The image sizes are Input wrappers rather than plain Integers, so "not provided" (absent)
   * stays distinct from an explicit null. Every argument is checked before Variables is built, so
   * a null reference fails here rather than during request composition.
   */
  public GetProductByDeliveryKeyQuery(@NotNull String deliveryKey,
      @NotNull Input<Integer> imgWidth, @NotNull Input<Integer> imgHeight) {
    Utils.checkNotNull(deliveryKey, "deliveryKey == null");
    Utils.checkNotNull(imgWidth, "imgWidth == null");
    Utils.checkNotNull(imgHeight, "imgHeight == null");
    variables = new GetProductByDeliveryKeyQuery.Variables(deliveryKey, imgWidth, imgHeight);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetProductByDeliveryKeyQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetProductByDeliveryKeyQuery.Data> responseFieldMapper() {
    // A fresh mapper on each call; it builds and holds the chain of child mappers used while
    // reading the response.
    return new GetProductByDeliveryKeyQuery.Data.Mapper();
  }

  /**
   * Builder starts with both image sizes absent and no delivery key, so deliveryKey must be set
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetProductByDeliveryKeyQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other parse overloads all funnel into this one, which reads the JSON and maps the data
    // section through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetProductByDeliveryKeyQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload can parse them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetProductByDeliveryKeyQuery.Data> parse(BufferedSource source) throws
      IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so any custom scalar mapping needs the two-argument
    // overloads.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetProductByDeliveryKeyQuery.Data> parse(ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false/true means no persisted-query hash and the full document text included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GetProductByDeliveryKeyQuery.Data wrapData(GetProductByDeliveryKeyQuery.Data data) {
    // Data is already the type callers receive, so it is returned unchanged.
    return data;
  }

  /**
   * Root of the parsed response, holding the single top-level product field.
   */
  public static class Data implements Operation.Data {
    /**
     * One object field whose deliveryKey argument is bound to the $deliveryKey variable rather
     * than a literal; the true flag marks the field as optional, which matches the nullable
     * property below.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("getProductByDeliveryKey", "getProductByDeliveryKey", new UnmodifiableMapBuilder<String, Object>(1)
          .put("deliveryKey", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deliveryKey")
          .build()).build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the product.
     */
    final @Nullable GetProductByDeliveryKey getProductByDeliveryKey;

    /**
     * The cache fields are transient so they stay out of serialized state, and volatile so a value
     * written by one thread is seen by others; a race only recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetProductByDeliveryKey getProductByDeliveryKey) {
      this.getProductByDeliveryKey = getProductByDeliveryKey;
    }

    public @Nullable GetProductByDeliveryKey getProductByDeliveryKey() {
      return this.getProductByDeliveryKey;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when there is no product, otherwise delegates to the
          // product's own marshaller.
          writer.writeObject($responseFields[0], getProductByDeliveryKey != null ? getProductByDeliveryKey.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed on first use and then reused; this is valid because every field is final and
      // immutable.
      if ($toString == null) {
        $toString = "Data{"
          + "getProductByDeliveryKey=" + getProductByDeliveryKey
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
        return ((this.getProductByDeliveryKey == null) ? (that.getProductByDeliveryKey == null) : this.getProductByDeliveryKey.equals(that.getProductByDeliveryKey));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because 0 could be a real hash value. With a null product: h = 1
      // * 1000003 = 1000003, then XOR 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getProductByDeliveryKey == null) ? 0 : getProductByDeliveryKey.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one child mapper instance and reuses it for every response mapped through this
     * Data.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetProductByDeliveryKey.Mapper getProductByDeliveryKeyFieldMapper = new GetProductByDeliveryKey.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader is handed the nested reader for the product's JSON object and defers
        // to the child mapper.
        final GetProductByDeliveryKey getProductByDeliveryKey = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetProductByDeliveryKey>() {
          @Override
          public GetProductByDeliveryKey read(ResponseReader reader) {
            return getProductByDeliveryKeyFieldMapper.map(reader);
          }
        });
        return new Data(getProductByDeliveryKey);
      }
    }
  }

  /**
   * The product object itself: its __typename plus the ProductFragment fields, which are read from
   * the same JSON level.
   */
  public static class GetProductByDeliveryKey {
    /**
     * Only index 0 is used here, both to read and to write __typename.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetProductByDeliveryKey(@NotNull String __typename, @NotNull Fragments fragments) {
      // Both checks throw on null, so a response lacking __typename or the fragment data fails
      // mapping instead of producing a partial object.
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
          // Fragment fields are written into the same writer as __typename because a fragment
          // spread flattens its fields into the enclosing object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetProductByDeliveryKey{"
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
      if (o instanceof GetProductByDeliveryKey) {
        GetProductByDeliveryKey that = (GetProductByDeliveryKey) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, so the order
        // of fields affects the result.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetProductByDeliveryKey> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public GetProductByDeliveryKey map(ResponseReader reader) {
        // __typename is read first, then the fragments are mapped from the same reader, since both
        // come from one JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new GetProductByDeliveryKey(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data spread into the product object; ProductFragment is the only member.
     */
    public static class Fragments {
      final @NotNull ProductFragment productFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ProductFragment productFragment) {
        this.productFragment = Utils.checkNotNull(productFragment, "productFragment == null");
      }

      public @NotNull ProductFragment productFragment() {
        return this.productFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object rather than
            // nesting them under a key.
            writer.writeFragment(productFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "productFragment=" + productFragment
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
          return this.productFragment.equals(that.productFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= productFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Keyed on __typename and carrying no conditions, so the product fragment is read for
         * every object this mapper sees.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Mapper obtained from the ProductFragment companion; it reads every field listed in
         * ProductFragment and its nested fragments.
         */
        final ResponseFieldMapper<ProductFragment> productFragmentFieldMapper = ProductFragment.Companion.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The result must not be null, because the Fragments constructor rejects null.
          final ProductFragment productFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ProductFragment>() {
            @Override
            public ProductFragment read(ResponseReader reader) {
              return productFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(productFragment);
        }
      }
    }
  }

  /**
   * Holds the operation inputs and exposes them in two forms: valueMap() for inspection and
   * marshaller() for writing the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String deliveryKey;

    private final @NotNull Input<Integer> imgWidth;

    private final @NotNull Input<Integer> imgHeight;

    /**
     * A LinkedHashMap keeps insertion order, deliveryKey then imgWidth then imgHeight, matching
     * the order the marshaller writes them. It is transient, so it is left out of serialized
     * state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String deliveryKey, @NotNull Input<Integer> imgWidth, @NotNull Input<Integer> imgHeight) {
      this.deliveryKey = deliveryKey;
      this.imgWidth = imgWidth;
      this.imgHeight = imgHeight;
      this.valueMap.put("deliveryKey", deliveryKey);
      // A key is added only when its Input is defined. Input.absent() leaves it out entirely,
      // while Input.fromNullable(null) is defined and stores an explicit null. For example, a
      // width of 300 with an absent height gives {deliveryKey, imgWidth=300}.
      if (imgWidth.defined) {
        this.valueMap.put("imgWidth", imgWidth.value);
      }
      if (imgHeight.defined) {
        this.valueMap.put("imgHeight", imgHeight.value);
      }
    }

    public @NotNull String deliveryKey() {
      return deliveryKey;
    }

    public @NotNull Input<Integer> imgWidth() {
      return imgWidth;
    }

    public @NotNull Input<Integer> imgHeight() {
      return imgHeight;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the backing map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // deliveryKey is always written; the image sizes follow the same defined rule as
          // valueMap, so the JSON body and the map always agree.
          writer.writeString("deliveryKey", deliveryKey);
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
   * Mutable, single-use assembler for the query. Setters return this so calls can be chained, and
   * build() validates the inputs.
   */
  public static final class Builder {
    /**
     * Has no default value; build() rejects a null key.
     */
    private @NotNull String deliveryKey;

    /**
     * Absent by default, so a width that is never set is left out of the variables and the JSON.
     */
    private @NotNull Input<Integer> imgWidth = Input.absent();

    private @NotNull Input<Integer> imgHeight = Input.absent();

    Builder() {
    }

    public Builder deliveryKey(@NotNull String deliveryKey) {
      this.deliveryKey = deliveryKey;
      return this;
    }

    /**
     * fromNullable marks the input as defined even for null, so imgWidth(null) sends an explicit
     * null, unlike never calling the setter.
     */
    public Builder imgWidth(@Nullable Integer imgWidth) {
      this.imgWidth = Input.fromNullable(imgWidth);
      return this;
    }

    public Builder imgHeight(@Nullable Integer imgHeight) {
      this.imgHeight = Input.fromNullable(imgHeight);
      return this;
    }

    /**
     * Accepts a prepared Input, which is the only setter form that can restore the absent state
     * after a value was set.
     */
    public Builder imgWidthInput(@NotNull Input<Integer> imgWidth) {
      this.imgWidth = Utils.checkNotNull(imgWidth, "imgWidth == null");
      return this;
    }

    public Builder imgHeightInput(@NotNull Input<Integer> imgHeight) {
      this.imgHeight = Utils.checkNotNull(imgHeight, "imgHeight == null");
      return this;
    }

    public GetProductByDeliveryKeyQuery build() {
      // Checked here because this field has no default; the constructor checks the two Input
      // fields again.
      Utils.checkNotNull(deliveryKey, "deliveryKey == null");
      return new GetProductByDeliveryKeyQuery(deliveryKey, imgWidth, imgHeight);
    }
  }
}
