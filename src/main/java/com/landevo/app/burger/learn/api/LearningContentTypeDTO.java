/*
 * Holds the category list of a learning item and makes it Parcelable so it can travel inside
 * LearningContentDTO.
 */
package com.landevo.app.burger.learn.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LearningContentTypeDTO implements Parcelable {

    private List<String> categories;

    /**
     * Reads back the list written by writeStringList; a null list that was written out comes back
     * as null.
     */
    protected LearningContentTypeDTO(Parcel in) {
        categories = in.createStringArrayList();
    }

    public LearningContentTypeDTO() {}

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public static final Creator<LearningContentTypeDTO> CREATOR = new Creator<LearningContentTypeDTO>() {
        @Override
        public LearningContentTypeDTO createFromParcel(Parcel in) {
            return new LearningContentTypeDTO(in);
        }

        @Override
        public LearningContentTypeDTO[] newArray(int size) {
            return new LearningContentTypeDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(categories);
    }
}
