/*
 * Defines a GraphQL query that fetches one TV playlist by its ID, with optional image width and
 * height that size the image URLs inside the result, and turns the JSON reply into immutable Java
 * objects. Callers create it through Builder or the constructor, and Variables holds the arguments
 * both as a map and as a marshaller for the request body. Parsing runs Data.Mapper, which descends
 * through GetGarrerixTVPlaylistById.Mapper and Fragments.Mapper into TVPlayListFragment.Mapper.
 * The marshallers walk the same chain to write the objects back out, and each value class caches
 * its toString and hashCode.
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
import com.garrerix.fragment.TVPlayListFragment;
import com.garrerix.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Find TV Playlist by ID query
 */
public final class FindTVPlaylistByIdQuery implements Query<FindTVPlaylistByIdQuery.Data, FindTVPlaylistByIdQuery.Data, FindTVPlaylistByIdQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request composer reads it from this query
   * object along with the document.
   */
  public static final String OPERATION_ID = "9e5f64d990880d63e856f4567c1ec5dadb972a8890f67238b90fa4d20b2a885c";

  /**
   * Minified once, at class load. The document declares $id as required and $imgWidth and
   * $imgHeight as optional. The two image variables are used only by the url(h:, w:) fields in
   * AssetFragment and AvatarFragment, so they size asset and avatar URLs at every depth where
   * those fragments appear. Each selection also asks for __typename, which the mappers read before
   * the fragment fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query findTVPlaylistById($id: ID!, $imgWidth: Int, $imgHeight: Int) {\n"
        + "  getGarrerixTVPlaylistById(id: $id) {\n"
        + "    __typename\n"
        + "    ...TVPlayListFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment TVPlayListFragment on GarrerixTVPlaylist {\n"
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
   * Name reported by name(); it matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "findTVPlaylistById";
    }
  };

  /**
   * Built once in the constructor and then shared by variables(), the value map and the variables
   * marshaller, so the query does not change after construction.
   */
  private final Variables variables;

  /**
   * All three arguments must be non-null. An image size that should be left out must be passed as
   * Input.absent(), not as null, or checkNotNull throws.
   */
  public FindTVPlaylistByIdQuery(@Nonnull String id, @Nonnull Input<Integer> imgWidth,
      @Nonnull Input<Integer> imgHeight) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(imgWidth, "imgWidth == null");
    Utils.checkNotNull(imgHeight, "imgHeight == null");
    variables = new FindTVPlaylistByIdQuery.Variables(id, imgWidth, imgHeight);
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
  public FindTVPlaylistByIdQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call, and each mapper creates its own nested child
   * mappers, so no mapper instance is shared between calls.
   */
  @Override
  public ResponseFieldMapper<FindTVPlaylistByIdQuery.Data> responseFieldMapper() {
    return new FindTVPlaylistByIdQuery.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped type in the Query signature, so no conversion is needed.
   */
  @Override
  public FindTVPlaylistByIdQuery.Data wrapData(FindTVPlaylistByIdQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<FindTVPlaylistByIdQuery.Data> parse(BufferedSource source, ScalarTypeAdapters adapters)
      throws IOException {
    // Every parse overload ends here. SimpleOperationResponseParser receives this query and the
    // adapters, and reads the response through the mapper from responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  @Override
  public Response<FindTVPlaylistByIdQuery.Data> parse(ByteString byteString, ScalarTypeAdapters adapters)
      throws IOException {
    // Copies the bytes into a new okio Buffer so that the BufferedSource overload does the
    // parsing.
    return parse(new Buffer().write(byteString), adapters);
  }

  @Override
  public Response<FindTVPlaylistByIdQuery.Data> parse(BufferedSource source) throws IOException {
    // Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which then governs how
    // the custom ID scalar is handled.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<FindTVPlaylistByIdQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters adapters) {
    // The two shorter forms pass autoPersistQueries false and withQueryDocument true, in the
    // parameter order of the three-argument overload, so the full document goes into the body.
    return OperationRequestBodyComposer.compose(this, false, true, adapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters adapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
  }

  /**
   * Entry point for building a query; the Builder constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the three variables. The image sizes start out absent, so a builder that
   * sets only id yields a query whose value map holds just the id key.
   */
  public static final class Builder {
    private @Nonnull String id;
    private @Nonnull Input<Integer> imgWidth = Input.absent();
    private @Nonnull Input<Integer> imgHeight = Input.absent();

    Builder() {
    }

    /**
     * There is no null check here; a missing or null id is caught only when build() runs.
     */
    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public Builder imgWidth(@Nullable Integer imgWidth) {
      // Input.fromNullable marks the variable as defined even when the value is null. Passing null
      // therefore sends the variable as null, while never calling this setter leaves it absent and
      // omitted.
      this.imgWidth = Input.fromNullable(imgWidth);
      return this;
    }

    public Builder imgHeight(@Nullable Integer imgHeight) {
      this.imgHeight = Input.fromNullable(imgHeight);
      return this;
    }

    public Builder imgWidthInput(@Nonnull Input<Integer> imgWidth) {
      // Takes a ready Input, which lets the caller pass Input.absent() to undo an earlier imgWidth
      // call. A null Input is rejected at once rather than at build time.
      this.imgWidth = Utils.checkNotNull(imgWidth, "imgWidth == null");
      return this;
    }

    public Builder imgHeightInput(@Nonnull Input<Integer> imgHeight) {
      this.imgHeight = Utils.checkNotNull(imgHeight, "imgHeight == null");
      return this;
    }

    /**
     * For example, builder().id("7").imgWidth(300).build() gives a value map of {id=7,
     * imgWidth=300} with no imgHeight key.
     */
    public FindTVPlaylistByIdQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new FindTVPlaylistByIdQuery(id, imgWidth, imgHeight);
    }
  }

  /**
   * Fixed holder of the query arguments, exposed both as a map and as a marshaller that writes
   * them into the request.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull String id;

    private final @Nonnull Input<Integer> imgWidth;

    private final @Nonnull Input<Integer> imgHeight;

    /**
     * LinkedHashMap keeps the insertion order id, imgWidth, imgHeight. The map is transient, so
     * Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String id, @Nonnull Input<Integer> imgWidth,
        @Nonnull Input<Integer> imgHeight) {
      this.id = id;
      this.imgWidth = imgWidth;
      this.imgHeight = imgHeight;
      // id is always added. Each image size is added only when its Input is defined, so an absent
      // input produces no key at all.
      this.valueMap.put("id", id);
      if (imgWidth.defined) {
        this.valueMap.put("imgWidth", imgWidth.value);
      }
      if (imgHeight.defined) {
        this.valueMap.put("imgHeight", imgHeight.value);
      }
    }

    public @Nonnull String id() {
      return id;
    }

    public @Nonnull Input<Integer> imgWidth() {
      return imgWidth;
    }

    public @Nonnull Input<Integer> imgHeight() {
      return imgHeight;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Hands out a read-only view of the internal map, so callers cannot add, change or remove
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // id goes through writeCustom with CustomType.ID, so the scalar adapters decide its JSON
          // form. The image sizes are written as plain ints.
          writer.writeCustom("id", CustomType.ID, id);
          // Uses the same defined checks as the constructor's value map, so both views always list
          // the same keys. Change both places together when adding a variable.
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
   * Root response object with a single field. It cannot change after construction, which is what
   * lets toString and hashCode be cached.
   */
  public static class Data implements Operation.Data {
    /**
     * The id argument is bound to the $id variable rather than to a literal. The field is
     * nullable, so a lookup that finds no playlist yields Data with a null
     * getGarrerixTVPlaylistById, not an error.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getGarrerixTVPlaylistById", "getGarrerixTVPlaylistById", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetGarrerixTVPlaylistById getGarrerixTVPlaylistById;

    /**
     * Cached text for toString. The fields are final, so the cache never goes stale. It is
     * volatile so a value stored by one thread is seen by others; a race only means the string is
     * built twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetGarrerixTVPlaylistById getGarrerixTVPlaylistById) {
      this.getGarrerixTVPlaylistById = getGarrerixTVPlaylistById;
    }

    public @Nullable GetGarrerixTVPlaylistById getGarrerixTVPlaylistById() {
      return this.getGarrerixTVPlaylistById;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when there is no playlist, instead of asking a missing
          // object for its marshaller.
          writer.writeObject($responseFields[0], getGarrerixTVPlaylistById != null ? getGarrerixTVPlaylistById.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getGarrerixTVPlaylistById=" + getGarrerixTVPlaylistById
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindTVPlaylistByIdQuery.Data) {
        FindTVPlaylistByIdQuery.Data that = (FindTVPlaylistByIdQuery.Data) o;
        // Null-safe comparison, so two Data objects that both lack a playlist are equal.
        return ((this.getGarrerixTVPlaylistById == null) ? (that.getGarrerixTVPlaylistById == null) : this.getGarrerixTVPlaylistById.equals(that.getGarrerixTVPlaylistById));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hashes the one field with the multiply-then-XOR step. With no playlist the result is 1 *
      // 1000003 ^ 0 = 1000003. Threads that compute it at the same time store the same value,
      // because the input is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getGarrerixTVPlaylistById == null) ? 0 : getGarrerixTVPlaylistById.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FindTVPlaylistByIdQuery.Data> {
      /**
       * Child mapper created once per Data.Mapper and reused each time this mapper reads the
       * nested object.
       */
      final FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Mapper getGarrerixTVPlaylistByIdFieldMapper = new FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Mapper();

      @Override
      public FindTVPlaylistByIdQuery.Data map(ResponseReader reader) {
        // The ObjectReader gets a reader placed on the nested playlist object, and the child
        // mapper takes __typename and the fragment fields from it.
        final FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById getGarrerixTVPlaylistById = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById>() {
          @Override
          public FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById read(ResponseReader reader) {
            return getGarrerixTVPlaylistByIdFieldMapper.map(reader);
          }
        });
        return new FindTVPlaylistByIdQuery.Data(getGarrerixTVPlaylistById);
      }
    }
  }

  /**
   * Typed wrapper for the playlist object. It holds the object's own __typename plus the fragment
   * data, both read from the same JSON object.
   */
  public static class GetGarrerixTVPlaylistById {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    private final @Nonnull FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetGarrerixTVPlaylistById(@Nonnull String __typename,
        @Nonnull FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments fragments) {
      // Both parts are mandatory, so a response object that lacks __typename or the fragment fails
      // here during mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Follows the mapper's order: __typename first, from $responseFields[0], then the
          // fragment's fields, written flat into the same object rather than nested under a key.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetGarrerixTVPlaylistById{"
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
      if (o instanceof FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById) {
        FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById that = (FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById) o;
        // The constructor rules out nulls, so equals can dereference both fields without checks.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Chains the multiply-and-XOR step over __typename and then fragments. The order counts,
      // because swapping the two steps gives a different hash for the same values.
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

    public static final class Mapper implements ResponseFieldMapper<FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById> {
      final FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments.Mapper fragmentsFieldMapper = new FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments.Mapper();

      @Override
      public FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById map(ResponseReader reader) {
        // Reads the typename first. Both this call and the fragment mapper use the same reader, so
        // the fragment fields come from the same JSON object and not from a child.
        final String __typename = reader.readString($responseFields[0]);
        final FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads selected on the playlist; here there is only TVPlayListFragment.
     */
    public static class Fragments {
      final @Nonnull TVPlayListFragment tVPlayListFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull TVPlayListFragment tVPlayListFragment) {
        this.tVPlayListFragment = Utils.checkNotNull(tVPlayListFragment, "tVPlayListFragment == null");
      }

      public @Nonnull TVPlayListFragment tVPlayListFragment() {
        return this.tVPlayListFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object, the inverse of
            // readFragment in the mapper below.
            writer.writeFragment(tVPlayListFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tVPlayListFragment=" + tVPlayListFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments) {
          FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments that = (FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments) o;
          return this.tVPlayListFragment.equals(that.tVPlayListFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With one member, the result is 1000003 XOR the fragment's own hash code.
          h ^= tVPlayListFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments> {
        /**
         * Keyed by __typename and carrying no conditions, so nothing here limits which typenames
         * the fragment is read for.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Delegates all playlist fields, including the nested videos, to the fragment's own
         * mapper, so this class never touches them directly.
         */
        final TVPlayListFragment.Mapper tVPlayListFragmentFieldMapper = new TVPlayListFragment.Mapper();

        @Override
        public FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments map(ResponseReader reader) {
          // The fragment returned here goes straight into the Fragments constructor, which throws
          // if it is null.
          TVPlayListFragment tVPlayListFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TVPlayListFragment>() {
            @Override
            public TVPlayListFragment read(ResponseReader reader) {
              return tVPlayListFragmentFieldMapper.map(reader);
            }
          });
          return new FindTVPlaylistByIdQuery.GetGarrerixTVPlaylistById.Fragments(tVPlayListFragment);
        }
      }
    }
  }
}
