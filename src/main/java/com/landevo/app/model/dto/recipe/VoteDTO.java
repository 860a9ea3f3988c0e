/*
 * Wraps a single helpful/not-helpful flag and passes it through Android Parcels as one byte.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public class VoteDTO implements Parcelable {

    /**
     * False when the object is built with the no-argument constructor.
     */
    private boolean isHelpful;

    protected VoteDTO(Parcel in) {
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isHelpful = in.readByte() != 0;
    }

    public VoteDTO(boolean isHelpful) {
        this.isHelpful = isHelpful;
    }

    public boolean isHelpful() {
        return isHelpful;
    }

    public void setHelpful(boolean helpful) {
        isHelpful = helpful;
    }

    public VoteDTO() {}

    @Override
    public String toString() {
        return "VoteDTO{" +
                "isHelpful=" + isHelpful +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as a single byte, which the Parcel constructor must read back with readByte to
        // stay aligned.
        dest.writeByte((byte) (isHelpful ? 1 : 0));
    }

    public static final Creator<VoteDTO> CREATOR = new Creator<VoteDTO>() {
        @Override
        public VoteDTO createFromParcel(Parcel in) {
            return new VoteDTO(in);
        }

        @Override
        public VoteDTO[] newArray(int size) {
            return new VoteDTO[size];
        }
    };
}
