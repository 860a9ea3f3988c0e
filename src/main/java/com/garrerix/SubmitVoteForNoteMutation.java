/*
 * Defines a GraphQL mutation that sends one required VoteSubmission and reads back the
 * submitVoteForNote object as a NoteFragment. A caller builds it with Builder or the constructor.
 * The Apollo runtime reads variables() and composeRequestBody() to send it, and parse() passes the
 * response to Data.Mapper. Mapping goes down Data.Mapper, SubmitVoteForNote.Mapper,
 * Fragments.Mapper and NoteFragment.Mapper, and the marshaller() methods write the same tree back
 * out. Unlike optional inputs, the vote is always present in the variables, and a missing vote
 * fails before any request is composed.
 */
package com.garrerix;

import com.apollographql.apollo.api.Mutation;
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
import com.garrerix.fragment.NoteFragment;
import com.garrerix.fragment.VoteFragment;
import com.garrerix.type.VoteSubmission;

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
 * Records the user's helpful or not-helpful vote on a note; the result carries the voted note.
 */
public final class SubmitVoteForNoteMutation implements Mutation<SubmitVoteForNoteMutation.Data, SubmitVoteForNoteMutation.Data, SubmitVoteForNoteMutation.Variables> {
  /**
   * Returned by operationId() and passed to OperationRequestBodyComposer; it is fixed and does not
   * follow edits to QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "123f04644dd9903843f0135a775cedbf0d04586c46e5b915b589cd22f80d8e82";

  /**
   * Both fragment definitions are appended, with a newline between them so their texts do not run
   * together, then the result is minified once when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation submitVoteForNote($vote: VoteSubmission!) {\n  submitVoteForNote(vote: $vote) {\n    __typename\n    ...NoteFragment\n  }\n}\n"
          + NoteFragment.FRAGMENT_DEFINITION + "\n" + VoteFragment.FRAGMENT_DEFINITION);

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "submitVoteForNote";
    }
  };

  private final SubmitVoteForNoteMutation.Variables variables;

  /**
   * The vote is required: null throws a NullPointerException with "vote == null" here, so
   * Variables never holds a null vote.
   */
  public SubmitVoteForNoteMutation(@NotNull VoteSubmission vote) {
    Utils.checkNotNull(vote, "vote == null");
    variables = new SubmitVoteForNoteMutation.Variables(vote);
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
    // Identity, since raw and exposed data are the same Data class.
    return data;
  }

  @Override
  public SubmitVoteForNoteMutation.Variables variables() {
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
    // The ByteString and default-adapter overloads funnel here; ByteString input goes through an
    // okio Buffer, and ScalarTypeAdapters.DEFAULT fills in for a missing adapter set.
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
    // The short forms always include the query document and turn off autoPersistQueries; only the
    // three-argument form lets a caller change those flags.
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

  public static final class Builder {
    /**
     * Starts as null and has no default, unlike an optional Input field.
     */
    private @NotNull VoteSubmission vote;

    Builder() {
    }

    public Builder vote(@NotNull VoteSubmission vote) {
      this.vote = vote;
      return this;
    }

    public SubmitVoteForNoteMutation build() {
      // Checking here makes a builder with no vote fail at build() with "vote == null", before the
      // constructor runs its own check.
      Utils.checkNotNull(vote, "vote == null");
      return new SubmitVoteForNoteMutation(vote);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull VoteSubmission vote;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull VoteSubmission vote) {
      this.vote = vote;
      // The vote is always stored, so the map has exactly one entry, vote, for every instance.
      this.valueMap.put("vote", vote);
    }

    public @NotNull VoteSubmission vote() {
      return vote;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so the variables cannot be changed once the mutation exists.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Called without a null check; that is valid only because both the constructor and
          // build() reject a null vote.
          writer.writeObject("vote", vote.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable object field whose vote argument refers to the vote variable by name instead of
     * embedding its value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("submitVoteForNote", "submitVoteForNote", new UnmodifiableMapBuilder<String, Object>(1)
        .put("vote", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "vote")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no submitVoteForNote object.
     */
    final @Nullable SubmitVoteForNote submitVoteForNote;

    public Data(@Nullable SubmitVoteForNote submitVoteForNote) {
      this.submitVoteForNote = submitVoteForNote;
    }

    public @Nullable SubmitVoteForNote submitVoteForNote() {
      return this.submitVoteForNote;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object and does not call a child marshaller.
          writer.writeObject($responseFields[0], submitVoteForNote != null ? submitVoteForNote.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{submitVoteForNote=" + submitVoteForNote + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SubmitVoteForNote.Mapper submitVoteForNoteFieldMapper = new SubmitVoteForNote.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The shared SubmitVoteForNote.Mapper reads the object from a sub-reader positioned on
        // that field.
        final SubmitVoteForNote submitVoteForNote = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SubmitVoteForNote>() {
          @Override
          public SubmitVoteForNote read(ResponseReader reader) {
            return submitVoteForNoteFieldMapper.map(reader);
          }
        });
        return new Data(submitVoteForNote);
      }
    }
  }

  public static class SubmitVoteForNote {
    /**
     * Only index 0 is read and written here, for the required __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    public SubmitVoteForNote(@NotNull String __typename, @NotNull Fragments fragments) {
      // A missing __typename or missing fragments fails here with a NullPointerException carrying
      // the matching message.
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
          // The NoteFragment fields are written into the same writer as __typename, because
          // fragment fields belong to the enclosing object and not to a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "SubmitVoteForNote{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    public static class Fragments {
      final @NotNull NoteFragment noteFragment;

      public Fragments(@NotNull NoteFragment noteFragment) {
        this.noteFragment = Utils.checkNotNull(noteFragment, "noteFragment == null");
      }

      public @NotNull NoteFragment noteFragment() {
        return this.noteFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(noteFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        return "Fragments{noteFragment=" + noteFragment + "}";
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment pseudo-field with no conditions, used as the key for readFragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final NoteFragment.Mapper noteFragmentFieldMapper = new NoteFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The note fragment is read from the same reader as its parent object; the Fragments
          // constructor throws if the result is null.
          final NoteFragment noteFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<NoteFragment>() {
            @Override
            public NoteFragment read(ResponseReader reader) {
              return noteFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(noteFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SubmitVoteForNote> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public SubmitVoteForNote map(ResponseReader reader) {
        // The type name is read first, then the fragment from the same reader, so both come from
        // the one response object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SubmitVoteForNote(__typename, fragments);
      }
    }
  }
}
