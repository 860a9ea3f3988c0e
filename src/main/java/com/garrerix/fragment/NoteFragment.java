/*
 * Holds one immutable Note record from a GraphQL response, together with the code that reads it
 * from a response and writes it back. The nested Mapper reads every field through a ResponseReader
 * in the index order of $responseFields, handing createdBy, requestingUserVote and each element of
 * votes to their own nested mappers. marshaller() writes the same fields back to a ResponseWriter
 * using the same indexes. Vote and RequestingUserVote each read their own __typename and then pass
 * the same reader to a Fragments holder, which fills one VoteFragment. Every class builds toString
 * and hashCode on first use and caches them in transient volatile fields.
 */
package com.garrerix.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.garrerix.type.CustomType;
import com.garrerix.type.NotePrivacy;

import java.util.Collections;
import java.util.List;

public class NoteFragment implements GraphqlFragment {
  /**
   * GraphQL selection text for this fragment, listing the same fields that $responseFields
   * describes; the two "...VoteFragment" spreads are what the Vote and RequestingUserVote
   * Fragments holders read. If a field is added here, it also needs an entry in $responseFields, a
   * constructor slot, a Mapper read and a marshaller write, or reading and writing fall out of
   * step.
   */
  public static final String FRAGMENT_DEFINITION = "fragment NoteFragment on Note {\n"
      + "  __typename\n"
      + "  id\n"
      + "  recipeId\n"
      + "  recipeIdAndPrivacy\n"
      + "  createdAt\n"
      + "  createdByUserId\n"
      + "  createdBy {\n"
      + "    __typename\n"
      + "    firstName\n"
      + "    lastName\n"
      + "    avatar\n"
      + "  }\n"
      + "  updatedAt\n"
      + "  comment\n"
      + "  privacy\n"
      + "  upVotes\n"
      + "  downVotes\n"
      + "  requestingUserVote {\n"
      + "    __typename\n"
      + "    ...VoteFragment\n"
      + "  }\n"
      + "  votes {\n"
      + "    __typename\n"
      + "    ...VoteFragment\n"
      + "  }\n"
      + "  stepIndex\n"
      + "}";

  /**
   * Index table shared by Mapper.map and marshaller(), so the position of each entry matters:
   * index 9 is always privacy, index 13 always votes. The fourth argument is the optional flag.
   * The entries marked false (__typename, id, recipeId, comment, privacy) are exactly the ones the
   * constructor null-checks. The entries built with forCustomType (indexes 1, 4, 5, 7) are cast to
   * CustomTypeField wherever they are used.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("recipeId", "recipeId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("recipeIdAndPrivacy", "recipeIdAndPrivacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdByUserId", "createdByUserId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("createdBy", "createdBy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("comment", "comment", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("privacy", "privacy", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("upVotes", "upVotes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("downVotes", "downVotes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("requestingUserVote", "requestingUserVote", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("votes", "votes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("stepIndex", "stepIndex", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String recipeId;

  final String recipeIdAndPrivacy;

  /**
   * Typed as Object because readCustomType returns Object for the AWSDATETIME scalar; the concrete
   * class depends on how that scalar is adapted.
   */
  final Object createdAt;

  /**
   * Read as a custom ID scalar but stored as String, which relies on the cast in Mapper.map.
   */
  final String createdByUserId;

  final CreatedBy createdBy;

  final Object updatedAt;

  final String comment;

  /**
   * Enum value converted from the raw string in Mapper.map and turned back into that string with
   * getRawValue() in marshaller().
   */
  final NotePrivacy privacy;

  final Integer upVotes;

  final Integer downVotes;

  final RequestingUserVote requestingUserVote;

  /**
   * Nullable list of Vote wrappers; null is kept as null rather than replaced with an empty list.
   */
  final List<Vote> votes;

  final Integer stepIndex;

