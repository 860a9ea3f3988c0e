/*
 * Immutable input object with seventeen data fields, assembled through the nested Builder and
 * turned into writer calls by marshaller(). Three fields, recipeId, comment and privacy, are plain
 * values that build() requires to be non-null. Every other field is wrapped in Input, which
 * records whether the caller set it at all besides its value. The marshaller always writes the
 * three required fields, but writes an optional field only when its Input is defined, so an unset
 * field gets no entry while one set to null is written as null. equals and hashCode cover every
 * field, and the hash is cached after its first computation.
 */
package com.garrerix.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * Instances are only created through Builder, because the constructor is package-private; all data
 * fields are final, so an instance never changes after build().
 */
public final class CreateNoteInput implements InputType {
  /**
   * Input-wrapped fields carry a defined flag beside the value; the accessors below return only
   * the value, so an absent field and one explicitly set to null both read back as null, and only
   * the marshaller tells them apart.
   */
  private final Input<String> id;

  /**
   * Stored unwrapped because build() refuses null for recipeId, comment and privacy, which is why
   * marshal, equals and hashCode dereference these three without a null check.
   */
  private final String recipeId;

  private final Input<String> recipeIdAndPrivacy;

  private final Input<String> recipeIdAndUserId;

  private final Input<String> recipeIdAndUserIdAndStepIndex;

  private final Input<Object> createdAt;

  private final Input<String> createdByUserId;

  private final Input<NoteAuthorInput> createdBy;

  private final Input<Object> updatedAt;

  private final String comment;

  private final NotePrivacy privacy;

  private final Input<Integer> upVotes;

  private final Input<Integer> downVotes;

  private final Input<VoteInput> requestingUserVote;

  private final Input<List<VoteInput>> votes;

  private final Input<Integer> stepIndex;

  private final Input<String> parentRecipeIdAndUserId;

  /**
   * Cached result of hashCode(); transient so it is not serialized with the object, and only
   * trusted once $hashCodeMemoized has been set to true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * No checks happen here; Builder.build() validates the required fields before calling, and every
   * Input argument it passes is non-null because the builder starts each one as absent and rejects
   * a null Input.
   */
  CreateNoteInput(Input<String> id, String recipeId, Input<String> recipeIdAndPrivacy,
      Input<String> recipeIdAndUserId, Input<String> recipeIdAndUserIdAndStepIndex,
      Input<Object> createdAt, Input<String> createdByUserId, Input<NoteAuthorInput> createdBy,
      Input<Object> updatedAt, String comment, NotePrivacy privacy, Input<Integer> upVotes,
      Input<Integer> downVotes, Input<VoteInput> requestingUserVote, Input<List<VoteInput>> votes,
      Input<Integer> stepIndex, Input<String> parentRecipeIdAndUserId) {
    this.id = id;
    this.recipeId = recipeId;
    this.recipeIdAndPrivacy = recipeIdAndPrivacy;
    this.recipeIdAndUserId = recipeIdAndUserId;
    this.recipeIdAndUserIdAndStepIndex = recipeIdAndUserIdAndStepIndex;
    this.createdAt = createdAt;
    this.createdByUserId = createdByUserId;
    this.createdBy = createdBy;
    this.updatedAt = updatedAt;
    this.comment = comment;
    this.privacy = privacy;
    this.upVotes = upVotes;
    this.downVotes = downVotes;
    this.requestingUserVote = requestingUserVote;
    this.votes = votes;
    this.stepIndex = stepIndex;
    this.parentRecipeIdAndUserId = parentRecipeIdAndUserId;
  }

  public String id() {
    // Returns the wrapped value whether or not the Input is defined, so null here does not mean
    // the id was left unset.
    return this.id.value;
  }

  public String recipeId() {
    return this.recipeId;
  }

  public String recipeIdAndPrivacy() {
    return this.recipeIdAndPrivacy.value;
  }

  public String recipeIdAndUserId() {
    return this.recipeIdAndUserId.value;
  }

  public String recipeIdAndUserIdAndStepIndex() {
    return this.recipeIdAndUserIdAndStepIndex.value;
  }

  public Object createdAt() {
    return this.createdAt.value;
  }

  public String createdByUserId() {
    return this.createdByUserId.value;
  }

  public NoteAuthorInput createdBy() {
    return this.createdBy.value;
  }

  public Object updatedAt() {
    return this.updatedAt.value;
  }

  public String comment() {
    return this.comment;
  }

  public NotePrivacy privacy() {
    return this.privacy;
  }

  public Integer upVotes() {
    return this.upVotes.value;
  }

  public Integer downVotes() {
    return this.downVotes.value;
  }

  public VoteInput requestingUserVote() {
    return this.requestingUserVote.value;
  }

  public List<VoteInput> votes() {
    return this.votes.value;
  }

