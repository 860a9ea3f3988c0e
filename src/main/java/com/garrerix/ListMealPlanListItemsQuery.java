/*
 * Describes one GraphQL query that fetches a page of meal-plan list items with optional filter,
 * sort and paging, and turns the JSON reply into immutable Java objects. Callers set up to six
 * optional variables through Builder or the constructor; Variables keeps only the defined ones for
 * valueMap() and for the request body. On the way back, Data.Mapper reads the top-level object,
 * ListMealPlanListItems.Mapper reads its hits list, and each Hit hands its fields to
 * MealPlanListFragment through Fragments. The marshallers run the same path in reverse, so each
 * mapper and its matching marshaller must use the same ResponseField entries.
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
import com.garrerix.fragment.MealPlanListFragment;
import com.garrerix.type.SearchableRecipeFilterInput;
import com.garrerix.type.SearchableRecipeSortInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ListMealPlanListItemsQuery implements Query<ListMealPlanListItemsQuery.Data, ListMealPlanListItemsQuery.Data, ListMealPlanListItemsQuery.Variables> {
    /**
     * Returned unchanged by operationId(). Nothing here derives it from QUERY_DOCUMENT, so editing
     * the document does not update this value.
     */
    public static final String OPERATION_ID = "9b285eed0d0b2dccbfc8b16e9ff4ce22c4def6085ebfeb66a1a2b05212c684d9";

    /**
     * Minified once, when the class loads. Besides the query it holds every fragment the query
     * uses, directly or through other fragments. imgWidth and imgHeight are not passed to
     * listMealPlanListItems; they reach only the url(h:, w:) fields inside AvatarFragment and
     * AssetFragment.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query listMealPlanListItems($filter: SearchableRecipeFilterInput, $sort: SearchableRecipeSortInput, $pageSize: Int, $page: Int, $imgWidth: Int, $imgHeight: Int) {\n  listMealPlanListItems(filter: $filter, sort: $sort, pageSize: $pageSize, page: $page) {\n    __typename\n    hits {\n      __typename\n      ...MealPlanListFragment\n    }\n    page\n  }\n}\nfragment MealPlanListFragment on MealPlanListItem {\n  __typename\n  id\n  recipeMetaSection {\n    __typename\n    ...MetaSectionFragment\n  }\n  author {\n    __typename\n    ...RecipeAuthorFragment\n  }\n  assets {\n    __typename\n    ...AssetFragment\n  }\n  mealPlanRecipes {\n    __typename\n    ...RecipeListFragment\n  }\n  ratingSummary {\n    __typename\n    ...RatingSummaryFragment\n  }\n  saveCount\n  recipeCount\n  savedByUser\n}\nfragment MetaSectionFragment on RecipeMetaSection {\n  __typename\n  title\n  isFeatured\n  keywords\n  relatedCategories\n  description\n  cookTime\n  prepTime\n  complexity\n  hardwood\n  categoryInformation {\n    __typename\n    relatedCategory\n    foodType\n    cookingMethod\n    mealType\n  }\n  servingSizeMin\n  servingSizeMax\n  saves\n}\nfragment RecipeAuthorFragment on RecipeAuthor {\n  __typename\n  id\n  avatar {\n    __typename\n    ...AvatarFragment\n  }\n  name\n  instagram\n  recipeCount\n}\nfragment AvatarFragment on Avatar {\n  __typename\n  id\n  name\n  endpoint\n  defaultHost\n  url(h: $imgHeight, w: $imgWidth)\n}\nfragment AssetFragment on Assets {\n  __typename\n  id\n  name\n  endpoint\n  defaultHost\n  url(h: $imgHeight, w: $imgWidth)\n}\nfragment RecipeListFragment on RecipeListItem {\n  __typename\n  id\n  _meta {\n    __typename\n    ...MetadataFragment\n  }\n  recipeMetaSection {\n    __typename\n    ...MetaSectionFragment\n  }\n  assets {\n    __typename\n    ...AssetFragment\n  }\n  author {\n    __typename\n    ...RecipeAuthorFragment\n  }\n  youtubeLink {\n    __typename\n    ...VideoFragment\n  }\n  ratingSummary {\n    __typename\n    ...RatingSummaryFragment\n  }\n  saveCount\n}\nfragment MetadataFragment on Meta {\n  __typename\n  deliveryId\n  deliveryKey\n  name\n  schema\n  url\n}\nfragment VideoFragment on Video {\n  __typename\n  contentUrl\n  name\n  duration\n  uploadDate\n  embedUrl\n  thumbnailUrl\n}\nfragment RatingSummaryFragment on RatingSummary {\n  __typename\n  average\n  count\n  distribution {\n    __typename\n    RatingValue\n    Count\n  }\n}");

    /**
     * A single shared instance returned by name(); its name is the operation name used in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "listMealPlanListItems";
        }
    };

    /**
     * Built once in the constructor and never replaced, so variables() returns the same object on
     * every call.
     */
    private final ListMealPlanListItemsQuery.Variables variables;

    /**
     * Each argument is an Input wrapper, not a raw value. Passing Input.absent() leaves that
     * variable out of the request, while a null wrapper is rejected by the checks below.
     */
    public ListMealPlanListItemsQuery(@javax.annotation.Nonnull Input<SearchableRecipeFilterInput> filter, @javax.annotation.Nonnull Input<SearchableRecipeSortInput> sort, @javax.annotation.Nonnull Input<Integer> pageSize, @javax.annotation.Nonnull Input<Integer> page, @javax.annotation.Nonnull Input<Integer> imgWidth, @javax.annotation.Nonnull Input<Integer> imgHeight) {
        Utils.checkNotNull(filter, "filter == null");
        Utils.checkNotNull(sort, "sort == null");
        Utils.checkNotNull(pageSize, "pageSize == null");
        Utils.checkNotNull(page, "page == null");
        Utils.checkNotNull(imgWidth, "imgWidth == null");
        Utils.checkNotNull(imgHeight, "imgHeight == null");
        // Variables copies no data itself; it works out which variables are defined from these
        // same wrappers.
        variables = new ListMealPlanListItemsQuery.Variables(filter, sort, pageSize, page, imgWidth, imgHeight);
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
     * Data and the wrapped type are the same class here, so the parsed data is handed back as is.
     */
    @Override
    public ListMealPlanListItemsQuery.Data wrapData(ListMealPlanListItemsQuery.Data data) {
        return data;
    }

    @Override
    public ListMealPlanListItemsQuery.Variables variables() {
        return variables;
    }

    /**
     * A new root mapper on each call. It builds its child mappers once and reuses them for every
     * object it reads.
     */
    @Override
    public ResponseFieldMapper<ListMealPlanListItemsQuery.Data> responseFieldMapper() {
        return new ListMealPlanListItemsQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The other three parse overloads all end up here. A ByteString is first copied into an okio
     * Buffer, and a missing adapter set becomes ScalarTypeAdapters.DEFAULT.
     */
    @Override
    public Response<ListMealPlanListItemsQuery.Data> parse(@Nonnull BufferedSource source, @Nonnull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<ListMealPlanListItemsQuery.Data> parse(@Nonnull ByteString byteString, @Nonnull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<ListMealPlanListItemsQuery.Data> parse(@Nonnull BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<ListMealPlanListItemsQuery.Data> parse(@Nonnull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, matching the parameter order
     * of the three-argument overload below. The default body therefore carries the full document.
     */
    @Override
    public ByteString composeRequestBody(@Nonnull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Lets callers choose the persisted-query flag and whether the document text is included; this
     * class imposes no rule on which pairs are allowed.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @Nonnull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Every field of a new Builder starts as Input.absent(), so builder().build() yields a query
     * whose valueMap() is empty.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Offers two setter styles for each variable. The plain setters take a nullable value, and the
     * *Input setters take a ready-made Input, which allows resetting a variable to Input.absent().
     */
    public static final class Builder {
        /**
         * Absent until a setter is called; an absent variable is left out of both valueMap() and
         * the request body.
         */
        private Input<SearchableRecipeFilterInput> filter = Input.absent();

        private Input<SearchableRecipeSortInput> sort = Input.absent();

        private Input<Integer> pageSize = Input.absent();

        private Input<Integer> page = Input.absent();

        private Input<Integer> imgWidth = Input.absent();

        private Input<Integer> imgHeight = Input.absent();

        Builder() {
        }

        /**
         * Input.fromNullable marks the value as defined even when it is null, so filter(null)
         * sends an explicit null instead of leaving the variable out.
         */
        public ListMealPlanListItemsQuery.Builder filter(@Nullable SearchableRecipeFilterInput filter) {
            this.filter = Input.fromNullable(filter);
            return this;
        }

        public ListMealPlanListItemsQuery.Builder sort(@Nullable SearchableRecipeSortInput sort) {
            this.sort = Input.fromNullable(sort);
            return this;
        }

        /**
         * For example, pageSize(20).page(2) gives valueMap() = {pageSize=20, page=2}; the other
         * four variables stay absent and are not sent.
         */
        public ListMealPlanListItemsQuery.Builder pageSize(@Nullable Integer pageSize) {
            this.pageSize = Input.fromNullable(pageSize);
            return this;
        }

        public ListMealPlanListItemsQuery.Builder page(@Nullable Integer page) {
            this.page = Input.fromNullable(page);
            return this;
        }

        public ListMealPlanListItemsQuery.Builder imgWidth(@Nullable Integer imgWidth) {
            this.imgWidth = Input.fromNullable(imgWidth);
            return this;
        }

        public ListMealPlanListItemsQuery.Builder imgHeight(@Nullable Integer imgHeight) {
            this.imgHeight = Input.fromNullable(imgHeight);
            return this;
        }

        /**
         * Unlike filter(...), this takes the wrapper as given, so Input.absent() removes a value
         * that was set earlier. Only a null wrapper is refused.
         */
        public ListMealPlanListItemsQuery.Builder filterInput(@Nonnull Input<SearchableRecipeFilterInput> filter) {
            this.filter = Utils.checkNotNull(filter, "filter == null");
            return this;
        }

        public ListMealPlanListItemsQuery.Builder sortInput(@Nonnull Input<SearchableRecipeSortInput> sort) {
            this.sort = Utils.checkNotNull(sort, "sort == null");
            return this;
        }

        public ListMealPlanListItemsQuery.Builder pageSizeInput(@Nonnull Input<Integer> pageSize) {
            this.pageSize = Utils.checkNotNull(pageSize, "pageSize == null");
            return this;
        }

        public ListMealPlanListItemsQuery.Builder pageInput(@Nonnull Input<Integer> page) {
            this.page = Utils.checkNotNull(page, "page == null");
            return this;
        }

        public ListMealPlanListItemsQuery.Builder imgWidthInput(@Nonnull Input<Integer> imgWidth) {
            this.imgWidth = Utils.checkNotNull(imgWidth, "imgWidth == null");
            return this;
        }

        public ListMealPlanListItemsQuery.Builder imgHeightInput(@Nonnull Input<Integer> imgHeight) {
            this.imgHeight = Utils.checkNotNull(imgHeight, "imgHeight == null");
            return this;
        }

        /**
         * Can be called more than once; each call builds a new query from the Builder's current
         * fields.
         */
        public ListMealPlanListItemsQuery build() {
            return new ListMealPlanListItemsQuery(filter, sort, pageSize, page, imgWidth, imgHeight);
        }
    }

    /**
     * Root of the parsed reply. It holds a single field, which is null when the server returns
     * null for listMealPlanListItems.
     */
    public static class Data implements Operation.Data {
        /**
         * Marks the field as optional (the true flag). Its argument map refers to the operation
         * variables filter, sort, pageSize and page by name, not by literal value, which mirrors
         * the arguments in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("listMealPlanListItems", "listMealPlanListItems", new UnmodifiableMapBuilder<String, Object>(4)
                        .put("filter", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "filter")
                                .build())
                        .put("sort", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "sort")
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
         * May be null, and equals, hashCode and marshaller() each treat null separately.
         */
        @Nullable
        final ListMealPlanListItemsQuery.ListMealPlanListItems listMealPlanListItems;

        /**
         * Cached on the first toString() call. Every field is final, so the text computed first
         * stays correct for this object.
         */
        private transient volatile String $toString;

        /**
         * Holds the memoized hash. It is valid only once $hashCodeMemoized is true.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable ListMealPlanListItemsQuery.ListMealPlanListItems listMealPlanListItems) {
            this.listMealPlanListItems = listMealPlanListItems;
        }

        @Nullable
        public ListMealPlanListItemsQuery.ListMealPlanListItems listMealPlanListItems() {
            return this.listMealPlanListItems;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null field is written with a null marshaller, not skipped, so the key
                    // still appears in the output.
                    writer.writeObject($responseFields[0], listMealPlanListItems != null ? listMealPlanListItems.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "listMealPlanListItems=" + listMealPlanListItems
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ListMealPlanListItemsQuery.Data) {
                ListMealPlanListItemsQuery.Data that = (ListMealPlanListItemsQuery.Data) o;
                return ((this.listMealPlanListItems == null) ? (that.listMealPlanListItems == null) : this.listMealPlanListItems.equals(that.listMealPlanListItems));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Two threads may both compute the hash; both get the same value because the fields
            // cannot change. With a null field: h = 1 * 1000003 = 1000003, then 1000003 ^ 0 =
            // 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (listMealPlanListItems == null) ? 0 : listMealPlanListItems.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Entry point used by parse() through responseFieldMapper(). It delegates the nested
         * object to one ListMealPlanListItems.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<ListMealPlanListItemsQuery.Data> {
            final ListMealPlanListItemsQuery.ListMealPlanListItems.Mapper listMealPlanListItemsFieldMapper = new ListMealPlanListItemsQuery.ListMealPlanListItems.Mapper();

            @Override
            public ListMealPlanListItemsQuery.Data map(ResponseReader reader) {
                // readObject calls the inner reader only when the JSON value is an object. The
                // result is then wrapped in Data whether or not it is null.
                final ListMealPlanListItemsQuery.ListMealPlanListItems listMealPlanListItems = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ListMealPlanListItemsQuery.ListMealPlanListItems>() {
                    @Override
                    public ListMealPlanListItemsQuery.ListMealPlanListItems read(ResponseReader reader) {
                        return listMealPlanListItemsFieldMapper.map(reader);
                    }
                });
                return new ListMealPlanListItemsQuery.Data(listMealPlanListItems);
            }
        }
    }

    /**
     * One page of results: the server-supplied type name, the hits on this page and the page
     * number the server returns. Both hits and page may be null.
     */
    public static class ListMealPlanListItems {
        /**
         * The array order is the read and write order used by the Mapper and marshaller below.
         * __typename is required (false), while hits and page are optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("hits", "hits", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("page", "page", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @javax.annotation.Nonnull
        final String __typename;

        @Nullable
        final List<Hit> hits;

        @Nullable
        final Integer page;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked for null, because the two optional fields may legitimately be
         * null.
         */
        public ListMealPlanListItems(@javax.annotation.Nonnull String __typename, @Nullable List<Hit> hits, @Nullable Integer page) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.hits = hits;
            this.page = page;
        }

        @javax.annotation.Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public List<Hit> hits() {
            return this.hits;
        }

        @Nullable
        public Integer page() {
            return this.page;
        }

        /**
         * Writes fields in the same order as $responseFields. Each hit delegates to its own
         * marshaller, so fragment fields are written inside that hit's object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeList($responseFields[1], hits, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from the writer is cast to List<Hit>; the items are the
                            // same hits list passed to writeList above.
                            for (Hit item : (List<Hit>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // A null page is handed to the writer as is, matching the optional flag on
                    // this field.
                    writer.writeInt($responseFields[2], page);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ListMealPlanListItems{"
                        + "__typename=" + __typename + ", "
                        + "hits=" + hits + ", "
                        + "page=" + page
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ListMealPlanListItemsQuery.ListMealPlanListItems) {
                ListMealPlanListItemsQuery.ListMealPlanListItems that = (ListMealPlanListItemsQuery.ListMealPlanListItems) o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null. hits is compared with List.equals, so order and each Hit's equals both
                // matter.
                return this.__typename.equals(that.__typename)
                        && ((this.hits == null) ? (that.hits == null) : this.hits.equals(that.hits))
                        && ((this.page == null) ? (that.page == null) : this.page.equals(that.page));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order, multiplying by 1000003 before each XOR. A
            // null hits or page contributes 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (hits == null) ? 0 : hits.hashCode();
                h *= 1000003;
                h ^= (page == null) ? 0 : page.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads __typename, hits and page in declaration order. A single Hit.Mapper instance is
         * reused for every element of hits.
         */
        public static final class Mapper implements ResponseFieldMapper<ListMealPlanListItemsQuery.ListMealPlanListItems> {
            final ListMealPlanListItemsQuery.Hit.Mapper hitFieldMapper = new ListMealPlanListItemsQuery.Hit.Mapper();

            @Override
            public ListMealPlanListItemsQuery.ListMealPlanListItems map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Each list element is read as an object by the shared hitFieldMapper. The
                // resulting List keeps the server's order.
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
                final Integer page = reader.readInt($responseFields[2]);
                return new ListMealPlanListItemsQuery.ListMealPlanListItems(__typename, hits, page);
            }
        }
    }

    /**
     * One search hit. Its fields are stored in Fragments, not on Hit, because the query selects
     * them through the MealPlanListFragment spread.
     */
    public static class Hit {
        /**
         * Only index 0 is used by this class's marshaller and Mapper.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @javax.annotation.Nonnull
        final String __typename;

        /**
         * Never null. The constructor rejects null, and Fragments.Mapper always returns an object.
         */
        @javax.annotation.Nonnull
        private final ListMealPlanListItemsQuery.Hit.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Hit(@javax.annotation.Nonnull String __typename, @javax.annotation.Nonnull ListMealPlanListItemsQuery.Hit.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @javax.annotation.Nonnull
        public String __typename() {
            return this.__typename;
        }

        @javax.annotation.Nonnull
        public ListMealPlanListItemsQuery.Hit.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then lets Fragments write the fragment's fields into the same
         * object, so the output stays flat as in the JSON reply.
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
            if (o instanceof ListMealPlanListItemsQuery.Hit) {
                ListMealPlanListItemsQuery.Hit that = (ListMealPlanListItemsQuery.Hit) o;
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

        /**
         * Passes the same reader on to Fragments.Mapper, because the fragment's fields sit in the
         * same JSON object as __typename, not in a nested one.
         */
        public static final class Mapper implements ResponseFieldMapper<ListMealPlanListItemsQuery.Hit> {
            final ListMealPlanListItemsQuery.Hit.Fragments.Mapper fragmentsFieldMapper = new ListMealPlanListItemsQuery.Hit.Fragments.Mapper();

            @Override
            public ListMealPlanListItemsQuery.Hit map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Must come after __typename is read above. Both reads come from the same object,
                // and the fragment mapper reads the remaining fields from it.
                final ListMealPlanListItemsQuery.Hit.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new ListMealPlanListItemsQuery.Hit(__typename, fragments);
            }
        }

        /**
         * Holds the single fragment this hit was queried with. Hit.equals and hashCode reach this
         * class through its own equals and hashCode.
         */
        public static class Fragments {
            @javax.annotation.Nonnull
            final MealPlanListFragment mealPlanListFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@javax.annotation.Nonnull MealPlanListFragment mealPlanListFragment) {
                this.mealPlanListFragment = Utils.checkNotNull(mealPlanListFragment, "mealPlanListFragment == null");
            }

            @javax.annotation.Nonnull
            public MealPlanListFragment mealPlanListFragment() {
                return this.mealPlanListFragment;
            }

            /**
             * writeFragment merges the fragment's fields into the enclosing writer, so no extra
             * nesting level is added.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final ResponseFieldMarshaller responseFieldMarshaller = mealPlanListFragment.marshaller();
                        writer.writeFragment(responseFieldMarshaller);
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "mealPlanListFragment=" + mealPlanListFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof ListMealPlanListItemsQuery.Hit.Fragments) {
                    ListMealPlanListItemsQuery.Hit.Fragments that = (ListMealPlanListItemsQuery.Hit.Fragments) o;
                    return this.mealPlanListFragment.equals(that.mealPlanListFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= mealPlanListFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Reads the MealPlanListFragment spread through a fragment field keyed on __typename,
             * using the fragment's own companion mapper.
             */
            public static final class Mapper implements ResponseFieldMapper<ListMealPlanListItemsQuery.Hit.Fragments> {
                final ResponseFieldMapper<MealPlanListFragment> mealPlanListFragmentFieldMapper = MealPlanListFragment.Companion.Mapper();

                /**
                 * A fragment entry, not a plain field; readFragment uses it to decide whether to
                 * read the fragment from the current object.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
                };

                @Override
                public ListMealPlanListItemsQuery.Hit.Fragments map(ResponseReader reader) {
                    // The result is passed straight to the Fragments constructor, which rejects
                    // null.
                    MealPlanListFragment mealPlanListFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MealPlanListFragment>() {
                        @Override
                        public MealPlanListFragment read(ResponseReader reader) {
                            return mealPlanListFragmentFieldMapper.map(reader);
                        }
                    });
                    return new ListMealPlanListItemsQuery.Hit.Fragments(mealPlanListFragment);
                }
            }
        }
    }

    /**
     * Holds the six Input wrappers and derives two views from them: valueMap() for callers and
     * marshaller() for the request body. Both list only defined variables, in the same fixed
     * order.
     */
    public static final class Variables extends Operation.Variables {
        @javax.annotation.Nonnull
        private final Input<SearchableRecipeFilterInput> filter;

        @javax.annotation.Nonnull
        private final Input<SearchableRecipeSortInput> sort;

        @javax.annotation.Nonnull
        private final Input<Integer> pageSize;

        @javax.annotation.Nonnull
        private final Input<Integer> page;

        @javax.annotation.Nonnull
        private final Input<Integer> imgWidth;

        @javax.annotation.Nonnull
        private final Input<Integer> imgHeight;

        /**
         * A LinkedHashMap keeps insertion order: filter, sort, pageSize, page, imgWidth,
         * imgHeight. Being transient, it is left out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@javax.annotation.Nonnull Input<SearchableRecipeFilterInput> filter, @javax.annotation.Nonnull Input<SearchableRecipeSortInput> sort, @javax.annotation.Nonnull Input<Integer> pageSize, @javax.annotation.Nonnull Input<Integer> page, @javax.annotation.Nonnull Input<Integer> imgWidth, @javax.annotation.Nonnull Input<Integer> imgHeight) {
            this.filter = filter;
            this.sort = sort;
            this.pageSize = pageSize;
            this.page = page;
            this.imgWidth = imgWidth;
            this.imgHeight = imgHeight;
            // Checks only defined, not the value, so a variable set through fromNullable(null) is
            // stored with a null value while an absent one has no key at all.
            if (filter.defined) {
                this.valueMap.put("filter", filter.value);
            }
            if (sort.defined) {
                this.valueMap.put("sort", sort.value);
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

        @javax.annotation.Nonnull
        public Input<SearchableRecipeFilterInput> filter() {
            return filter;
        }

        @javax.annotation.Nonnull
        public Input<SearchableRecipeSortInput> sort() {
            return sort;
        }

        @javax.annotation.Nonnull
        public Input<Integer> pageSize() {
            return pageSize;
        }

        @javax.annotation.Nonnull
        public Input<Integer> page() {
            return page;
        }

        @javax.annotation.Nonnull
        public Input<Integer> imgWidth() {
            return imgWidth;
        }

        @javax.annotation.Nonnull
        public Input<Integer> imgHeight() {
            return imgHeight;
        }

        /**
         * Returns a read-only view over the internal map, so callers cannot add or remove
         * variables.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Uses the same defined checks as the constructor, so the request body and valueMap()
         * always name the same variables.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (filter.defined) {
                        // An object input is written through its own marshaller, and a defined
                        // null is written as null instead of being skipped.
                        writer.writeObject("filter", filter.value != null ? filter.value.marshaller() : null);
                    }
                    if (sort.defined) {
                        writer.writeObject("sort", sort.value != null ? sort.value.marshaller() : null);
                    }
                    if (pageSize.defined) {
                        // The value may be null when it was set through fromNullable(null); the
                        // writer receives that null as is.
                        writer.writeInt("pageSize", pageSize.value);
                    }
                    if (page.defined) {
                        writer.writeInt("page", page.value);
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
}
