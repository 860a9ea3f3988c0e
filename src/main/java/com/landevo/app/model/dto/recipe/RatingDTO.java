/*
 * Holds one recipe rating, with its text, score, author, timestamps and vote counts, and moves it
 * between Android components as a Parcelable. writeToParcel writes ten fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. Setters
 * fill an instance otherwise. No field is checked, so strings and objects may be null and the ints
 * may be zero.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.AuthorDTO;
import org.joda.time.DateTime;

/**
 * Data Transfer object for a recipe rating (review).
 */
public class RatingDTO implements ParcelableRecyclerViewModel {
    private String id;
    private String title;
    private String comment;
    private DateTime createdAt;
    private DateTime updatedAt;
    private String recipeId;
    private int value;
    private AuthorDTO author;
    private int upVotes;
    private int downVotes;

    public RatingDTO() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel: id, title, comment,
     * createdAt, updatedAt, recipeId, value, author, upVotes, downVotes. Adding a field to only
     * one of the two shifts every later read, so later fields get wrong values or the read fails.
     */
    protected RatingDTO(Parcel in) {
        id = in.readString();
        title = in.readString();
        comment = in.readString();
        // The timestamps travel through Java serialization, which Joda's DateTime supports. A null
        // written by writeSerializable reads back as null, and the cast restores the type.
        createdAt = (DateTime) in.readSerializable();
        updatedAt = (DateTime) in.readSerializable();
        recipeId = in.readString();
        value = in.readInt();
        // The loader is used to find AuthorDTO when reading, because writeParcelable stored the
        // class name ahead of the author's fields. A null author reads back as null.
        author = in.readParcelable(AuthorDTO.class.getClassLoader());
        upVotes = in.readInt();
        downVotes = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public AuthorDTO getAuthor() {
        return author;
    }

    public void setAuthor(AuthorDTO author) {
        this.author = author;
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

    public static final Creator<RatingDTO> CREATOR = new Creator<>() {
        @Override
        public RatingDTO createFromParcel(Parcel in) {
            return new RatingDTO(in);
        }

        @Override
        public RatingDTO[] newArray(int size) {
            return new RatingDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(comment);
        dest.writeSerializable(createdAt);
        dest.writeSerializable(updatedAt);
        dest.writeString(recipeId);
        dest.writeInt(value);
        // flags are passed on, so the nested author is written with the same flags as this rating.
        dest.writeParcelable(author, flags);
        dest.writeInt(upVotes);
        dest.writeInt(downVotes);
    }
}