  public Integer stepIndex() {
    return this.stepIndex.value;
  }

  public String parentRecipeIdAndUserId() {
    return this.parentRecipeIdAndUserId.value;
  }

  /**
   * Returns a fresh marshaller on each call; it reads this instance's final fields when marshal
   * runs, and writes them in declaration order.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each optional field follows the same pattern: skip it when its Input is absent,
        // otherwise pass the value to the writer even when that value is null.
        if (CreateNoteInput.this.id.defined) {
          // id and createdByUserId go through writeCustom with the ID custom type rather than
          // writeString, and the two timestamps use the date-time custom type, so their encoding
          // is chosen by the custom type.
          writer.writeCustom("id", CustomType.ID, CreateNoteInput.this.id.value !=null?CreateNoteInput.this.id.value:null);
        }
        // Written without a defined check; build() guarantees recipeId is non-null.
        writer.writeString("recipeId", CreateNoteInput.this.recipeId);
        if (CreateNoteInput.this.recipeIdAndPrivacy.defined) {
          writer.writeString("recipeIdAndPrivacy", CreateNoteInput.this.recipeIdAndPrivacy.value);
        }
        if (CreateNoteInput.this.recipeIdAndUserId.defined) {
          writer.writeString("recipeIdAndUserId", CreateNoteInput.this.recipeIdAndUserId.value);
        }
        if (CreateNoteInput.this.recipeIdAndUserIdAndStepIndex.defined) {
          writer.writeString("recipeIdAndUserIdAndStepIndex", CreateNoteInput.this.recipeIdAndUserIdAndStepIndex.value);
        }
        if (CreateNoteInput.this.createdAt.defined) {
          writer.writeCustom("createdAt", CustomType.AWSDATETIME, CreateNoteInput.this.createdAt.value !=null?CreateNoteInput.this.createdAt.value:null);
        }
        if (CreateNoteInput.this.createdByUserId.defined) {
          writer.writeCustom("createdByUserId", CustomType.ID, CreateNoteInput.this.createdByUserId.value !=null?CreateNoteInput.this.createdByUserId.value:null);
        }
        if (CreateNoteInput.this.createdBy.defined) {
          // Nested input objects are written through their own marshaller; when the Input is
          // defined but holds null, a null marshaller is passed so the field is written as null.
          writer.writeObject("createdBy", CreateNoteInput.this.createdBy.value != null ? CreateNoteInput.this.createdBy.value.marshaller() : null);
        }
        if (CreateNoteInput.this.updatedAt.defined) {
          writer.writeCustom("updatedAt", CustomType.AWSDATETIME, CreateNoteInput.this.updatedAt.value !=null?CreateNoteInput.this.updatedAt.value:null);
        }
        writer.writeString("comment", CreateNoteInput.this.comment);
        // privacy is written as its raw string value; since build() rejects a null privacy,
        // getRawValue() is never called on null here.
        writer.writeString("privacy", CreateNoteInput.this.privacy.getRawValue());
        if (CreateNoteInput.this.upVotes.defined) {
          // writeInt takes the boxed value, which is null when upVotes was set through
          // upVotes(null).
          writer.writeInt("upVotes", CreateNoteInput.this.upVotes.value);
        }
        if (CreateNoteInput.this.downVotes.defined) {
          writer.writeInt("downVotes", CreateNoteInput.this.downVotes.value);
        }
        if (CreateNoteInput.this.requestingUserVote.defined) {
          writer.writeObject("requestingUserVote", CreateNoteInput.this.requestingUserVote.value != null ? CreateNoteInput.this.requestingUserVote.value.marshaller() : null);
        }
        if (CreateNoteInput.this.votes.defined) {
          // The list writer is only created for a non-null list; a defined null list is written as
          // null instead of being iterated.
          writer.writeList("votes", CreateNoteInput.this.votes.value != null ? new InputFieldWriter.ListWriter() {
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (VoteInput $item : CreateNoteInput.this.votes.value) {
                // Each VoteInput is marshalled in list order, and a null element becomes a null
                // item rather than being skipped, so an empty list writes an empty list.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (CreateNoteInput.this.stepIndex.defined) {
          writer.writeInt("stepIndex", CreateNoteInput.this.stepIndex.value);
        }
        if (CreateNoteInput.this.parentRecipeIdAndUserId.defined) {
          writer.writeString("parentRecipeIdAndUserId", CreateNoteInput.this.parentRecipeIdAndUserId.value);
        }
      }
    };
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
   * field's hash, letting int overflow wrap. For example, after the first step h is 1000003 ^
   * id.hashCode(). All seventeen fields are mixed in, so objects equal under equals() always hash
   * alike.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= recipeId.hashCode();
      h *= 1000003;
      h ^= recipeIdAndPrivacy.hashCode();
      h *= 1000003;
      h ^= recipeIdAndUserId.hashCode();
      h *= 1000003;
      h ^= recipeIdAndUserIdAndStepIndex.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= createdByUserId.hashCode();
      h *= 1000003;
      h ^= createdBy.hashCode();
      h *= 1000003;
      h ^= updatedAt.hashCode();
      h *= 1000003;
      h ^= comment.hashCode();
      h *= 1000003;
      h ^= privacy.hashCode();
      h *= 1000003;
      h ^= upVotes.hashCode();
      h *= 1000003;
      h ^= downVotes.hashCode();
      h *= 1000003;
      h ^= requestingUserVote.hashCode();
      h *= 1000003;
      h ^= votes.hashCode();
      h *= 1000003;
      h ^= stepIndex.hashCode();
      h *= 1000003;
      h ^= parentRecipeIdAndUserId.hashCode();
      // The hash is stored before the flag and both are volatile, so a thread that sees the flag
      // true also sees the finished hash; threads racing on the first call just compute and store
      // the same value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Compares all seventeen fields pairwise with their own equals methods, stopping at the first
   * mismatch; anything that is not a CreateNoteInput, including null, is unequal.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateNoteInput) {
      CreateNoteInput that = (CreateNoteInput) o;
      return this.id.equals(that.id)
       && this.recipeId.equals(that.recipeId)
       && this.recipeIdAndPrivacy.equals(that.recipeIdAndPrivacy)
       && this.recipeIdAndUserId.equals(that.recipeIdAndUserId)
       && this.recipeIdAndUserIdAndStepIndex.equals(that.recipeIdAndUserIdAndStepIndex)
       && this.createdAt.equals(that.createdAt)
       && this.createdByUserId.equals(that.createdByUserId)
       && this.createdBy.equals(that.createdBy)
       && this.updatedAt.equals(that.updatedAt)
       && this.comment.equals(that.comment)
       && this.privacy.equals(that.privacy)
       && this.upVotes.equals(that.upVotes)
       && this.downVotes.equals(that.downVotes)
       && this.requestingUserVote.equals(that.requestingUserVote)
       && this.votes.equals(that.votes)
       && this.stepIndex.equals(that.stepIndex)
       && this.parentRecipeIdAndUserId.equals(that.parentRecipeIdAndUserId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Optional fields start as Input.absent(), so anything never set is left out when marshalled;
   * the three required fields start null and must be set before build().
   */
  public static final class Builder {
    private Input<String> id = Input.absent();

