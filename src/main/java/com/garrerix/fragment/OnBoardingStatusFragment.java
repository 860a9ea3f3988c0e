/*
 * Models an onboarding status read from a GraphQL response: a required __typename, an optional
 * list of completed steps and an optional completion flag. Mapper.map reads the scalar fields
 * directly and maps each list item through CompletedStep.Mapper. That mapper reads the step's
 * __typename and then lets CompletedStep.Fragments.Mapper read the spread
 * OnBoardingCompletedStepFragment from the same reader. marshaller() reverses that path, writing
 * each step's typename and then its spread fragment. Value equality and a memoized hash run
 * through all three levels, so two statuses are equal only when their steps' fragments are equal.
 */
package com.garrerix.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

/**
 * A user's onboarding progress: the steps completed so far and whether onboarding is complete.
 */
public class OnBoardingStatusFragment implements GraphqlFragment {
  /**
   * The completedSteps selection spreads OnBoardingCompletedStepFragment, so a document that uses
   * this fragment must also contain that fragment's definition to be valid GraphQL.
   */
  public static final String FRAGMENT_DEFINITION = "fragment OnBoardingStatusFragment on OnboardingStatus {\n"
      + "  __typename\n"
      + "  completedSteps {\n"
      + "    __typename\n"
      + "    ...OnBoardingCompletedStepFragment\n"
      + "  }\n"
      + "  isComplete\n"
      + "}";

  /**
   * Indices: 0 __typename, 1 completedSteps, 2 isComplete. marshal() and Mapper.map() use these
   * positions, so reordering this table changes which field each call reads.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("completedSteps", "completedSteps", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isComplete", "isComplete", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final List<CompletedStep> completedSteps;

  final Boolean isComplete;

  /**
   * Cached toString text; it embeds completedSteps as it was at the first call, so later changes
   * to that list do not show.
   */
  private transient volatile String $toString;

  /**
   * hashCode() stores $hashCode before it sets $hashCodeMemoized, and both are volatile, so a
   * thread that sees the flag true also sees the finished hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public OnBoardingStatusFragment(String __typename, List<CompletedStep> completedSteps, Boolean isComplete) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.completedSteps = completedSteps;
    this.isComplete = isComplete;
  }

  public String __typename() {
    return this.__typename;
  }

  public List<CompletedStep> completedSteps() {
    return this.completedSteps;
  }

  public Boolean isComplete() {
    return this.isComplete;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Each list item is cast to CompletedStep and written as a nested object through its own
        // marshaller.
        writer.writeList($responseFields[1], completedSteps, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((CompletedStep) item).marshaller());
            }
          }
        });
        writer.writeBoolean($responseFields[2], isComplete);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "OnBoardingStatusFragment{"
        + "__typename=" + __typename + ", "
        + "completedSteps=" + completedSteps + ", "
        + "isComplete=" + isComplete
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OnBoardingStatusFragment) {
      OnBoardingStatusFragment that = (OnBoardingStatusFragment) o;
      // __typename is never null after construction, so it is compared directly; the optional
      // fields use a null-safe comparison in which null equals only null.
      return this.__typename.equals(that.__typename)
       && ((this.completedSteps == null) ? (that.completedSteps == null) : this.completedSteps.equals(that.completedSteps))
       && ((this.isComplete == null) ? (that.isComplete == null) : this.isComplete.equals(that.isComplete));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once; a racing thread may compute it again, which gives the same value as long as
    // the step list is not changed meanwhile.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field goes through a multiply-then-XOR round in declaration order, and a null field
      // contributes 0. Example: a __typename whose hashCode is 65 gives 1000003 ^ 65 = 999938
      // after this first round.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (completedSteps == null) ? 0 : completedSteps.hashCode();
      h *= 1000003;
      h ^= (isComplete == null) ? 0 : isComplete.hashCode();
      // The hash is stored before the flag is raised; in the reverse order another thread could
      // see the flag and return the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<OnBoardingStatusFragment> {
    /**
     * Stateless mapper shared by every list item.
     */
    final CompletedStep.Mapper completedStepFieldMapper = new CompletedStep.Mapper();

