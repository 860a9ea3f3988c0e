/*
 * Wraps a single slug identifier string and carries it across component boundaries as a Parcelable
 * holding just that one string.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipeMigrationSectionDTO implements Parcelable {
    private String slugId;

    /**
     * Reads the one string that writeToParcel writes, so a null slugId comes back as null.
     */
    protected RecipeMigrationSectionDTO(Parcel in) {
        slugId = in.readString();
    }

    public static final Creator<RecipeMigrationSectionDTO> CREATOR = new Creator<RecipeMigrationSectionDTO>() {
        @Override
        public RecipeMigrationSectionDTO createFromParcel(Parcel in) {
            return new RecipeMigrationSectionDTO(in);
        }

        @Override
        public RecipeMigrationSectionDTO[] newArray(int size) {
            return new RecipeMigrationSectionDTO[size];
        }
    };

    /**
     * Leaves slugId null until setSlugId is called.
     */
    public RecipeMigrationSectionDTO() {
    }

    public String getSlugId() {
        return slugId;
    }

    public void setSlugId(final String slugId) {
        this.slugId = slugId;
    }

    @Override
    public String toString() {
        return "RecipeMigrationSectionDTO{" +
                "slugId='" + slugId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this single write matched with the single read in the Parcel constructor if fields
        // are added.
        dest.writeString(slugId);
    }
}