    private String recipeId;

    private Input<String> recipeIdAndPrivacy = Input.absent();

    private Input<String> recipeIdAndUserId = Input.absent();

    private Input<String> recipeIdAndUserIdAndStepIndex = Input.absent();

    private Input<Object> createdAt = Input.absent();

    private Input<String> createdByUserId = Input.absent();

    private Input<NoteAuthorInput> createdBy = Input.absent();

    private Input<Object> updatedAt = Input.absent();

    private String comment;

    private NotePrivacy privacy;

    private Input<Integer> upVotes = Input.absent();

    private Input<Integer> downVotes = Input.absent();

    private Input<VoteInput> requestingUserVote = Input.absent();

    private Input<List<VoteInput>> votes = Input.absent();

    private Input<Integer> stepIndex = Input.absent();

    private Input<String> parentRecipeIdAndUserId = Input.absent();

    Builder() {
    }

    /**
     * Plain setters wrap the argument with Input.fromNullable, which marks the field defined even
     * for null; id(null) therefore makes the marshaller write an explicit null id instead of
     * omitting it.
     */
    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    /**
     * Required fields take the raw value; a null passed here is accepted and only rejected when
     * build() runs.
     */
    public Builder recipeId(String recipeId) {
      this.recipeId = recipeId;
      return this;
    }

    public Builder recipeIdAndPrivacy(String recipeIdAndPrivacy) {
      this.recipeIdAndPrivacy = Input.fromNullable(recipeIdAndPrivacy);
      return this;
    }

    public Builder recipeIdAndUserId(String recipeIdAndUserId) {
      this.recipeIdAndUserId = Input.fromNullable(recipeIdAndUserId);
      return this;
    }

    public Builder recipeIdAndUserIdAndStepIndex(String recipeIdAndUserIdAndStepIndex) {
      this.recipeIdAndUserIdAndStepIndex = Input.fromNullable(recipeIdAndUserIdAndStepIndex);
      return this;
    }

    public Builder createdAt(Object createdAt) {
      this.createdAt = Input.fromNullable(createdAt);
      return this;
    }

    public Builder createdByUserId(String createdByUserId) {
      this.createdByUserId = Input.fromNullable(createdByUserId);
      return this;
    }

    public Builder createdBy(NoteAuthorInput createdBy) {
      this.createdBy = Input.fromNullable(createdBy);
      return this;
    }

