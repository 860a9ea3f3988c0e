/*
 * Defines a GraphQL query without variables that fetches pellet products, together with the typed
 * objects that hold its answer. Data wraps one GetHomeDepotPelletProducts object, which holds a
 * __typename and a nullable list of Pellet items. Each Pellet carries its own __typename plus a
 * Fragments holder for HomeDepotPelletProductsFragment, where the product fields live. Reading
 * runs top-down: parse hands the response to the Apollo parser, which calls Data.Mapper, and each
 * mapper calls the next level's mapper in field order. Writing runs the same path through each
 * level's marshaller, and each level memoizes toString and hashCode on first use.
 */
package com.garrerix;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.garrerix.fragment.HomeDepotPelletProductsFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The query object holds no state of its own beyond the empty variables, so any two instances
 * produce the same request body.
 */
public final class GetHomeDepotPelletProductsQuery implements Query<GetHomeDepotPelletProductsQuery.Data, GetHomeDepotPelletProductsQuery.Data, Operation.Variables> {
    /**
     * The same literal is returned by operationId, so the two must be changed together whenever
     * the query text changes.
     */
    public static final String OPERATION_ID = "a8f3d5b8627bc192a5e5b83015b096b46e87ee9fe2751e3b91225984588d80cb";
    
    /**
     * Set once in the static block below; the field names in each nested type's $responseFields
     * must match the names selected in this text.
     */
    public static final String QUERY_DOCUMENT;
    
    public static final OperationName OPERATION_NAME;
    
    /**
     * The query declares no arguments, so it always uses the shared empty variables instance.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;
    
    public String queryDocument() {
        return GetHomeDepotPelletProductsQuery.QUERY_DOCUMENT;
    }
    
    public Operation.Variables variables() {
        return this.variables;
    }
    
    /**
     * A new mapper is made on each call, and its constructor builds the nested mappers, so
     * separate parses share no mapper objects.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }
    
    /**
     * The builder takes no settings; build just returns a new query.
     */
    public static Builder builder() {
        return new Builder();
    }
    
    public OperationName name() {
        return GetHomeDepotPelletProductsQuery.OPERATION_NAME;
    }
    
