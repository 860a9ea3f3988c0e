/*
 * Carries an author's id, name, avatar, instagram string and recipe count, and serves as a list
 * item through ParcelableRecyclerViewModel by reporting its stored viewType. Parcelling writes and
 * reads id, avatar, name, instagram, recipeCount and viewType in that fixed order, with the avatar
 * nested as a Parcelable AvatarDTO. viewType survives parcelling, so a value set through the full
 * constructor is kept when the object is rebuilt.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;

/**
 * Data Transfer object for an author model.
 *
 */
public class AuthorDTO implements Parcelable, ParcelableRecyclerViewModel {

    private String id;
    private AvatarDTO avatar;
    private String name;
    private String instagram;
    private int recipeCount = 0;
    /**
     * Starts at 21 and changes only through the full constructor or parcelling; getViewType
     * returns it as is.
     */
    private int viewType = 21;

    public AuthorDTO() {}

    protected AuthorDTO(Parcel in) {
        id = in.readString();
        // A null avatar written by writeParcelable reads back as null, so callers must check
        // getAvatar.
        avatar = in.readParcelable(AvatarDTO.class.getClassLoader());
        name = in.readString();
        instagram = in.readString();
        recipeCount = in.readInt();
        viewType = in.readInt();
    }

    public static final Creator<AuthorDTO> CREATOR = new Creator<>() {
        @Override
        public AuthorDTO createFromParcel(Parcel in) {
            return new AuthorDTO(in);
        }

        @Override
        public AuthorDTO[] newArray(int size) {
            return new AuthorDTO[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AvatarDTO getAvatar() {
        return avatar;
    }

    public void setAvatar(AvatarDTO avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public int getRecipeCount() {
        return recipeCount;
    }

    public void setRecipeCount(int recipeCount) {
        this.recipeCount = recipeCount;
    }

    public AuthorDTO(String id, AvatarDTO avatar, String name, String instagram, int recipeCount, int viewType) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
        this.instagram = instagram;
        this.recipeCount = recipeCount;
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        return "AuthorDTO{" +
                "id='" + id + '\'' +
                ", avatar=" + avatar +
                ", name='" + name + '\'' +
                ", instagram='" + instagram + '\'' +
                ", recipeCount=" + recipeCount +
                ", viewType=" + viewType +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Must stay in second place to match the read order in the Parcel constructor.
        dest.writeParcelable(avatar, flags);
        dest.writeString(name);
        dest.writeString(instagram);
        dest.writeInt(recipeCount);
        dest.writeInt(viewType);
    }

    /**
     * Returns the stored value rather than a constant, unlike MealPlanDTO, which always reports
     * 20.
     */
    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
