/*
 * Builds a GraphQL query with no variables that fetches an optional getVersionSummary object and
 * reads its contents through VersionSummaryFragment. The query text is the operation followed by
 * three fragment definitions taken from the fragment classes' FRAGMENT_DEFINITION constants. To
 * send it, the query hands itself to OperationRequestBodyComposer, which builds the body from it,
 * and each parse overload ends in SimpleOperationResponseParser. Parsing runs Data.Mapper, then
 * GetVersionSummary.Mapper, which reads __typename and hands the same reader to Fragments.Mapper.
 * Fragments.Mapper in turn delegates to VersionSummaryFragment.Mapper.
 */
package com.garrerix;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.garrerix.fragment.VersionSummaryFragment;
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
 * The app store links and the minimum required and recommended app versions, read through VersionSummaryFragment.
 */
public final class GetVersionSummaryQuery implements Query<GetVersionSummaryQuery.Data, GetVersionSummaryQuery.Data, Operation.Variables> {
  /**
   * Returned as-is by operationId(); nothing in this class computes it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "e1b14dc6ab41c97d419c151c6d3a80ba3cb888d34ffc25e70ad60305f61de11f";

  /**
   * The parts are joined with "\n" so each FRAGMENT_DEFINITION starts on its own line before
   * minifying. Any change to one of those three definitions changes the text sent with this query.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query getVersionSummary {\n  getVersionSummary {\n    __typename\n    ...VersionSummaryFragment\n  }\n}\n"
          + VersionSummaryFragment.FRAGMENT_DEFINITION + "\n" + com.garrerix.fragment.MobileMinRequiredFragment.FRAGMENT_DEFINITION + "\n" + com.garrerix.fragment.MobileMinRecommendedFragment.FRAGMENT_DEFINITION);

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getVersionSummary";
    }
  };

  /**
   * The query declares no parameters, so it uses the shared Operation.EMPTY_VARIABLES rather than
   * a Variables class of its own.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  public GetVersionSummaryQuery() {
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
   * Data is both the parsed and the exposed type, so it is passed through unchanged, null
   * included.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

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
    // Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the parsing.
    // The two overloads without adapters reach the same path with ScalarTypeAdapters.DEFAULT.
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
    // Persisted-query mode is off and the full query text is included; only the three-argument
    // overload lets a caller choose both flags.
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
   * Holds no state, so build() only returns a new query and has no check that could fail.
   */
  public static final class Builder {
    Builder() {
    }

    public GetVersionSummaryQuery build() {
      return new GetVersionSummaryQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Arguments are null because getVersionSummary takes none. The true flag marks the object
     * optional, so a null value yields a Data with a null child.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getVersionSummary", "getVersionSummary", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetVersionSummary getVersionSummary;

    public Data(@Nullable GetVersionSummary getVersionSummary) {
      this.getVersionSummary = getVersionSummary;
    }

    public @Nullable GetVersionSummary getVersionSummary() {
      return this.getVersionSummary;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child writes a null object, the mirror of Mapper reading a null field.
          writer.writeObject($responseFields[0], getVersionSummary != null ? getVersionSummary.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{getVersionSummary=" + getVersionSummary + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every object it reads.
       */
      final GetVersionSummary.Mapper getVersionSummaryFieldMapper = new GetVersionSummary.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object's fields are read through the reader passed into read, not through the
        // outer reader.
        final GetVersionSummary getVersionSummary = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetVersionSummary>() {
          @Override
          public GetVersionSummary read(ResponseReader reader) {
            return getVersionSummaryFieldMapper.map(reader);
          }
        });
        return new Data(getVersionSummary);
      }
    }
  }

  public static class GetVersionSummary {
    /**
     * Only index 0 is read or written by this class, and it marks __typename as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    public GetVersionSummary(@NotNull String __typename, @NotNull Fragments fragments) {
      // Both values are checked, so any GetVersionSummary built here has a typename and a fragment
      // holder.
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
          // The fragment's fields go into the same writer right after __typename, because the
          // spread places them in the same object as __typename rather than in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "GetVersionSummary{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    public static class Fragments {
      final @NotNull VersionSummaryFragment versionSummaryFragment;

      public Fragments(@NotNull VersionSummaryFragment versionSummaryFragment) {
        this.versionSummaryFragment = Utils.checkNotNull(versionSummaryFragment, "versionSummaryFragment == null");
      }

      public @NotNull VersionSummaryFragment versionSummaryFragment() {
        return this.versionSummaryFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(versionSummaryFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        return "Fragments{versionSummaryFragment=" + versionSummaryFragment + "}";
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor named after __typename, read with readFragment rather than
         * readObject.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final VersionSummaryFragment.Mapper versionSummaryFragmentFieldMapper = new VersionSummaryFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor's null check fails, so a
          // missing fragment stops parsing of this object.
          final VersionSummaryFragment versionSummaryFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VersionSummaryFragment>() {
            @Override
            public VersionSummaryFragment read(ResponseReader reader) {
              return versionSummaryFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(versionSummaryFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GetVersionSummary> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public GetVersionSummary map(ResponseReader reader) {
        // A null here is not caught at this line but by the constructor's check on __typename.
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, not a nested one, since the fragment's fields sit in the same
        // JSON object as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new GetVersionSummary(__typename, fragments);
      }
    }
  }
}
