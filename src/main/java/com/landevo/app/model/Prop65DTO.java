/*
 * Holds four text fields of a warning (title, body, name and type) and moves them between Android
 * components as a Parcelable. Instances are either built empty and filled by the setters, or
 * rebuilt from a Parcel through CREATOR.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Prop65DTO implements Parcelable {
    public static final Creator<Prop65DTO> CREATOR = new Creator<Prop65DTO>() {
        @Override
        public Prop65DTO createFromParcel(Parcel in) {
            return new Prop65DTO(in);
        }

        @Override
        public Prop65DTO[] newArray(int size) {
            return new Prop65DTO[size];
        }
    };
    private String title;
    private String warningBody;
    private String warningName;
    private String warningType;

    /**
     * Reads the strings in the exact order writeToParcel writes them: title, warningBody,
     * warningName, warningType. Swapping any two here without swapping them there would put each
     * value in the wrong field.
     */
    public Prop65DTO(Parcel in) {
        title = in.readString();
        warningBody = in.readString();
        warningName = in.readString();
        warningType = in.readString();
    }

    /**
     * Leaves every field null until a setter runs; null strings survive a parcel round trip as
     * null.
     */
    public Prop65DTO() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(warningBody);
        dest.writeString(warningName);
        dest.writeString(warningType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getWarningBody() {
        return warningBody;
    }

    public String getWarningName() {
        return warningName;
    }

    public String getWarningType() {
        return warningType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWarningBody(String warningBody) {
        this.warningBody = warningBody;
    }

    public void setWarningName(String warningName) {
        this.warningName = warningName;
    }

    public void setWarningType(String warningType) {
        this.warningType = warningType;
    }
}
