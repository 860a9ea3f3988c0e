/*
 * Defines a GraphQL query that sends optional filter and sort inputs and reads back a
 * searchDealers object whose hits each carry a DealerFragment. A caller builds it with Builder or
 * the constructor. The Apollo runtime then reads variables() and composeRequestBody() to send it,
 * and parse() hands the response to Data.Mapper. Mapping goes down Data.Mapper,
 * SearchDealers.Mapper, Hit.Mapper, Fragments.Mapper and DealerFragment.Mapper, each reading the
 * fields listed in its class's $responseFields. The marshaller() methods walk the same tree to
 * write objects back out through a ResponseWriter.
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
import com.garrerix.fragment.DealerFragment;
import com.garrerix.type.SearchDealersQueryFilterInput;
import com.garrerix.type.SearchDealersQuerySortInput;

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

/**
 * Searches dealers around a place or the user's position; each hit carries its dealer.
 */
public final class SearchDealersQuery implements Query<SearchDealersQuery.Data, SearchDealersQuery.Data, SearchDealersQuery.Variables> {
  /**
   * Returned by operationId() and passed to OperationRequestBodyComposer with the document; it is
   * a fixed constant, so editing QUERY_DOCUMENT does not change it.
   */
  public static final String OPERATION_ID = "1338febd53b5901e3b83dc6adc03b0bc5bb1b72bd688848aa425974b7b61904e";

  /**
   * The DealerFragment definition is appended because the ...DealerFragment spread inside hits
   * needs that fragment defined in the same document; the text is minified once, when the class
   * loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query searchDealers($filter: SearchDealersQueryFilterInput, $sort: SearchDealersQuerySortInput) {\n  searchDealers(filter: $filter, sort: $sort) {\n    __typename\n    hits {\n      __typename\n      ...DealerFragment\n    }\n  }\n}\n"
          + DealerFragment.FRAGMENT_DEFINITION);

  /**
   * Shared by every instance; name() returns it, so each request is labelled searchDealers.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "searchDealers";
    }
  };

  private final SearchDealersQuery.Variables variables;

  /**
   * Both Input wrappers must be non-null objects, but either may be absent or hold a null value;
   * an absent one is left out of the variables, while a defined null is sent as null.
   */
  public SearchDealersQuery(@NotNull Input<SearchDealersQueryFilterInput> filter, @NotNull Input<SearchDealersQuerySortInput> sort) {
    Utils.checkNotNull(filter, "filter == null");
    Utils.checkNotNull(sort, "sort == null");
    variables = new SearchDealersQuery.Variables(filter, sort);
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
   * Returns its argument unchanged, because the raw data type and the exposed data type are the
   * same Data class.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public SearchDealersQuery.Variables variables() {
    return variables;
  }

  /**
   * Builds a new Data.Mapper on each call, and each mapper creates its child mappers in its own
   * fields.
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
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The short forms pass autoPersistQueries=false and withQueryDocument=true, so the full query
    // text is always in the body; only the three-argument form lets a caller change either flag.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Both inputs start as Input.absent(), so build() on an untouched builder gives a query with an
   * empty variables map and nothing written by the marshaller.
   */
  public static final class Builder {
    private Input<SearchDealersQueryFilterInput> filter = Input.absent();

    private Input<SearchDealersQuerySortInput> sort = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so filter(null) sends an
     * explicit null filter rather than leaving the variable out; the same holds for sort(null).
     */
    public Builder filter(@Nullable SearchDealersQueryFilterInput filter) {
      this.filter = Input.fromNullable(filter);
      return this;
    }

    public Builder sort(@Nullable SearchDealersQuerySortInput sort) {
      this.sort = Input.fromNullable(sort);
      return this;
    }

    public SearchDealersQuery build() {
      return new SearchDealersQuery(filter, sort);
    }
  }

  /**
   * Holds the two Input wrappers and a map of only the defined ones, which the runtime reads
   * through valueMap() and marshaller().
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<SearchDealersQueryFilterInput> filter;

    private final @NotNull Input<SearchDealersQuerySortInput> sort;

    /**
     * Marked transient so it is skipped by Java serialization; it is filled only in the
     * constructor and is never changed afterwards.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<SearchDealersQueryFilterInput> filter, @NotNull Input<SearchDealersQuerySortInput> sort) {
      this.filter = filter;
      // Insertion order is filter, then sort; for example, a defined filter with an absent sort
      // gives a one-entry map {filter=…}, and both absent give an empty map.
      if (filter.defined) {
        this.valueMap.put("filter", filter.value);
      }
      this.sort = sort;
      if (sort.defined) {
        this.valueMap.put("sort", sort.value);
      }
    }

    public @NotNull Input<SearchDealersQueryFilterInput> filter() {
      return filter;
    }

    public @NotNull Input<SearchDealersQuerySortInput> sort() {
      return sort;
    }

    @Override
    public Map<String, Object> valueMap() {
      // The read-only view stops callers from changing the variables after the query has been
      // built.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Absent inputs are skipped entirely, but a defined input holding null writes a null
          // object, which matches what the constructor put into valueMap.
          if (filter.defined) {
            writer.writeObject("filter", filter.value != null ? filter.value.marshaller() : null);
          }
          if (sort.defined) {
            writer.writeObject("sort", sort.value != null ? sort.value.marshaller() : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single field searchDealers is nullable (true), and its argument map names the variables
     * (kind Variable, variableName filter/sort) instead of embedding their values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("searchDealers", "searchDealers", new UnmodifiableMapBuilder<String, Object>(2)
        .put("filter", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filter")
          .build())
        .put("sort", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sort")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no searchDealers object.
     */
    final @Nullable SearchDealers searchDealers;

    public Data(@Nullable SearchDealers searchDealers) {
      this.searchDealers = searchDealers;
    }

    public @Nullable SearchDealers searchDealers() {
      return this.searchDealers;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null searchDealers is written as a null object instead of calling a marshaller.
          writer.writeObject($responseFields[0], searchDealers != null ? searchDealers.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{searchDealers=" + searchDealers + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SearchDealers.Mapper searchDealersFieldMapper = new SearchDealers.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader is handed a sub-reader positioned on searchDealers, and the shared
        // SearchDealers.Mapper builds the child from it.
        final SearchDealers searchDealers = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchDealers>() {
          @Override
          public SearchDealers read(ResponseReader reader) {
            return searchDealersFieldMapper.map(reader);
          }
        });
        return new Data(searchDealers);
      }
    }
  }