    public Builder updatedAt(Object updatedAt) {
      this.updatedAt = Input.fromNullable(updatedAt);
      return this;
    }

    public Builder comment(String comment) {
      this.comment = comment;
      return this;
    }

    public Builder privacy(NotePrivacy privacy) {
      this.privacy = privacy;
      return this;
    }

    public Builder upVotes(Integer upVotes) {
      this.upVotes = Input.fromNullable(upVotes);
      return this;
    }

    public Builder downVotes(Integer downVotes) {
      this.downVotes = Input.fromNullable(downVotes);
      return this;
    }

    public Builder requestingUserVote(VoteInput requestingUserVote) {
      this.requestingUserVote = Input.fromNullable(requestingUserVote);
      return this;
    }

    public Builder votes(List<VoteInput> votes) {
      this.votes = Input.fromNullable(votes);
      return this;
    }

    public Builder stepIndex(Integer stepIndex) {
      this.stepIndex = Input.fromNullable(stepIndex);
      return this;
    }

    public Builder parentRecipeIdAndUserId(String parentRecipeIdAndUserId) {
      this.parentRecipeIdAndUserId = Input.fromNullable(parentRecipeIdAndUserId);
      return this;
    }

    /**
     * The *Input setters take a ready-made Input, so a caller can put Input.absent() back after
     * using a plain setter; the Input itself must not be null, though its value may be.
     */
    public Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder recipeIdAndPrivacyInput(Input<String> recipeIdAndPrivacy) {
      this.recipeIdAndPrivacy = Utils.checkNotNull(recipeIdAndPrivacy, "recipeIdAndPrivacy == null");
      return this;
    }

    public Builder recipeIdAndUserIdInput(Input<String> recipeIdAndUserId) {
      this.recipeIdAndUserId = Utils.checkNotNull(recipeIdAndUserId, "recipeIdAndUserId == null");
      return this;
    }

    public Builder recipeIdAndUserIdAndStepIndexInput(Input<String> recipeIdAndUserIdAndStepIndex) {
      this.recipeIdAndUserIdAndStepIndex = Utils.checkNotNull(recipeIdAndUserIdAndStepIndex, "recipeIdAndUserIdAndStepIndex == null");
      return this;
    }

    public Builder createdAtInput(Input<Object> createdAt) {
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      return this;
    }

    public Builder createdByUserIdInput(Input<String> createdByUserId) {
      this.createdByUserId = Utils.checkNotNull(createdByUserId, "createdByUserId == null");
      return this;
    }

    public Builder createdByInput(Input<NoteAuthorInput> createdBy) {
      this.createdBy = Utils.checkNotNull(createdBy, "createdBy == null");
      return this;
    }

    public Builder updatedAtInput(Input<Object> updatedAt) {
      this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
      return this;
    }

    public Builder upVotesInput(Input<Integer> upVotes) {
      this.upVotes = Utils.checkNotNull(upVotes, "upVotes == null");
      return this;
    }

    public Builder downVotesInput(Input<Integer> downVotes) {
      this.downVotes = Utils.checkNotNull(downVotes, "downVotes == null");
      return this;
    }

    public Builder requestingUserVoteInput(Input<VoteInput> requestingUserVote) {
      this.requestingUserVote = Utils.checkNotNull(requestingUserVote, "requestingUserVote == null");
      return this;
    }

    public Builder votesInput(Input<List<VoteInput>> votes) {
      this.votes = Utils.checkNotNull(votes, "votes == null");
      return this;
    }

    public Builder stepIndexInput(Input<Integer> stepIndex) {
      this.stepIndex = Utils.checkNotNull(stepIndex, "stepIndex == null");
      return this;
    }

    public Builder parentRecipeIdAndUserIdInput(Input<String> parentRecipeIdAndUserId) {
      this.parentRecipeIdAndUserId = Utils.checkNotNull(parentRecipeIdAndUserId, "parentRecipeIdAndUserId == null");
      return this;
    }

    /**
     * Checks only recipeId, comment and privacy, in that order, throwing from Utils.checkNotNull
     * on the first one that is null. The built object receives the builder's current references,
     * and later setter calls replace builder fields rather than altering them, so a built instance
     * is unaffected by further use of the builder.
     */
    public CreateNoteInput build() {
      Utils.checkNotNull(recipeId, "recipeId == null");
      Utils.checkNotNull(comment, "comment == null");
      Utils.checkNotNull(privacy, "privacy == null");
      return new CreateNoteInput(id, recipeId, recipeIdAndPrivacy, recipeIdAndUserId, recipeIdAndUserIdAndStepIndex, createdAt, createdByUserId, createdBy, updatedAt, comment, privacy, upVotes, downVotes, requestingUserVote, votes, stepIndex, parentRecipeIdAndUserId);
    }
  }
}
