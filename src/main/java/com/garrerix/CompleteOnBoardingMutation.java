/*
 * Describes the completeOnboarding GraphQL mutation to the Apollo runtime: its identifier, its
 * query text with the fragment definition appended, one required input object, and a chain of
 * mappers for the answer. The constructor and the Builder both refuse a null input, and
 * Variables.marshaller then writes that object into the request body through its own marshaller.
 * Data.Mapper parses a reply by handing the nullable completeOnboarding object to
 * CompleteOnboarding.Mapper. That mapper reads the nullable completedSteps list item by item
 * through CompletedStep.Mapper, and each step's fragment fields come from Fragments.Mapper. The
 * marshallers walk the same chain, from Data down to the fragment, to write the objects back out.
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
import com.garrerix.fragment.OnBoardingCompletedStepFragment;
import com.garrerix.type.CompleteOnboardingInput;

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
 * Completes the onboarding with the user's response; the result carries the completed steps.
 */
public final class CompleteOnBoardingMutation implements Mutation<CompleteOnBoardingMutation.Data, CompleteOnBoardingMutation.Data, CompleteOnBoardingMutation.Variables> {
  /**
   * Returned by operationId(); the body composer relies on it when persisted queries are
   * requested.
   */
  public static final String OPERATION_ID = "6254550f8d86fa436c29afac06daeabfe0f88911d36abfbe324ba3fa53f87ca4";

  /**
   * The fragment definition is appended after the operation so that the
   * ...OnBoardingCompletedStepFragment spread inside completedSteps resolves; without it the
   * document would not validate. It is minified once at class load.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation completeOnboarding($input: CompleteOnboardingInput!) {\n  completeOnboarding(input: $input) {\n    __typename\n    completedSteps {\n      __typename\n      ...OnBoardingCompletedStepFragment\n    }\n  }\n}\n"
          + OnBoardingCompletedStepFragment.FRAGMENT_DEFINITION);

  /**
   * Returns the same string on every call, matching the operation name in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "completeOnboarding";
    }
  };

  /**
   * Set once by the constructor; the operation carries this single input for its whole life.
   */
  private final CompleteOnBoardingMutation.Variables variables;

  public CompleteOnBoardingMutation(@NotNull CompleteOnboardingInput input) {
    // Fails with "input == null" before Variables is built, since $input is typed
    // CompleteOnboardingInput! and may not be missing.
    Utils.checkNotNull(input, "input == null");
    variables = new CompleteOnBoardingMutation.Variables(input);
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
    // The answer type and the wrapped type are both Data, so the parsed data is returned
    // unchanged.
    return data;
  }

  @Override
  public CompleteOnBoardingMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call makes a fresh Data.Mapper, which in turn creates its own nested mappers.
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
    // The one parse that does the work. The ByteString overloads copy the bytes into an okio
    // Buffer and come here, and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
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
    // Sends the full query text with no persisted-query mode; the no-argument overload below does
    // the same with the default adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload in which the caller sets both persisted-query flags.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * input starts as null and the setter takes any value, so the null check waits for build().
   */
  public static final class Builder {
    private @NotNull CompleteOnboardingInput input;

    Builder() {
    }

    public Builder input(@NotNull CompleteOnboardingInput input) {
      this.input = input;
      return this;
    }