    @Override
    public OnBoardingStatusFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readList calls this reader once per item; each item is read as a nested object and mapped
      // by completedStepFieldMapper.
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
      final Boolean isComplete = reader.readBoolean($responseFields[2]);
      return new OnBoardingStatusFragment(__typename, completedSteps, isComplete);
    }
  }

  /**
   * One completed step: its __typename plus the spread fragment held in Fragments, both required.
   */
  public static class CompletedStep {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CompletedStep(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // fragments is required, so a step whose spread fragment could not be read fails at
      // construction.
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
          // The spread fragment's fields go into the same writer as the step's typename, not into
          // a nested object, because a fragment spread adds fields to the enclosing selection.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "CompletedStep{"
            + "__typename=" + this.__typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }

      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof CompletedStep)) {
        return false;
      } else {
        OnBoardingStatusFragment.CompletedStep that = (OnBoardingStatusFragment.CompletedStep)o;
        // Both fields are non-null after construction, so no null checks are needed.
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    /**
     * Holds the fragments spread into a completed step; here that is only
     * OnBoardingCompletedStepFragment.
     */
    public static class Fragments {
      final OnBoardingCompletedStepFragment onBoardingCompletedStepFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(OnBoardingCompletedStepFragment onBoardingCompletedStepFragment) {
        this.onBoardingCompletedStepFragment = Utils.checkNotNull(onBoardingCompletedStepFragment, "onBoardingCompletedStepFragment == null");
      }

      public OnBoardingCompletedStepFragment onBoardingCompletedStepFragment() {
        return this.onBoardingCompletedStepFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(onBoardingCompletedStepFragment.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
              + "onBoardingCompletedStepFragment=" + this.onBoardingCompletedStepFragment
              + "}";
        }

        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof Fragments)) {
          return false;
        } else {
          OnBoardingStatusFragment.CompletedStep.Fragments that = (OnBoardingStatusFragment.CompletedStep.Fragments)o;
          return this.onBoardingCompletedStepFragment.equals(that.onBoardingCompletedStepFragment);
        }
      }

      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With a single field the hash is 1000003 XOR the fragment's hash; a fragment hash of 65
          // gives 999938.
          h ^= this.onBoardingCompletedStepFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<OnBoardingStatusFragment.CompletedStep.Fragments> {
        /**
         * A forFragment entry keyed on __typename, which readFragment uses to read the spread
         * fragment's fields from the step object itself.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final OnBoardingCompletedStepFragment.Mapper onBoardingCompletedStepFragmentFieldMapper = new OnBoardingCompletedStepFragment.Mapper();

        @Override
        public OnBoardingStatusFragment.CompletedStep.Fragments map(ResponseReader reader) {
          OnBoardingCompletedStepFragment onBoardingCompletedStepFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<OnBoardingCompletedStepFragment>() {
            @Override
            public OnBoardingCompletedStepFragment read(ResponseReader reader) {
              return onBoardingCompletedStepFragmentFieldMapper.map(reader);
            }
          });
          return new OnBoardingStatusFragment.CompletedStep.Fragments(onBoardingCompletedStepFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<OnBoardingStatusFragment.CompletedStep> {
      final OnBoardingStatusFragment.CompletedStep.Fragments.Mapper fragmentsFieldMapper = new OnBoardingStatusFragment.CompletedStep.Fragments.Mapper();

      @Override
      public OnBoardingStatusFragment.CompletedStep map(ResponseReader reader) {
        String __typename = reader.readString(OnBoardingStatusFragment.CompletedStep.$responseFields[0]);
        // The same reader is passed on, so the fragment's fields are read from the step object
        // that also supplied __typename.
        OnBoardingStatusFragment.CompletedStep.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new OnBoardingStatusFragment.CompletedStep(__typename, fragments);
      }
    }
  }

}
