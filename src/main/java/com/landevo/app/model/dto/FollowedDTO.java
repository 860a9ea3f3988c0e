/*
 * Holds four strings for one follow entry: key, follow id, group name and user id. Each has a
 * setter, and Parcel support lets the entry be passed between Android components.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data Transfer object for something the user follows.
 */
public class FollowedDTO implements Parcelable {
    private String key;
    private String followId;
    private String groupName;
    private String userId;

    /**
     * All fields stay null until the setters fill them.
     */
    public FollowedDTO() {
    }

    protected FollowedDTO(Parcel in) {
        // The four reads mirror writeToParcel exactly. Because every field is a String, swapping
        // two on one side would not fail; it would quietly exchange their values.
        key = in.readString();
        followId = in.readString();
        groupName = in.readString();
        userId = in.readString();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final Creator<FollowedDTO> CREATOR = new Creator<>() {
        @Override
        public FollowedDTO createFromParcel(Parcel in) {
            return new FollowedDTO(in);
        }

        @Override
        public FollowedDTO[] newArray(int size) {
            return new FollowedDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nulls are allowed here; writeString marks them so the reading constructor gets null
        // back.
        dest.writeString(key);
        dest.writeString(followId);
        dest.writeString(groupName);
        dest.writeString(userId);
    }
}
