/*
 * Represents a category a user can follow. The id, image and name are fixed, while the follow id
 * and following flag can change through setters. from builds one from an EnumerationPairDTO in the
 * unfollowed state, with a null follow id and the flag false, until the setters record a follow.
 * The class is Parcelable; writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.landevo.app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.EnumerationPairDTO;

public final class FollowableCategory implements ParcelableRecyclerViewModel {

    private final String id;
    private final Uri imageUri;
    private final String name;
    private String followId;
    private boolean isFollowing;

    /**
     * The DTO key becomes the id, its icon URL the image Uri and its display string the name.
     */
    public static FollowableCategory from(EnumerationPairDTO pair) {
        return new FollowableCategory(
                pair.getKey(),
                pair.getIconUrl(),
                pair.getDisplayString(),
                null,
                false
        );
    }

    /**
     * imageUrl is already a Uri; it is stored as imageUri.
     */
    public FollowableCategory(String id, Uri imageUrl, String name, @Nullable String followId, boolean isFollowing) {
        this.id = id;
        this.imageUri = imageUrl;
        this.name = name;
        this.followId = followId;
        this.isFollowing = isFollowing;
    }

    public String getId() {
        return id;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getName() {
        return name;
    }

    public String getFollowId() {
        return followId;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    /**
     * Read order must match writeToParcel: id, image Uri, name, follow id, then the following
     * flag as one byte.
     */
    protected FollowableCategory(Parcel in) {
        id = in.readString();
        // The Uri is read as a Parcelable with Uri's class loader, matching writeParcelable in
        // writeToParcel.
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        followId = in.readString();
        isFollowing = in.readByte() != 0;
    }

    // PARCELABLE
    public static final Creator<FollowableCategory> CREATOR = new Creator<FollowableCategory>() {
        @Override
        public FollowableCategory createFromParcel(Parcel in) {
            return new FollowableCategory(in);
        }

        @Override
        public FollowableCategory[] newArray(int size) {
            return new FollowableCategory[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(imageUri, flags);
        dest.writeString(name);
        dest.writeString(followId);
        // The following flag is stored as one byte, 1 or 0, because the constructor reads it back
        // with readByte() != 0.
        dest.writeByte((byte) (isFollowing ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