    /**
     * Every parse overload ends here: the Apollo parser reads the JSON from source and builds Data
     * through responseFieldMapper.
     */
    public Response<Data> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, (Operation)this, scalarTypeAdapters);
    }
    
    /**
     * Writes the bytes into an Okio Buffer so they can be read through the BufferedSource
     * overload.
     */
    public Response<Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return this.parse((BufferedSource)new Buffer().write(byteString), scalarTypeAdapters);
    }
    
    /**
     * Uses ScalarTypeAdapters.DEFAULT; callers that need custom scalar mappings must pass their
     * own adapters.
     */
    public Response<Data> parse(final BufferedSource source) throws IOException {
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }
    
    public Response<Data> parse(final ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }
    
    /**
     * Composes with automatic persisted queries off and the full query document included, the same
     * defaults as the no-argument overload.
     */
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose((Operation)this, false, true, scalarTypeAdapters);
    }
    
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose((Operation)this, false, true, ScalarTypeAdapters.DEFAULT);
    }
    
    /**
     * Lets the caller choose both flags, for example turning on persisted queries and leaving the
     * document text out so the operation id is sent instead.
     */
    public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose((Operation)this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }
    
    public String operationId() {
        return "a8f3d5b8627bc192a5e5b83015b096b46e87ee9fe2751e3b91225984588d80cb";
    }
    
    /**
     * Data is already the result type, so it is returned unchanged.
     */
    public Data wrapData(final Data data) {
        return data;
    }
    
    static {
        // The fragment definition is appended after the query so the document sent is complete;
        // minify shrinks the text once at class load.
        QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getHomeDepotPelletProducts {\n  getHomeDepotPelletProducts {\n    __typename\n    pellets {\n      __typename\n      ...HomeDepotPelletProductsFragment\n    }\n  }\n}\nfragment HomeDepotPelletProductsFragment on HomeDepotProducts {\n  __typename\n  name\n  homeDepotSku\n  garrerixSku\n  homeDepotOmisd\n  pricing {\n    __typename\n    price\n    currency\n  }\n  imageUrl\n}");
        // Anonymous OperationName whose name matches the operation name in QUERY_DOCUMENT.
        OPERATION_NAME = new OperationName() {
            public String name() {
                return "getHomeDepotPelletProducts";
            }
        };
    }
    
    /**
     * Has no fields; the package-private constructor means instances come from builder().
     */
    public static final class Builder
    {
        Builder() {
        }
        
        public GetHomeDepotPelletProductsQuery build() {
            return new GetHomeDepotPelletProductsQuery();
        }
    }
    
    /**
     * Root of the response. Its single field may be null, because its ResponseField is declared
     * optional (the true argument).
     */
    public static class Data implements Operation.Data
    {
        static final ResponseField[] $responseFields;
        final GetHomeDepotPelletProducts getHomeDepotPelletProducts;
        /**
         * These three fields cache derived values; they are volatile so other threads see them,
         * and a race just recomputes the same value because the data fields are final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        
        public Data(final GetHomeDepotPelletProducts getHomeDepotPelletProducts) {
            this.getHomeDepotPelletProducts = getHomeDepotPelletProducts;
        }
        
        public GetHomeDepotPelletProducts getHomeDepotPelletProducts() {
            return this.getHomeDepotPelletProducts;
        }
        
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(final ResponseWriter responseWriter) {
                    // Writes null for an absent field instead of calling marshaller on a null
                    // object.
                    responseWriter.writeObject(Data.$responseFields[0], (Data.this.getHomeDepotPelletProducts != null) ? Data.this.getHomeDepotPelletProducts.marshaller() : null);
                }
            };
        }
        
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{getHomeDepotPelletProducts=" + this.getHomeDepotPelletProducts + "}";
            }
            return this.$toString;
        }
        
        /**
         * Two Data values are equal when both fields are null or when the fields are equal by
         * their own equals.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                final Data data = (Data)o;
                final GetHomeDepotPelletProducts getHomeDepotPelletProducts = this.getHomeDepotPelletProducts;
                final GetHomeDepotPelletProducts getHomeDepotPelletProducts2 = data.getHomeDepotPelletProducts;
                if (getHomeDepotPelletProducts == null) {
                    if (getHomeDepotPelletProducts2 == null) {
                        return true;
                    }
                }
                else if (getHomeDepotPelletProducts.equals(getHomeDepotPelletProducts2)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // A null field contributes 0, so such a Data hashes to 1000003 ^ 0 = 1000003;
                // otherwise the field's hash is XORed with 1000003.
                this.$hashCode = (1000003 ^ ((this.getHomeDepotPelletProducts == null) ? 0 : this.getHomeDepotPelletProducts.hashCode()));
                // Set only after $hashCode is stored, so a reader that sees the flag also sees the
                // stored value.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
        
        static {
            // Only entry: the optional object field, addressed as index 0 by both the mapper and
            // the marshaller.
            $responseFields = new ResponseField[] { ResponseField.forObject("getHomeDepotPelletProducts", "getHomeDepotPelletProducts", null, true, Collections.emptyList()) };
        }
        
        public static final class Mapper implements ResponseFieldMapper<Data>
        {
            /**
             * Built once per Data.Mapper and reused for the nested object.
             */
            final GetHomeDepotPelletProducts.Mapper getHomeDepotPelletProductsFieldMapper;
            
            public Mapper() {
                this.getHomeDepotPelletProductsFieldMapper = new GetHomeDepotPelletProducts.Mapper();
            }
            
            @Override
            public Data map(final ResponseReader responseReader) {
                // The anonymous reader passes the nested object's reader to the child mapper held
                // by this mapper.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<GetHomeDepotPelletProducts>() {
                    @Override
                    public GetHomeDepotPelletProducts read(final ResponseReader responseReader) {
                        return Mapper.this.getHomeDepotPelletProductsFieldMapper.map(responseReader);
                    }
                }));
            }
        }
    }
    
    /**
     * Holds the top-level field's value: a required __typename and an optional list of pellets.
     */
    public static class GetHomeDepotPelletProducts
    {
        static final ResponseField[] $responseFields;
        final String __typename;
        final List<Pellet> pellets;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        
        public GetHomeDepotPelletProducts(final String __typename, final List<Pellet> list) {
            // __typename is required, so a null fails at once with the given message; pellets is
            // stored as given and may be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.pellets = list;
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        public List<Pellet> pellets() {
            return this.pellets;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(final ResponseWriter responseWriter) {
                    responseWriter.writeString(GetHomeDepotPelletProducts.$responseFields[0], GetHomeDepotPelletProducts.this.__typename);
                    // Each list item is written as an object through that pellet's own marshaller,
                    // in list order.
                    responseWriter.writeList(GetHomeDepotPelletProducts.$responseFields[1], GetHomeDepotPelletProducts.this.pellets, (ResponseWriter.ListWriter)new ResponseWriter.ListWriter() {
                        @Override
                        public void write(final List list, final ResponseWriter.ListItemWriter listItemWriter) {
                            for (final Pellet pellet : (List<Pellet>)list) {
                                listItemWriter.writeObject(pellet.marshaller());
                            }
                        }
                    });
                }
            };
        }
        
        public String toString() {
            if (this.$toString == null) {
                // Built once, then returned from the cache; it embeds the list's own toString, and
                // so each Pellet's.
                this.$toString = "GetHomeDepotPelletProducts{__typename=" + this.__typename + ", " + "pellets=" + this.pellets + "}";
            }
            return this.$toString;
        }
        
        /**
         * Compares __typename first, then pellets with a null-safe check; List.equals compares the
         * elements in order.
         */
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetHomeDepotPelletProducts) {
                final GetHomeDepotPelletProducts getHomeDepotPelletProducts = (GetHomeDepotPelletProducts)o;
                if (this.__typename.equals(getHomeDepotPelletProducts.__typename)) {
                    final List<Pellet> pellets = this.pellets;
                    final List<Pellet> pellets2 = getHomeDepotPelletProducts.pellets;
                    if (pellets == null) {
                        if (pellets2 == null) {
                            return true;
                        }
                    }
                    else if (pellets.equals(pellets2)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // h = (typename.hashCode() ^ 1000003) * 1000003 ^ listHash, where a null list
                // gives listHash 0; an empty list gives listHash 1 by the List contract.
                this.$hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003 ^ ((this.pellets == null) ? 0 : this.pellets.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
        
        static {
            // Index 0 is the required __typename string and index 1 the optional pellets list; the
            // marshaller and Mapper address them by these indexes, so their order must stay fixed.
            $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("pellets", "pellets", null, true, Collections.emptyList()) };
        }
        
        public static final class Mapper implements ResponseFieldMapper<GetHomeDepotPelletProducts>
        {
            /**
             * A single Pellet.Mapper is reused for every item in the list.
             */
            final Pellet.Mapper pelletFieldMapper;
            
            public Mapper() {
                this.pelletFieldMapper = new Pellet.Mapper();
            }
            
            @Override
            public GetHomeDepotPelletProducts map(final ResponseReader responseReader) {
                // Reads __typename first, then each list item as an object mapped by
                // pelletFieldMapper, giving the two constructor arguments in order.
                return new GetHomeDepotPelletProducts(responseReader.readString(GetHomeDepotPelletProducts.$responseFields[0]), responseReader.readList(GetHomeDepotPelletProducts.$responseFields[1], new ResponseReader.ListReader<Pellet>() {
                    @Override
                    public Pellet read(final ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Pellet>() {
                            @Override
                            public Pellet read(final ResponseReader responseReader) {
                                return Mapper.this.pelletFieldMapper.map(responseReader);
                            }
                        });
                    }
                }));
            }
        }
    }
    
    /**
     * One item of the pellets list; its product fields are reached through fragments, not through
     * fields of its own.
     */
    public static class Pellet
    {
        static final ResponseField[] $responseFields;
        final String __typename;
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        
        public Pellet(final String __typename, final Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // fragments is required, which lets the marshaller, equals and hashCode use it without
            // null checks.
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
                public void marshal(final ResponseWriter responseWriter) {
                    responseWriter.writeString(Pellet.$responseFields[0], Pellet.this.__typename);
                    // The fragment's fields are written into the same writer as __typename, not as
                    // a nested object, because a fragment spreads its fields into the enclosing
                    // selection.
                    Pellet.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }
        
        public String toString() {
            if (this.$toString == null) {
                // Built once and cached; it includes the Fragments text, which itself includes the
                // fragment's toString.
                this.$toString = "Pellet{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }
        
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Pellet) {
                final Pellet pellet = (Pellet)o;
                // Both fields are non-null by the constructor, so they can be compared directly.
                return this.__typename.equals(pellet.__typename) && this.fragments.equals(pellet.fragments);
            }
            return false;
        }
        
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same mixing as the list holder above, with the Fragments hash in place of the
                // list hash.
                this.$hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003 ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
        
        static {
            // Both entries describe __typename; only index 0 is used by this class's mapper and
            // marshaller.
            $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };
        }
        
        public static final class Mapper implements ResponseFieldMapper<Pellet>
        {
            final Fragments.Mapper fragmentsFieldMapper;
            
            public Mapper() {
                this.fragmentsFieldMapper = new Fragments.Mapper();
            }
            
            @Override
            public Pellet map(final ResponseReader responseReader) {
                // Reads __typename, then lets fragmentsFieldMapper read the fragment's fields from
                // the same reader, since they sit at the same JSON level as __typename.
                return new Pellet(responseReader.readString(Pellet.$responseFields[0]), this.fragmentsFieldMapper.map(responseReader));
            }
        }
        
        /**
         * Holds the fragment data for one Pellet, separate from the Pellet's own selected fields.
         */
        public static class Fragments
        {
            final HomeDepotPelletProductsFragment homeDepotPelletProductsFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            
            public Fragments(final HomeDepotPelletProductsFragment homeDepotPelletProductsFragment) {
                // Rejects null, so a fragment that could not be read makes the Fragments
                // construction fail instead of storing null.
                this.homeDepotPelletProductsFragment = Utils.checkNotNull(homeDepotPelletProductsFragment, "homeDepotPelletProductsFragment == null");
            }
            
            public HomeDepotPelletProductsFragment homeDepotPelletProductsFragment() {
                return this.homeDepotPelletProductsFragment;
            }
            
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(final ResponseWriter responseWriter) {
                        // writeFragment lets the fragment's marshaller write its fields at the
                        // current level instead of under a new key.
                        responseWriter.writeFragment(Fragments.this.homeDepotPelletProductsFragment.marshaller());
                    }
                };
            }
            
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{homeDepotPelletProductsFragment=" + this.homeDepotPelletProductsFragment + "}";
                }
                return this.$toString;
            }
            
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    final Fragments fragments = (Fragments)o;
                    return this.homeDepotPelletProductsFragment.equals(fragments.homeDepotPelletProductsFragment);
                }
                return false;
            }
            
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // With a non-null fragment required, the hash is simply the fragment's hash
                    // XORed with 1000003.
                    this.$hashCode = 1000003 ^ this.homeDepotPelletProductsFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
            
            public static final class Mapper implements ResponseFieldMapper<Fragments>
            {
                /**
                 * Describes the fragment spread, keyed on __typename, that map reads at index 0.
                 */
                static final ResponseField[] $responseFields;
                /**
                 * Built once per Fragments.Mapper and reused for each fragment read through this
                 * mapper.
                 */
                final HomeDepotPelletProductsFragment.Mapper homeDepotPelletProductsFragmentFieldMapper;
                
                public Mapper() {
                    this.homeDepotPelletProductsFragmentFieldMapper = new HomeDepotPelletProductsFragment.Mapper();
                }
                
                @Override
                public Fragments map(final ResponseReader responseReader) {
                    // The fragment is read through its own mapper, and the result goes to the
                    // Fragments constructor, which rejects null.
                    return new Fragments(responseReader.readFragment(Mapper.$responseFields[0], new ResponseReader.ObjectReader<HomeDepotPelletProductsFragment>() {
                        @Override
                        public HomeDepotPelletProductsFragment read(final ResponseReader responseReader) {
                            return Mapper.this.homeDepotPelletProductsFragmentFieldMapper.map(responseReader);
                        }
                    }));
                }
                
                static {
                    // The only entry, built with an empty conditions list and read by map above.
                    $responseFields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };
                }
            }
        }
    }
}