  /**
   * Cache for toString(), filled on the first call. It is volatile so other threads see the filled
   * string, and transient so it is left out of Java serialization.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, meaningful only after $hashCodeMemoized is true; zero is a legitimate hash value,
   * which is why a separate flag is used.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Five arguments are required (__typename, id, recipeId, comment, privacy) and the rest may be
   * null; this split mirrors the optional flags in $responseFields.
   */
  public NoteFragment(String __typename, String id, String recipeId,
                      String recipeIdAndPrivacy, Object createdAt, String createdByUserId,
                      CreatedBy createdBy, Object updatedAt, String comment,
                      NotePrivacy privacy, Integer upVotes, Integer downVotes,
                      RequestingUserVote requestingUserVote, List<Vote> votes,
                      Integer stepIndex) {
    // Utils.checkNotNull throws NullPointerException with the given message, so a response missing
    // a required field fails here, during Mapper.map, rather than later.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.recipeId = Utils.checkNotNull(recipeId, "recipeId == null");
    this.recipeIdAndPrivacy = recipeIdAndPrivacy;
    this.createdAt = createdAt;
    this.createdByUserId = createdByUserId;
    this.createdBy = createdBy;
    this.updatedAt = updatedAt;
    this.comment = Utils.checkNotNull(comment, "comment == null");
    // privacy is guaranteed non-null from here on, which lets marshaller() call
    // privacy.getRawValue() without a null check.
    this.privacy = Utils.checkNotNull(privacy, "privacy == null");
    this.upVotes = upVotes;
    this.downVotes = downVotes;
    this.requestingUserVote = requestingUserVote;
    this.votes = votes;
    this.stepIndex = stepIndex;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String recipeId() {
    return this.recipeId;
  }

  public String recipeIdAndPrivacy() {
    return this.recipeIdAndPrivacy;
  }

  /**
   * Returns the custom-scalar value exactly as the reader produced it; callers must know its
   * runtime type.
   */
  public Object createdAt() {
    return this.createdAt;
  }

  public String createdByUserId() {
    return this.createdByUserId;
  }

  public CreatedBy createdBy() {
    return this.createdBy;
  }

  public Object updatedAt() {
    return this.updatedAt;
  }

  public String comment() {
    return this.comment;
  }

  public NotePrivacy privacy() {
    return this.privacy;
  }

  public Integer upVotes() {
    return this.upVotes;
  }

  public Integer downVotes() {
    return this.downVotes;
  }

  public RequestingUserVote requestingUserVote() {
    return this.requestingUserVote;
  }

  public List<Vote> votes() {
    return this.votes;
  }

  public Integer stepIndex() {
    return this.stepIndex;
  }

  /**
   * Each call returns a new anonymous marshaller that reads this object's final fields when
   * marshal runs. Fields are written in the same index order that Mapper.map reads them.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is valid because index 1 was built with forCustomType; writeCustom needs a
        // CustomTypeField so it can pick the scalar adapter.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], recipeId);
        writer.writeString($responseFields[3], recipeIdAndPrivacy);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], createdAt);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], createdByUserId);
        // A null createdBy is written with a null marshaller rather than skipped, so the field key
        // is still written for that index.
        writer.writeObject($responseFields[6], createdBy != null ? createdBy.marshaller() : null);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], updatedAt);
        writer.writeString($responseFields[8], comment);
        // Writes the enum as its raw string, the reverse of the conversion in Mapper.map.
        writer.writeString($responseFields[9], privacy.getRawValue());
        writer.writeInt($responseFields[10], upVotes);
        writer.writeInt($responseFields[11], downVotes);
        writer.writeObject($responseFields[12], requestingUserVote != null ? requestingUserVote.marshaller() : null);
        // The ListWriter callback is handed the votes list and writes each element as a nested
        // object through that Vote's own marshaller.
        writer.writeList($responseFields[13], votes, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Unchecked cast from the raw List parameter; it holds because only votes, a
            // List<Vote>, is passed to writeList here.
            for (Vote vote : (List<Vote>) items) {
              listItemWriter.writeObject(vote.marshaller());
            }
          }
        });
        writer.writeInt($responseFields[14], stepIndex);
      }
    };
  }

  /**
   * Built once and cached; all fields are final, so later calls return the same text. Two threads
   * racing on the first call may each build the string, but the results are equal.
   */
  public String toString() {
    if ($toString == null) {
      $toString = "NoteFragment{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "recipeId=" + recipeId + ", "
          + "recipeIdAndPrivacy=" + recipeIdAndPrivacy + ", "
          + "createdAt=" + createdAt + ", "
          + "createdByUserId=" + createdByUserId + ", "
          + "createdBy=" + createdBy + ", "
          + "updatedAt=" + updatedAt + ", "
          + "comment=" + comment + ", "
          + "privacy=" + privacy + ", "
          + "upVotes=" + upVotes + ", "
          + "downVotes=" + downVotes + ", "
          + "requestingUserVote=" + requestingUserVote + ", "
          + "votes=" + votes + ", "
          + "stepIndex=" + stepIndex
          + "}";
    }

    return $toString;
  }

  /**
   * Required fields are compared directly because the constructor guarantees they are non-null.
   * Nullable fields use the pattern "both null, or equals", so a null field matches only another
   * null. Nested objects and votes compare by their own equals, so two notes are equal only if
   * their vote lists are equal element by element in the same order.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof NoteFragment)) {
      return false;
    } else {
      NoteFragment that = (NoteFragment) o;
      return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && this.recipeId.equals(that.recipeId)
          && (this.recipeIdAndPrivacy == null ? that.recipeIdAndPrivacy == null : this.recipeIdAndPrivacy.equals(that.recipeIdAndPrivacy))
          && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt))
          && (this.createdByUserId == null ? that.createdByUserId == null : this.createdByUserId.equals(that.createdByUserId))
          && (this.createdBy == null ? that.createdBy == null : this.createdBy.equals(that.createdBy))
          && (this.updatedAt == null ? that.updatedAt == null : this.updatedAt.equals(that.updatedAt))
          && this.comment.equals(that.comment)
          && this.privacy.equals(that.privacy)
          && (this.upVotes == null ? that.upVotes == null : this.upVotes.equals(that.upVotes))
          && (this.downVotes == null ? that.downVotes == null : this.downVotes.equals(that.downVotes))
          && (this.requestingUserVote == null ? that.requestingUserVote == null : this.requestingUserVote.equals(that.requestingUserVote))
          && (this.votes == null ? that.votes == null : this.votes.equals(that.votes))
          && (this.stepIndex == null ? that.stepIndex == null : this.stepIndex.equals(that.stepIndex));
    }
  }

  /**
   * Folds each field in order as h = (h * 1000003) ^ fieldHash, with null counting as 0 and int
   * overflow wrapping silently. The field order must match equals so that equal objects hash
   * alike.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.recipeId.hashCode();
      h *= 1000003;
      h ^= this.recipeIdAndPrivacy == null ? 0 : this.recipeIdAndPrivacy.hashCode();
      h *= 1000003;
      h ^= this.createdAt == null ? 0 : this.createdAt.hashCode();
      h *= 1000003;
      h ^= this.createdByUserId == null ? 0 : this.createdByUserId.hashCode();
      h *= 1000003;
      h ^= this.createdBy == null ? 0 : this.createdBy.hashCode();
      h *= 1000003;
      h ^= this.updatedAt == null ? 0 : this.updatedAt.hashCode();
      h *= 1000003;
      h ^= this.comment.hashCode();
      h *= 1000003;
      h ^= this.privacy.hashCode();
      h *= 1000003;
      h ^= this.upVotes == null ? 0 : this.upVotes.hashCode();
      h *= 1000003;
      h ^= this.downVotes == null ? 0 : this.downVotes.hashCode();
      h *= 1000003;
      h ^= this.requestingUserVote == null ? 0 : this.requestingUserVote.hashCode();
      h *= 1000003;
      h ^= this.votes == null ? 0 : this.votes.hashCode();
      h *= 1000003;
      h ^= this.stepIndex == null ? 0 : this.stepIndex.hashCode();
      // The hash is stored before the flag is set; because both fields are volatile, a thread that
      // sees the flag as true also sees the stored hash.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }

    return this.$hashCode;
  }

  /**
   * Wrapper for the nested requestingUserVote object: its own __typename plus a Fragments holder
   * carrying the VoteFragment read from the same object.
   */
  public static class RequestingUserVote {
    /**
     * Both entries describe __typename; this class reads and writes only index 0.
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

    /**
     * Both arguments are required; a null throws NullPointerException.
     */
    public RequestingUserVote(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then has the Fragments marshaller write into the same writer, so the
     * VoteFragment fields land at the same level as __typename rather than under a separate key.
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

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "RequestingUserVote{"
            + "__typename=" + this.__typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }

      return this.$toString;
    }

    /**
     * Equality and hashing depend on __typename and the wrapped fragments only.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof RequestingUserVote)) {
        return false;
      } else {
        NoteFragment.RequestingUserVote that = (NoteFragment.RequestingUserVote)o;
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
    }

    /**
     * Same multiply-then-XOR fold as the outer class over two fields: h = ((1 * 1000003) ^
     * typenameHash) * 1000003 ^ fragmentsHash.
     */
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
     * Holds the single VoteFragment spread into this object; the VoteFragment constructor argument
     * is required.
     */
    public static class Fragments {
      final VoteFragment voteFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(VoteFragment voteFragment) {
        this.voteFragment = Utils.checkNotNull(voteFragment, "voteFragment == null");
      }

      public VoteFragment voteFragment() {
        return this.voteFragment;
      }

      /**
       * Delegates to writeFragment with VoteFragment's own marshaller, so VoteFragment decides
       * which fields it writes.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(voteFragment.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
              + "voteFragment=" + this.voteFragment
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
          NoteFragment.RequestingUserVote.Fragments that = (NoteFragment.RequestingUserVote.Fragments)o;
          return this.voteFragment.equals(that.voteFragment);
        }
      }

      /**
       * With one field the result is 1000003 ^ voteFragment.hashCode(); for example, a
       * voteFragment hash of 0 gives 1000003.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.voteFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
      }

      /**
       * Reads the VoteFragment part of a requestingUserVote object from the reader already
       * positioned on that object.
       */
      public static final class Mapper implements ResponseFieldMapper<NoteFragment.RequestingUserVote.Fragments> {
        /**
         * A forFragment entry keyed on __typename, which readFragment uses to read the spread
         * fragment from the current object.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * One VoteFragment.Mapper is created per Fragments.Mapper and reused for every map call.
         */
        final VoteFragment.Mapper voteFragmentFieldMapper = new VoteFragment.Mapper();

        @Override
        public NoteFragment.RequestingUserVote.Fragments map(ResponseReader reader) {
          // The ObjectReader callback only forwards to voteFragmentFieldMapper. If readFragment
          // returns null, the Fragments constructor below throws NullPointerException.
          VoteFragment voteFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VoteFragment>() {
            @Override
            public VoteFragment read(ResponseReader reader) {
              return voteFragmentFieldMapper.map(reader);
            }
          });
          return new NoteFragment.RequestingUserVote.Fragments(voteFragment);
        }
      }
    }