    public CompleteOnBoardingMutation build() {
      // Same check and message as the constructor, made before the mutation is created.
      Utils.checkNotNull(input, "input == null");
      return new CompleteOnBoardingMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull CompleteOnboardingInput input;

    /**
     * An ordered map kept out of Java serialization. It stores the input object itself under the
     * key input, not its separate fields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull CompleteOnboardingInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull CompleteOnboardingInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over valueMap, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input type writes its own fields through its marshaller, nested under the key
          // input that $input expects.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The completeOnboarding field receives its input argument from the variable named input. Its
     * true flag marks the field optional, so Data may hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("completeOnboarding", "completeOnboarding", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CompleteOnboarding completeOnboarding;

    public Data(@Nullable CompleteOnboarding completeOnboarding) {
      this.completeOnboarding = completeOnboarding;
    }

    public @Nullable CompleteOnboarding completeOnboarding() {
      return this.completeOnboarding;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for an absent result instead of calling a marshaller on null.
          writer.writeObject($responseFields[0], completeOnboarding != null ? completeOnboarding.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      return "Data{completeOnboarding=" + completeOnboarding + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final CompleteOnboarding.Mapper completeOnboardingFieldMapper = new CompleteOnboarding.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final CompleteOnboarding completeOnboarding = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CompleteOnboarding>() {
          @Override
          public CompleteOnboarding read(ResponseReader reader) {
            return completeOnboardingFieldMapper.map(reader);
          }
        });
        return new Data(completeOnboarding);
      }
    }
  }

  public static class CompleteOnboarding {
    /**
     * __typename is required and completedSteps is an optional list, so a reply without steps maps
     * to a null list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("completedSteps", "completedSteps", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<CompletedStep> completedSteps;

    public CompleteOnboarding(@NotNull String __typename, @Nullable List<CompletedStep> completedSteps) {
      // Only __typename is checked; a null completedSteps is kept as null rather than turned into
      // an empty list.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.completedSteps = completedSteps;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<CompletedStep> completedSteps() {
      return this.completedSteps;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], completedSteps, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // A null entry inside the list is written as null, so null items keep their place
                // when the list is written out.
                listItemWriter.writeObject(item != null ? ((CompletedStep) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      return "CompleteOnboarding{__typename=" + __typename + ", completedSteps=" + completedSteps + "}";
    }

    public static final class Mapper implements ResponseFieldMapper<CompleteOnboarding> {
      final CompletedStep.Mapper completedStepFieldMapper = new CompletedStep.Mapper();

      @Override
      public CompleteOnboarding map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Every list item is read as an object and mapped by the one shared CompletedStep.Mapper.
        final List<CompletedStep> completedSteps = reader.readList($responseFields[1], new ResponseReader.ListReader<CompletedStep>() {
          @Override
          public CompletedStep read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CompletedStep>() {
              @Override
              public CompletedStep read(ResponseReader reader) {
                return completedStepFieldMapper.map(reader);
              }
            });
          }
        });
        // Builds the result even when the list is null; only a missing __typename stops it, in the
        // constructor.
        return new CompleteOnboarding(__typename, completedSteps);
      }
    }
  }

  public static class CompletedStep {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Private and required: every step carries exactly one fragment, read from the same JSON
     * object as the step.
     */
    private final @NotNull Fragments fragments;

    public CompletedStep(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A step cannot be built without its fragment, so a missing fragment makes mapping fail
      // rather than yield a half-filled step.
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
          // The fragment's fields are written into the same writer right after __typename, not as
          // a nested object, mirroring how the Mapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      return "CompletedStep{__typename=" + __typename + ", fragments=" + fragments + "}";
    }

    /**
     * Groups the fragments spread into a step; here that is only OnBoardingCompletedStepFragment.
     */
    public static class Fragments {
      final @NotNull OnBoardingCompletedStepFragment onBoardingCompletedStepFragment;

      public Fragments(@NotNull OnBoardingCompletedStepFragment onBoardingCompletedStepFragment) {
        this.onBoardingCompletedStepFragment = Utils.checkNotNull(onBoardingCompletedStepFragment, "onBoardingCompletedStepFragment == null");
      }

      public @NotNull OnBoardingCompletedStepFragment onBoardingCompletedStepFragment() {
        return this.onBoardingCompletedStepFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields at the current
            // level.
            writer.writeFragment(onBoardingCompletedStepFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        return "Fragments{onBoardingCompletedStepFragment=" + onBoardingCompletedStepFragment + "}";
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once with Fragments.Mapper and reused for every step it maps.
         */
        final OnBoardingCompletedStepFragment.Mapper onBoardingCompletedStepFragmentFieldMapper = new OnBoardingCompletedStepFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment is read from the reader it was given, which is the step's own object, and
          // mapped by the shared fragment mapper.
          final OnBoardingCompletedStepFragment onBoardingCompletedStepFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<OnBoardingCompletedStepFragment>() {
            @Override
            public OnBoardingCompletedStepFragment read(ResponseReader reader) {
              return onBoardingCompletedStepFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(onBoardingCompletedStepFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CompletedStep> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public CompletedStep map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Hands on the same reader, so the fragment's fields are taken from the step's object
        // rather than from a nested one.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CompletedStep(__typename, fragments);
      }
    }
  }
}
