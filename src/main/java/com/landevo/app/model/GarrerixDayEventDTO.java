/*
 * Carries an event id and its check-in count between Android components as a Parcelable.
 * writeToParcel writes the string and then the int, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GarrerixDayEventDTO implements Parcelable {

    private String id;
    private int checkIns;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping the order on
     * either side would put the bytes into the wrong fields.
     */
    protected GarrerixDayEventDTO(Parcel in) {
        id = in.readString();
        checkIns = in.readInt();
    }

    public GarrerixDayEventDTO() {
    }

    public static final Creator<GarrerixDayEventDTO> CREATOR = new Creator<GarrerixDayEventDTO>() {
        @Override
        public GarrerixDayEventDTO createFromParcel(Parcel in) {
            return new GarrerixDayEventDTO(in);
        }

        @Override
        public GarrerixDayEventDTO[] newArray(int size) {
            return new GarrerixDayEventDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(checkIns);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCheckIns() {
        return checkIns;
    }

    public void setCheckIns(int checkIns) {
        this.checkIns = checkIns;
    }
}
