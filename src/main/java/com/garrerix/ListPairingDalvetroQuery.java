/*
 * Builds the parameterless listPairingDalvetro GraphQL query and maps its response, a typed
 * wrapper around a list of groups. A request body holds the minified document, the two fragment
 * definitions it depends on and empty variables. Parsing runs through
 * SimpleOperationResponseParser into Data.Mapper, then ListPairingDalvetro.Mapper, then
 * Group.Mapper. Group.Fragments.Mapper then hands each group's own fields to
 * AddGrillProductGroupFragment.Mapper. Marshallers write the same tree back in the field order
 * that the static $responseFields arrays fix.
 */
package com.garrerix;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.garrerix.fragment.AddGrillProductFragment;
import com.garrerix.fragment.AddGrillProductGroupFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists the grill products offered when pairing, in named groups.
 */
public final class ListPairingDalvetroQuery implements Query<ListPairingDalvetroQuery.Data, ListPairingDalvetroQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId(); whether the body carries it, the document text or
   * both depends on the flags passed to composeRequestBody.
   */
  public static final String OPERATION_ID = "633bfe85ca79bc206e800f0941ffd91f5de6b587522d856ba10edf2c59067564";

  /**
   * The operation text is followed by two fragment definitions joined by a newline, and the whole
   * string is minified once, so the server receives the operation and every listed fragment in one
   * document.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query listPairingDalvetro {\n  listPairingDalvetro {\n    __typename\n    groups {\n      __typename\n      ...AddGrillProductGroupFragment\n    }\n  }\n}\n"
          + AddGrillProductGroupFragment.FRAGMENT_DEFINITION + "\n" + AddGrillProductFragment.FRAGMENT_DEFINITION);

  /**
   * Shared by all instances; the returned name matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "listPairingDalvetro";
    }
  };

  private final Operation.Variables variables;

  /**
   * No arguments are declared for this operation, so Operation.EMPTY_VARIABLES is the only
   * variables value and nothing is written for variables in the body.
   */
  public ListPairingDalvetroQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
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
  public Data wrapData(Data data) {
    // Parsed and exposed data share the Data type, so the value passes through unchanged.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a new Data.Mapper, whose child mappers are then reused across all groups
    // in one response.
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
    // All parse overloads lead here; the parser reads the JSON and maps the data object with
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are written into an okio Buffer so they can be read by the streaming overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Custom scalars fall back to ScalarTypeAdapters.DEFAULT when no adapters are given.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Persisted queries off and document text on: the body always contains the full minified
    // QUERY_DOCUMENT.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload where the caller picks persisted-query mode and whether the document text
    // is included.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * With a package-private constructor, callers outside com.garrerix must use builder(); build()
   * takes no settings and returns a new query.
   */
  public static final class Builder {
    Builder() {
    }

    public ListPairingDalvetroQuery build() {
      return new ListPairingDalvetroQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One optional object field; index 0 is shared by the mapper and the marshaller, so any
     * reordering here must be matched in both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("listPairingDalvetro", "listPairingDalvetro", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable ListPairingDalvetro listPairingDalvetro;

    public Data(@Nullable ListPairingDalvetro listPairingDalvetro) {
      this.listPairingDalvetro = listPairingDalvetro;
    }

    public @Nullable ListPairingDalvetro listPairingDalvetro() {
      return this.listPairingDalvetro;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing listPairingDalvetro is written as a null object, keeping the key present in
          // the output.
          writer.writeObject($responseFields[0], listPairingDalvetro != null ? listPairingDalvetro.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{listPairingDalvetro=" + listPairingDalvetro + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once with its Data.Mapper and reused on every map call.
       */
      final ListPairingDalvetro.Mapper listPairingDalvetroFieldMapper = new ListPairingDalvetro.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is mapped by ListPairingDalvetro.Mapper; because the field is
        // optional, the stored value may be null.
        final ListPairingDalvetro listPairingDalvetro = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ListPairingDalvetro>() {
          @Override
          public ListPairingDalvetro read(ResponseReader reader) {
            return listPairingDalvetroFieldMapper.map(reader);
          }
        });
        return new Data(listPairingDalvetro);
      }
    }
  }

  public static class ListPairingDalvetro {
    /**
     * Required __typename at index 0 and optional groups list at index 1, in the order in which
     * both the mapper and the marshaller visit them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("groups", "groups", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Group> groups;

    public ListPairingDalvetro(@NotNull String __typename, @Nullable List<Group> groups) {
      // A null __typename makes Utils.checkNotNull throw NullPointerException with this message;
      // groups is stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.groups = groups;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Group> groups() {
      return this.groups;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Every group writes itself through its own marshaller; a null entry stays a null
          // object, so the list length and positions survive a round trip.
          writer.writeList($responseFields[1], groups, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Group) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      return "ListPairingDalvetro{__typename=" + __typename + ", groups=" + groups + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<ListPairingDalvetro> {
      final Group.Mapper groupFieldMapper = new Group.Mapper();

      @Override
      public ListPairingDalvetro map(ResponseReader reader) {
        // __typename is read first and must be present, because the constructor rejects null.
        final String __typename = reader.readString($responseFields[0]);
        // Each list entry is read as an object and mapped by the single groupFieldMapper.
        final List<Group> groups = reader.readList($responseFields[1], new ResponseReader.ListReader<Group>() {
          @Override
          public Group read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Group>() {
              @Override
              public Group read(ResponseReader reader) {
                return groupFieldMapper.map(reader);
              }
            });
          }
        });
        return new ListPairingDalvetro(__typename, groups);
      }
    }
  }

  public static class Group {
    /**
     * Group's mapper and marshaller refer only to index 0 here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Keeps the spread fragment's data; the fragment's fields sit directly on the group object,
     * not under a nested key.
     */
    private final @NotNull Fragments fragments;

    public Group(@NotNull String __typename, @NotNull Fragments fragments) {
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
          // __typename is written before the fragment fields, matching the read order in
          // Group.Mapper; the fragment marshaller writes into the same writer, so its fields join
          // the group object.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "Group{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    public static class Fragments {
      final @NotNull AddGrillProductGroupFragment addGrillProductGroupFragment;

      public Fragments(@NotNull AddGrillProductGroupFragment addGrillProductGroupFragment) {
        this.addGrillProductGroupFragment = Utils.checkNotNull(addGrillProductGroupFragment, "addGrillProductGroupFragment == null");
      }

      public @NotNull AddGrillProductGroupFragment addGrillProductGroupFragment() {
        return this.addGrillProductGroupFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the current object instead of
            // opening a nested one.
            writer.writeFragment(addGrillProductGroupFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        return "Fragments{addGrillProductGroupFragment=" + addGrillProductGroupFragment + "}";
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Fragment descriptor keyed on __typename, used by readFragment to take the fragment from
         * the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AddGrillProductGroupFragment.Mapper addGrillProductGroupFragmentFieldMapper = new AddGrillProductGroupFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // AddGrillProductGroupFragment.Mapper sees the group's own fields; if it yields null,
          // the Fragments constructor throws.
          final AddGrillProductGroupFragment addGrillProductGroupFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AddGrillProductGroupFragment>() {
            @Override
            public AddGrillProductGroupFragment read(ResponseReader reader) {
              return addGrillProductGroupFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(addGrillProductGroupFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Group> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Group map(ResponseReader reader) {
        // __typename and the fragment are both read from the same reader, so the fragment mapper
        // reads the same group object that holds __typename.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Group(__typename, fragments);
      }
    }
  }
}