  public static class SearchDealers {
    /**
     * __typename is required (false), while hits is a nullable list; the mapper and marshaller use
     * index 0 and index 1 in that order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("hits", "hits", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Hit> hits;

    public SearchDealers(@NotNull String __typename, @Nullable List<Hit> hits) {
      // A missing __typename fails here with a NullPointerException carrying "__typename == null",
      // so every SearchDealers has a type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hits = hits;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Hit> hits() {
      return this.hits;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is written in order, and a null hit is written as a null entry, so list
          // positions are kept; writeList gets the nullable hits list itself.
          writer.writeList($responseFields[1], hits, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Hit) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      return "SearchDealers{__typename=" + __typename + ", hits=" + hits + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<SearchDealers> {
      final Hit.Mapper hitFieldMapper = new Hit.Mapper();

      @Override
      public SearchDealers map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // One Hit.Mapper instance, created with this mapper, is reused for every element, and each
        // element is read as an object through its own sub-reader.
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
        return new SearchDealers(__typename, hits);
      }
    }
  }

  public static class Hit {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The dealer data of the same hit object, read through DealerFragment rather than as separate
     * fields.
     */
    private final @NotNull Fragments fragments;

    public Hit(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // The fragment's fields are written into the same writer as __typename and not nested,
          // because a fragment spread merges its fields into the enclosing object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "Hit{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    public static class Fragments {
      final @NotNull DealerFragment dealerFragment;

      public Fragments(@NotNull DealerFragment dealerFragment) {
        this.dealerFragment = Utils.checkNotNull(dealerFragment, "dealerFragment == null");
      }

      public @NotNull DealerFragment dealerFragment() {
        return this.dealerFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets DealerFragment's own marshaller write its fields at this level.
            writer.writeFragment(dealerFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        return "Fragments{dealerFragment=" + dealerFragment + "}";
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment pseudo-field with no conditions, used as the key for readFragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final DealerFragment.Mapper dealerFragmentFieldMapper = new DealerFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment is read from the same reader the Hit mapper is using, so it sees the
          // hit's own fields; a null result is rejected by the Fragments constructor.
          final DealerFragment dealerFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DealerFragment>() {
            @Override
            public DealerFragment read(ResponseReader reader) {
              return dealerFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(dealerFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Hit> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Hit map(ResponseReader reader) {
        // __typename is read first, then the fragment fields from the same reader; the Hit
        // constructor rejects a null for either one.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Hit(__typename, fragments);
      }
    }
  }
}
