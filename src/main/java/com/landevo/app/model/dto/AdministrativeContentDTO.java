/*
 * Holds a titled list of article modules and parcels them as a typed list followed by the title
 * string. The parcel constructor reads them back in that order.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AdministrativeContentDTO implements Parcelable {
    /**
     * Callers can reach the list through this public field or through its getter and setter. Both
     * paths refer to the same list.
     */
    public List<ArticleModuleDTO> articleModules;
    private String title;

    public AdministrativeContentDTO() {
    }

    protected AdministrativeContentDTO(Parcel in) {
        // ArticleModuleDTO.CREATOR rebuilds each module. A null list written by writeTypedList
        // reads back as null.
        articleModules = in.createTypedArrayList(ArticleModuleDTO.CREATOR);
        title = in.readString();
    }

    public List<ArticleModuleDTO> getArticleModules() {
        return articleModules;
    }

    public void setArticleModules(List<ArticleModuleDTO> articleModules) {
        this.articleModules = articleModules;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "AdministrativeContentDTO{" +
                "articleModules=" + articleModules +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(articleModules);
        dest.writeString(title);
    }

    public static final Creator<AdministrativeContentDTO> CREATOR = new Creator<AdministrativeContentDTO>() {
        @Override
        public AdministrativeContentDTO createFromParcel(Parcel in) {
            return new AdministrativeContentDTO(in);
        }

        @Override
        public AdministrativeContentDTO[] newArray(int size) {
            return new AdministrativeContentDTO[size];
        }
    };
}