    /**
     * Reads __typename, then passes the same reader to the Fragments mapper. Both reads act on one
     * response object, matching how marshaller() writes them.
     */
    public static final class Mapper implements ResponseFieldMapper<NoteFragment.RequestingUserVote> {
      final NoteFragment.RequestingUserVote.Fragments.Mapper fragmentsFieldMapper = new NoteFragment.RequestingUserVote.Fragments.Mapper();

      @Override
      public NoteFragment.RequestingUserVote map(ResponseReader reader) {
        String __typename = reader.readString(NoteFragment.RequestingUserVote.$responseFields[0]);
        NoteFragment.RequestingUserVote.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NoteFragment.RequestingUserVote(__typename, fragments);
      }
    }
  }

  /**
   * Wrapper for each element of votes, with the same layout as RequestingUserVote: __typename plus
   * a Fragments holder wrapping one VoteFragment.
   */
  public static class Vote {
    /**
     * As in RequestingUserVote, both entries describe __typename and only index 0 is used.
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

    /**
     * Both arguments are required; a null throws NullPointerException.
     */
    public Vote(String __typename, NoteFragment.Vote.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public NoteFragment.Vote.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then the fragment fields into the same writer, which is the object
     * slot supplied by the outer votes ListWriter.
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

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Vote{"
            + "__typename=" + this.__typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }

      return this.$toString;
    }

    /**
     * Two votes are equal when their __typename and wrapped VoteFragment are equal.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof NoteFragment.Vote)) {
        return false;
      } else {
        NoteFragment.Vote that = (NoteFragment.Vote)o;
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
    }

    /**
     * Same two-field fold as RequestingUserVote.hashCode.
     */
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
     * Holds the VoteFragment spread into one vote element; it mirrors RequestingUserVote.Fragments
     * but is a distinct type, so instances of the two never compare equal.
     */
    public static class Fragments {
      final VoteFragment voteFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(VoteFragment voteFragment) {
        this.voteFragment = Utils.checkNotNull(voteFragment, "voteFragment == null");
      }

      public VoteFragment voteFragment() {
        return this.voteFragment;
      }

      /**
       * The spread's fields are written by VoteFragment's own marshaller through writeFragment.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(voteFragment.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
              + "voteFragment=" + this.voteFragment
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
          NoteFragment.Vote.Fragments that = (NoteFragment.Vote.Fragments)o;
          return this.voteFragment.equals(that.voteFragment);
        }
      }

      /**
       * One-field fold: the result is 1000003 ^ voteFragment.hashCode().
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.voteFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
      }

      /**
       * Reads the VoteFragment part of one vote element, reusing a single VoteFragment.Mapper
       * across calls.
       */
      public static final class Mapper implements ResponseFieldMapper<NoteFragment.Vote.Fragments> {
        final VoteFragment.Mapper voteFragmentFieldMapper = new VoteFragment.Mapper();

        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        @Override
        public NoteFragment.Vote.Fragments map(ResponseReader reader) {
          // A null result from readFragment makes the Fragments constructor throw
          // NullPointerException.
          VoteFragment voteFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VoteFragment>() {
            @Override
            public VoteFragment read(ResponseReader reader) {
              return voteFragmentFieldMapper.map(reader);
            }
          });
          return new NoteFragment.Vote.Fragments(voteFragment);
        }
      }
    }

    /**
     * Called once for each list element by the outer Mapper. It reads __typename and then the
     * fragment from the same element reader.
     */
    public static final class Mapper implements ResponseFieldMapper<NoteFragment.Vote> {
      final NoteFragment.Vote.Fragments.Mapper fragmentsFieldMapper = new NoteFragment.Vote.Fragments.Mapper();

      @Override
      public NoteFragment.Vote map(ResponseReader reader) {
        String __typename = reader.readString(NoteFragment.Vote.$responseFields[0]);
        NoteFragment.Vote.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NoteFragment.Vote(__typename, fragments);
      }
    }
  }

  /**
   * Author details for createdBy. Only __typename is required; firstName, lastName and avatar may
   * each be null.
   */
  public static class CreatedBy {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("avatar", "avatar", null, true, CustomType.AWSURL, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String firstName;

    final String lastName;

    /**
     * Typed as Object because readCustomType returns Object for the AWSURL scalar.
     */
    final Object avatar;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked, matching the single non-optional entry in $responseFields.
     */
    public CreatedBy(String __typename, String firstName, String lastName,
                     Object avatar) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.firstName = firstName;
      this.lastName = lastName;
      this.avatar = avatar;
    }

    public String __typename() {
      return this.__typename;
    }

    public String firstName() {
      return this.firstName;
    }

    public String lastName() {
      return this.lastName;
    }

    public Object avatar() {
      return this.avatar;
    }

    /**
     * Writes the four fields in index order; index 3 is cast to CustomTypeField because it was
     * built with forCustomType.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], firstName);
          writer.writeString($responseFields[2], lastName);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], avatar);
        }
      };
    }

    public String toString() {
      if (this.$toString == null) {
        this.$toString = "CreatedBy{"
            + "__typename=" + this.__typename + ", "
            + "firstName=" + this.firstName + ", "
            + "lastName=" + this.lastName + ", "
            + "avatar=" + this.avatar
            + "}";
      }

      return this.$toString;
    }

    /**
     * __typename is compared directly; the three optional fields use null-safe comparison.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof NoteFragment.CreatedBy)) {
        return false;
      } else {
        NoteFragment.CreatedBy that = (NoteFragment.CreatedBy)o;
        return this.__typename.equals(that.__typename)
            && (this.firstName == null ? that.firstName == null : this.firstName.equals(that.firstName))
            && (this.lastName == null ? that.lastName == null : this.lastName.equals(that.lastName))
            && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar));
      }
    }

    /**
     * Four-field fold, with a null name or avatar counting as 0.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.firstName == null ? 0 : this.firstName.hashCode();
        h *= 1000003;
        h ^= this.lastName == null ? 0 : this.lastName.hashCode();
        h *= 1000003;
        h ^= this.avatar == null ? 0 : this.avatar.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }

      return this.$hashCode;
    }

    /**
     * Reads the four fields in index order and hands them to the constructor, which throws only
     * when __typename is null.
     */
    public static final class Mapper implements ResponseFieldMapper<CreatedBy> {
      @Override
      public NoteFragment.CreatedBy map(ResponseReader reader) {
        String __typename = reader.readString(NoteFragment.CreatedBy.$responseFields[0]);
        String firstName = reader.readString(NoteFragment.CreatedBy.$responseFields[1]);
        String lastName = reader.readString(NoteFragment.CreatedBy.$responseFields[2]);
        Object avatar = reader.readCustomType((ResponseField.CustomTypeField) NoteFragment.CreatedBy.$responseFields[3]);
        return new NoteFragment.CreatedBy(__typename, firstName, lastName, avatar);
      }
    }
  }

  /**
   * Rebuilds a NoteFragment from one response object. The three nested mappers are created once
   * per Mapper and reused for every call.
   */
  public static final class Mapper implements ResponseFieldMapper<NoteFragment> {
    final CreatedBy.Mapper createdByFieldMapper = new CreatedBy.Mapper();

    final RequestingUserVote.Mapper requestingUserVoteFieldMapper = new RequestingUserVote.Mapper();

    final Vote.Mapper voteFieldMapper = new Vote.Mapper();

    @Override
    public NoteFragment map(ResponseReader reader) {
      String __typename = reader.readString(NoteFragment.$responseFields[0]);
      // Casts the custom ID value to String; if the ID adapter produced another type, this cast
      // would throw ClassCastException.
      String id = (String) reader.readCustomType((ResponseField.CustomTypeField) NoteFragment.$responseFields[1]);
      String recipeId = reader.readString(NoteFragment.$responseFields[2]);
      String recipeIdAndPrivacy = reader.readString(NoteFragment.$responseFields[3]);
      Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) NoteFragment.$responseFields[4]);
      String createdByUserId = (String) reader.readCustomType((ResponseField.CustomTypeField) NoteFragment.$responseFields[5]);
      // The callback runs only when the reader descends into the createdBy object; the result may
      // be null because index 6 is optional.
      NoteFragment.CreatedBy createdBy = reader.readObject(NoteFragment.$responseFields[6], new ResponseReader.ObjectReader<NoteFragment.CreatedBy>() {
        @Override
        public NoteFragment.CreatedBy read(ResponseReader reader) {
          return createdByFieldMapper.map(reader);
        }
      });
      Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) NoteFragment.$responseFields[7]);
      String comment = reader.readString(NoteFragment.$responseFields[8]);
      // privacy is read as a raw string and then converted to the enum through
      // NotePrivacy.Companion.safeValueOf.
      String privacyRaw = reader.readString(NoteFragment.$responseFields[9]);
      // A null raw value becomes a null privacy, which the constructor then rejects with
      // NullPointerException because privacy is required.
      NotePrivacy privacy = privacyRaw != null ? NotePrivacy.Companion.safeValueOf(privacyRaw) : null;
      Integer upVotes = reader.readInt(NoteFragment.$responseFields[10]);
      Integer downVotes = reader.readInt(NoteFragment.$responseFields[11]);
      NoteFragment.RequestingUserVote requestingUserVote = reader.readObject(NoteFragment.$responseFields[12], new ResponseReader.ObjectReader<NoteFragment.RequestingUserVote>() {
        @Override
        public NoteFragment.RequestingUserVote read(ResponseReader reader) {
          return requestingUserVoteFieldMapper.map(reader);
        }
      });
      // The outer ListReader is called once for each element and opens each one as an object for
      // voteFieldMapper. The result is declared as a raw List and passed to the constructor as
      // List<Vote>.
      List votes = reader.readList(NoteFragment.$responseFields[13], new ResponseReader.ListReader<NoteFragment.Vote>() {
        @Override
        public NoteFragment.Vote read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<NoteFragment.Vote>() {
            @Override
            public NoteFragment.Vote read(ResponseReader reader) {
              return voteFieldMapper.map(reader);
            }
          });
        }
      });
      Integer stepIndex = reader.readInt(NoteFragment.$responseFields[14]);
      // Argument order must match the constructor's parameters. Any required value that came back
      // null (__typename, id, recipeId, comment, privacy) makes this call throw
      // NullPointerException.
      return new NoteFragment(__typename, id, recipeId, recipeIdAndPrivacy, createdAt, createdByUserId,
          createdBy, updatedAt, comment, privacy, upVotes, downVotes, requestingUserVote, votes, stepIndex);
    }
  }
}
