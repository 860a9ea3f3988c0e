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
import com.garrerix.fragment.TVFragment;
import com.garrerix.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class FindTVByIdQuery implements Query<FindTVByIdQuery.Data, FindTVByIdQuery.Data, FindTVByIdQuery.Variables> {
  /**
   * Returned by operationId() and so reaches OperationRequestBodyComposer through this object; it
   * is a fixed string that stays paired with the QUERY_DOCUMENT text below.
   */
  public static final String OPERATION_ID = "cda944a38d5d30921171d077a2251aa106f7a3fc2ecbb01a29f5ee22347bf9f0";

  /**
   * The document declares $id as required and $imgWidth and $imgHeight as optional. The two image
   * variables appear only in the url(h:, w:) fields of AssetFragment and AvatarFragment, so one
   * pair of values sizes the TV asset, every recipe asset and every author avatar at any depth.
   * The text is minified once, when the class loads, and sent whenever a request body includes the
   * document. The selections here must line up with the fields TVFragment.Mapper reads, or mapping
   * will look for fields the server never sent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query findTVById($id: ID!, $imgWidth: Int, $imgHeight: Int) {\n"
        + "  getGarrerixTVById(id: $id) {\n"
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
   * One shared instance whose name matches the operation name "findTVById" declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "findTVById";
    }
  };

  private final FindTVByIdQuery.Variables variables;

  /**
   * All three arguments must be non-null. A caller that wants no image size passes Input.absent(),
   * as Builder does by default, rather than null.
   */
  public FindTVByIdQuery(String id, Input<Integer> imgWidth,
      Input<Integer> imgHeight) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(imgWidth, "imgWidth == null");
    Utils.checkNotNull(imgHeight, "imgHeight == null");
    // Variables is built once here, so its valueMap and marshaller reflect these values for the
    // whole life of the query.
    variables = new FindTVByIdQuery.Variables(id, imgWidth, imgHeight);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FindTVByIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FindTVByIdQuery.Data> responseFieldMapper() {
    // A new mapper is made on each call; Data.Mapper creates its nested mappers as fields, so each
    // call gets its own chain of mappers.
    return new FindTVByIdQuery.Data.Mapper();
  }

  /**
   * Builder is the way to leave the image sizes out without building Input values by hand.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<FindTVByIdQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The library parser reads the JSON response and builds Data
    // through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FindTVByIdQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are written into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<FindTVByIdQuery.Data> parse(BufferedSource source) throws IOException {
    // ScalarTypeAdapters.DEFAULT is used when the caller gives no adapters; the id variable is
    // written as CustomType.ID through these adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<FindTVByIdQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Both short overloads pass false for auto-persisting and true for including the document, so
    // the body always carries the full query text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The flags reach the composer unchanged. The composer decides from them whether the body
    // carries the document text and the persisted-query data built from operationId().
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public FindTVByIdQuery.Data wrapData(FindTVByIdQuery.Data data) {
    // The parsed type and the wrapped type are the same class, so the data is returned as it is.
    return data;
  }

  /**
   * Image sizes start as Input.absent(), which Variables leaves out of both valueMap and the
   * written JSON. id has no default, so build() fails until id(...) is called with a non-null
   * value.
   */
  public static final class Builder {
    private String id;

    private Input<Integer> imgWidth = Input.absent();

    private Input<Integer> imgHeight = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Input.fromNullable marks the variable as defined even when the argument is null. Variables
     * then includes imgWidth with a null value, unlike the absent default, which omits the key
     * entirely.
     */
    public Builder imgWidth(Integer imgWidth) {
      this.imgWidth = Input.fromNullable(imgWidth);
      return this;
    }

    /**
     * Same as imgWidth: a null argument still counts as defined and is sent with a null value.
     */
    public Builder imgHeight(Integer imgHeight) {
      this.imgHeight = Input.fromNullable(imgHeight);
      return this;
    }

    /**
     * The Input overloads let a caller pass Input.absent() to undo an earlier setter. A null Input
     * object is rejected at once.
     */
    public Builder imgWidthInput(Input<Integer> imgWidth) {
      this.imgWidth = Utils.checkNotNull(imgWidth, "imgWidth == null");
      return this;
    }

    public Builder imgHeightInput(Input<Integer> imgHeight) {
      this.imgHeight = Utils.checkNotNull(imgHeight, "imgHeight == null");
      return this;
    }

    public FindTVByIdQuery build() {
      // Checked here so that a missing id fails at build(); the constructor repeats the check for
      // callers that skip the builder.
      Utils.checkNotNull(id, "id == null");
      return new FindTVByIdQuery(id, imgWidth, imgHeight);
    }
  }

  /**
   * Root of the parsed response. It holds the single top-level field, and that field may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument id is bound to the variable named "id", which must match the key that Variables
     * puts in valueMap. The field is optional, so a missing result maps to a null
     * getGarrerixTVById.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getGarrerixTVById", "getGarrerixTVById", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final GetGarrerixTVById getGarrerixTVById;

    /**
     * $toString and the hash are computed on first use and then cached. They are transient, so
     * they are left out of Java serialization, and volatile, so other threads see the stored
     * value. A race only means the same value from final fields is computed twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GetGarrerixTVById getGarrerixTVById) {
      this.getGarrerixTVById = getGarrerixTVById;
    }

    public GetGarrerixTVById getGarrerixTVById() {
      return this.getGarrerixTVById;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when the field is null. Otherwise the nested marshaller writes __typename
          // and then the fragment fields into this object.
          writer.writeObject($responseFields[0], getGarrerixTVById != null ? getGarrerixTVById.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The cache stays valid because the only field is final.
      if ($toString == null) {
        $toString = "Data{"
          +                    "getGarrerixTVById=" + getGarrerixTVById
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
        // The field may be null, so equality treats two nulls as equal before it calls equals on
        // the nested object.
        return (   this.getGarrerixTVById == null 
          ? that.getGarrerixTVById == null 
          : this.getGarrerixTVById.equals(that.getGarrerixTVById));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used because a computed hash can itself be 0. Example: with a null
      // field, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getGarrerixTVById == null) ? 0 : getGarrerixTVById.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindTVByIdQuery.Data> {
      /**
       * Kept as a field so one nested mapper serves every map call made through this Mapper.
       */
      final GetGarrerixTVById.Mapper getGarrerixTVByIdFieldMapper = new GetGarrerixTVById.Mapper();

      @Override
      public FindTVByIdQuery.Data map(ResponseReader reader) {
        // The field descriptor carries the argument map that binds the field to the "id" variable.
        // The nested ObjectReader builds GetGarrerixTVById from the fields inside that JSON
        // object.
        final GetGarrerixTVById getGarrerixTVById = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetGarrerixTVById>() {
          @Override
          public GetGarrerixTVById read(ResponseReader reader) {
            return getGarrerixTVByIdFieldMapper.map(reader);
          }
        });
        return new FindTVByIdQuery.Data(getGarrerixTVById);
      }
    }
  }

  /**
   * The object returned for getGarrerixTVById. It pairs the required __typename with the fragment
   * data read from the same JSON object.
   */
  public static class GetGarrerixTVById {
    /**
     * __typename is declared non-optional (false), and the constructor rejects a null value.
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

    public GetGarrerixTVById(String __typename, Fragments fragments) {
      // Both values are required. A response without __typename, or a mapper that yields no
      // fragments, fails here with the given message.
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
          writer.writeString($responseFields[0], __typename);
          // The fragment fields go into the same writer, not a nested object, because a fragment's
          // fields sit beside __typename in the JSON.
          final ResponseFieldMarshaller $fragmentsFieldMarshaller = fragments.marshaller();
          $fragmentsFieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetGarrerixTVById{"
          +                    "__typename=" + __typename + ", "
          +                    "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetGarrerixTVById) {
        GetGarrerixTVById that = (GetGarrerixTVById) o;
        // No null checks are needed, since the constructor guarantees that both fields are
        // non-null.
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
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in the field's hash.
        // Example: ((1 * 1000003) ^ a) * 1000003 ^ b, where a and b are the two field hashes.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetGarrerixTVById> {
      final GetGarrerixTVById.Fragments.Mapper fragmentsFieldMapper = new GetGarrerixTVById.Fragments.Mapper();

      @Override
      public GetGarrerixTVById map(ResponseReader reader) {
        // __typename is read first. The same reader is then passed to Fragments.Mapper, which
        // reads the fragment's fields from this same JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new GetGarrerixTVById(__typename, fragments);
      }
    }

    /**
     * Groups the fragments spread into this object; here that is only TVFragment.
     */
    public static class Fragments {
      final TVFragment tVFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TVFragment tVFragment) {
        // Required: every mapped result carries a TVFragment.
        this.tVFragment = Utils.checkNotNull(tVFragment, "tVFragment == null");
      }

      public TVFragment tVFragment() {
        return this.tVFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $tVFragmentFieldMarshaller = tVFragment.marshaller();
            // writeFragment writes the fragment's fields into the current object rather than under
            // a key of their own.
            writer.writeFragment($tVFragmentFieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            +                    "tVFragment=" + tVFragment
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
          return this.tVFragment.equals(that.tVFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tVFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type conditions are given, so the fragment is read whatever __typename the object
         * has.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final TVFragment.Mapper tVFragmentFieldMapper = new TVFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment gives the current reader to TVFragment.Mapper, which reads fields such as
          // id and title straight from this object.
          final TVFragment tVFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TVFragment>() {
            @Override
            public TVFragment read(ResponseReader reader) {
              return tVFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(tVFragment);
        }
      }
    }
  }

  /**
   * Holds the operation's variables in two forms that must agree: valueMap, used for variable
   * lookups, and the marshaller, which writes the JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final Input<Integer> imgWidth;

    private final Input<Integer> imgHeight;

    /**
     * LinkedHashMap keeps insertion order (id, then imgWidth, then imgHeight). transient leaves
     * the map out of serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, Input<Integer> imgWidth, Input<Integer> imgHeight) {
      this.id = id;
      this.imgWidth = imgWidth;
      this.imgHeight = imgHeight;
      // id is always present, while the image sizes are added only when defined. Example:
      // builder().id("x").imgWidth(300).build() gives {id=x, imgWidth=300} with no imgHeight key.
      this.valueMap.put("id", id);
      if (imgWidth.defined) {
        this.valueMap.put("imgWidth", imgWidth.value);
      }
      if (imgHeight.defined) {
        this.valueMap.put("imgHeight", imgHeight.value);
      }
    }

    public String id() {
      return this.id;
    }

    public Input<Integer> imgWidth() {
      return this.imgWidth;
    }

    public Input<Integer> imgHeight() {
      return this.imgHeight;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the same map, with no copy made.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id is written as the custom scalar ID, using the adapters passed to
          // composeRequestBody. The defined checks below mirror the constructor, so the JSON holds
          // the same keys as valueMap.
          writer.writeCustom("id", CustomType.ID, id);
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
}
