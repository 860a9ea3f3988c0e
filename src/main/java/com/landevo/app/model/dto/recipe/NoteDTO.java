/*
 * Models a user's note on a recipe, with author, timestamps, privacy, votes and a step index, and
 * serves both as a Parcelable and as a RecyclerView list model. Identity is the id alone, so two
 * notes with the same id compare equal. The static formatRecipeWithPrivacy helpers build a
 * recipe-and-privacy key string. The recipeIdAndPrivacy field is stored separately and is not
 * recomputed when recipeId or privacy changes. Parceling writes fourteen fields in a fixed order
 * that the Parcel constructor must read back identically.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.UserDTO;
import com.landevo.app.model.dto.enumeration.PrivacyDTO;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class NoteDTO implements Parcelable, ParcelableRecyclerViewModel {
    private String id;
    private String recipeId;
    private PrivacyDTO privacy;
    private List<VoteDTO> votes;
    private String recipeIdAndPrivacy;
    private DateTime createdAt;
    private String createdByUserId;
    private UserDTO createdBy;
    private DateTime updatedAt;
    private String comment;
    private int upVotes;
    private int downVotes;
    private VoteDTO userVote;
    private int stepIndex;

    public NoteDTO() {
    }

    /**
     * Assigns every field directly. The votes list is stored by reference, so later changes to the
     * caller's list show through this note.
     */
    public NoteDTO(String id, String recipeId, PrivacyDTO privacy, List<VoteDTO> votes, String recipeIdAndPrivacy, DateTime createdAt, String createdByUserId, UserDTO createdBy, DateTime updatedAt, String comment, int upVotes, int downVotes, VoteDTO userVote, int stepIndex) {
        this.id = id;
        this.recipeId = recipeId;
        this.privacy = privacy;
        this.votes = votes;
        this.recipeIdAndPrivacy = recipeIdAndPrivacy;
        this.createdAt = createdAt;
        this.createdByUserId = createdByUserId;
        this.createdBy = createdBy;
        this.updatedAt = updatedAt;
        this.comment = comment;
        this.upVotes = upVotes;
        this.downVotes = downVotes;
        this.userVote = userVote;
        this.stepIndex = stepIndex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public PrivacyDTO getPrivacy() {
        return privacy;
    }

    public void setPrivacy(PrivacyDTO privacy) {
        this.privacy = privacy;
    }

    public List<VoteDTO> getVotes() {
        return votes;
    }

    public void setVotes(List<VoteDTO> votes) {
        this.votes = votes;
    }

    public String getRecipeIdAndPrivacy() {
        return recipeIdAndPrivacy;
    }

    public void setRecipeIdAndPrivacy(String recipeIdAndPrivacy) {
        this.recipeIdAndPrivacy = recipeIdAndPrivacy;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedByUserId() {
        return createdByUserId;
    }

    public void setCreatedByUserId(String createdByUserId) {
        this.createdByUserId = createdByUserId;
    }

    public UserDTO getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(UserDTO createdBy) {
        this.createdBy = createdBy;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getUpVotes() {
        return upVotes;
    }

    public void setUpVotes(int upVotes) {
        this.upVotes = upVotes;
    }

    public int getDownVotes() {
        return downVotes;
    }

    public void setDownVotes(int downVotes) {
        this.downVotes = downVotes;
    }

    public VoteDTO getUserVote() {
        return userVote;
    }

    public void setUserVote(VoteDTO userVote) {
        this.userVote = userVote;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    /**
     * Returns the same constant for every note, independent of any field.
     */
    @Override
    public int getViewType() {
        return 16;
    }

    /**
     * Joins the recipe id and the lowercased raw privacy value with an underscore. Example:
     * recipeId "r1" and a raw value of "Ab" give "r1_ab". A null privacy throws
     * NullPointerException, while a null recipeId is formatted as the text "null".
     */
    public static String formatRecipeWithPrivacy(String recipeId, PrivacyDTO privacy) {
        return String.format("%s_%s", recipeId, privacy.getRawValue().toLowerCase());
    }

    /**
     * Builds the same key from a note's own recipeId and privacy. A null note, or a note without
     * privacy, throws NullPointerException.
     */
    public static String formatRecipeWithPrivacy(NoteDTO note) {
        return String.format("%s_%s", note.getRecipeId(), note.getPrivacy().getRawValue().toLowerCase());
    }

    @Override
    public String toString() {
        return "NoteDTO{" +
                "id='" + id + '\'' +
                ", recipeId='" + recipeId + '\'' +
                ", privacy=" + privacy +
                ", votes=" + votes +
                ", recipeIdAndPrivacy='" + recipeIdAndPrivacy + '\'' +
                ", createdAt=" + createdAt +
                ", createdByUserId='" + createdByUserId + '\'' +
                ", createdBy=" + createdBy +
                ", updatedAt=" + updatedAt +
                ", comment='" + comment + '\'' +
                ", upVotes=" + upVotes +
                ", downVotes=" + downVotes +
                ", userVote=" + userVote +
                ", stepIndex=" + stepIndex +
                '}';
    }

    /**
     * Compares only id and requires the exact same class. Notes with the same id but different
     * comments or vote counts are therefore equal, and two notes whose ids are both null are equal
     * too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoteDTO note = (NoteDTO) o;
        return Objects.equals(id, note.id);
    }

    /**
     * Hashes id alone to stay consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Privacy and both timestamps
     * come back through Java serialization, votes through VoteDTO.CREATOR, and createdBy and
     * userVote through readParcelable with their class loaders. A null written by any of these
     * comes back as null.
     */
    protected NoteDTO(Parcel in) {
        id = in.readString();
        recipeId = in.readString();
        privacy = (PrivacyDTO) in.readSerializable();
        votes = in.createTypedArrayList(VoteDTO.CREATOR);
        recipeIdAndPrivacy = in.readString();
        createdAt = (DateTime) in.readSerializable();
        createdByUserId = in.readString();
        createdBy = in.readParcelable(UserDTO.class.getClassLoader());
        updatedAt = (DateTime) in.readSerializable();
        comment = in.readString();
        upVotes = in.readInt();
        downVotes = in.readInt();
        userVote = in.readParcelable(VoteDTO.class.getClassLoader());
        stepIndex = in.readInt();
    }

    public static final Creator<NoteDTO> CREATOR = new Creator<NoteDTO>() {
        @Override
        public NoteDTO createFromParcel(Parcel in) {
            return new NoteDTO(in);
        }

        @Override
        public NoteDTO[] newArray(int size) {
            return new NoteDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the class must be written here and read at the same position in the
     * Parcel constructor, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(recipeId);
        dest.writeSerializable(privacy);
        dest.writeTypedList(votes);
        dest.writeString(recipeIdAndPrivacy);
        dest.writeSerializable(createdAt);
        dest.writeString(createdByUserId);
        dest.writeParcelable(createdBy, flags);
        dest.writeSerializable(updatedAt);
        dest.writeString(comment);
        dest.writeInt(upVotes);
        dest.writeInt(downVotes);
        dest.writeParcelable(userVote, flags);
        dest.writeInt(stepIndex);
    }
}
