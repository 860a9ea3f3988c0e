/*
 * Carries a recipe's descriptive data, such as texts, tags, timings, difficulty, a serving-size
 * range and a saves count. The fields are plain, and the setters store values without any checks.
 * It crosses component boundaries as a Parcelable. The Parcel constructor and writeToParcel walk
 * the thirteen fields in one shared order, which must change on both sides together.
 */
package com.landevo.app.model.dto.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Without its own equals or hashCode, two sections with identical fields are still different
 * objects to collections.
 */
public class RecipeMetaSectionDTO implements Parcelable {

    private String                 title;
    private boolean                isFeatured;
    private List<String>           keywords;
    private List<String>           relatedCategories;
    private String                 description;
    private int                    cookTime;
    private int                    prepTime;
    private String                 complexity;
    private String                 hardwood;
    private CategoryInformationDTO categoryInformation;
    /**
     * Nothing keeps servingSizeMin at or below servingSizeMax; both are stored as given, so code
     * reading the range should not assume an order.
     */
    private int                    servingSizeMin;
    private int                    servingSizeMax;
    private int                    savesCount;

    @Override
    public String toString() {
        return "RecipeMetaSectionDTO{" +
                "title='" + title + '\'' +
                ", isFeatured=" + isFeatured +
                ", keywords=" + keywords +
                ", relatedCategories=" + relatedCategories +
                ", description='" + description + '\'' +
                ", cookTime=" + cookTime +
                ", prepTime=" + prepTime +
                ", complexity='" + complexity + '\'' +
                ", hardwood='" + hardwood + '\'' +
                ", categoryInformation=" + categoryInformation +
                ", servingSizeMin=" + servingSizeMin +
                ", servingSizeMax=" + servingSizeMax +
                ", savesCount=" + savesCount +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public void setFeatured(final boolean featured) {
        isFeatured = featured;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(final List<String> keywords) {
        this.keywords = keywords;
    }

    public List<String> getRelatedCategories() {
        return relatedCategories;
    }

    public void setRelatedCategories(final List<String> relatedCategories) {
        this.relatedCategories = relatedCategories;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public int getCookTime() {
        return cookTime;
    }

    public void setCookTime(final int cookTime) {
        this.cookTime = cookTime;
    }

    public int getPrepTime() {
        return prepTime;
    }

    public void setPrepTime(final int prepTime) {
        this.prepTime = prepTime;
    }

    public String getComplexity() {
        return complexity;
    }

    public void setComplexity(final String complexity) {
        this.complexity = complexity;
    }

    public String getHardwood() {
        return hardwood;
    }

    public void setHardwood(final String hardwood) {
        this.hardwood = hardwood;
    }

    public CategoryInformationDTO getCategoryInformation() {
        return categoryInformation;
    }

    public void setCategoryInformation(final CategoryInformationDTO categoryInformation) {
        this.categoryInformation = categoryInformation;
    }

    public int getServingSizeMin() {
        return servingSizeMin;
    }

    public void setServingSizeMin(final int servingSizeMin) {
        this.servingSizeMin = servingSizeMin;
    }

    public int getServingSizeMax() {
        return servingSizeMax;
    }

    public void setServingSizeMax(final int servingSizeMax) {
        this.servingSizeMax = servingSizeMax;
    }

    public int getSavesCount() {
        return savesCount;
    }

    public void setSavesCount(final int savesCount) {
        this.savesCount = savesCount;
    }


    public RecipeMetaSectionDTO() {
    }

    /**
     * Stores the keyword and category lists as passed, without copying, so the caller and this
     * object share them.
     */
    public RecipeMetaSectionDTO(final String title, final boolean isFeatured, final List<String> keywords,
                                final List<String> relatedCategories, final String description,
                                final int cookTime, final int prepTime, final String complexity, final String hardwood, final CategoryInformationDTO categoryInformation,
                                final int servingSizeMin, final int servingSizeMax, final int savesCount) {
        this.title = title;
        this.isFeatured = isFeatured;
        this.keywords = keywords;
        this.relatedCategories = relatedCategories;
        this.description = description;
        this.cookTime = cookTime;
        this.prepTime = prepTime;
        this.complexity = complexity;
        this.hardwood = hardwood;
        this.categoryInformation=categoryInformation;
        this.servingSizeMin = servingSizeMin;
        this.servingSizeMax = servingSizeMax;
        this.savesCount = savesCount;
    }

    /**
     * Reads the thirteen fields in the order writeToParcel writes them. Inserting a field in only
     * one place shifts every later read, so an int could be read where a string was written.
     */
    protected RecipeMetaSectionDTO(Parcel in) {
        title = in.readString();
        // isFeatured is a single byte, and any nonzero value means true.
        isFeatured = in.readByte() != 0;
        // Both string lists are rebuilt as new lists, so the received object no longer shares a
        // list with the sender.
        keywords = in.createStringArrayList();
        relatedCategories = in.createStringArrayList();
        description = in.readString();
        cookTime = in.readInt();
        prepTime = in.readInt();
        complexity = in.readString();
        hardwood = in.readString();
        // The nested category object is read with its own class's loader so its CREATOR can be
        // found.
        categoryInformation=in.readParcelable(CategoryInformationDTO.class.getClassLoader());
        servingSizeMin = in.readInt();
        servingSizeMax = in.readInt();
        savesCount = in.readInt();
    }

    /**
     * Parcel uses this to rebuild instances through the protected constructor.
     */
    public static final Creator<RecipeMetaSectionDTO> CREATOR = new Creator<RecipeMetaSectionDTO>() {
        @Override
        public RecipeMetaSectionDTO createFromParcel(Parcel in) {
            return new RecipeMetaSectionDTO(in);
        }

        @Override
        public RecipeMetaSectionDTO[] newArray(int size) {
            return new RecipeMetaSectionDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field for field, and the boolean goes out as byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (isFeatured ? 1 : 0));
        dest.writeStringList(keywords);
        dest.writeStringList(relatedCategories);
        dest.writeString(description);
        dest.writeInt(cookTime);
        dest.writeInt(prepTime);
        dest.writeString(complexity);
        dest.writeString(hardwood);
        dest.writeParcelable(categoryInformation,flags);
        dest.writeInt(servingSizeMin);
        dest.writeInt(servingSizeMax);
        dest.writeInt(savesCount);
    }
}
