/*
 * Wraps a featured recipe or learning content together with a title and a view type. from turns a
 * GraphQL list item into a FeaturedItem by mapping its first usable fragment to a RecipeDTO or a
 * LearningContentDTO. getImage picks the picture by checking which of those two types is wrapped.
 * The Parcel constructor and writeToParcel keep title, item and view type in one order.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrerix.GetFeaturedItemsQuery;
import com.garrerix.fragment.LearningContentFragment;
import com.garrerix.fragment.RecipeListFragment;
import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.burger.learn.api.LearningContentDTO;
import com.landevo.app.burger.learn.api.LearningContentMapper;
import com.landevo.app.model.dto.AssetDTO;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.RecipeMapper;

/**
 * One item of the home screen's featured carousel: a title over a recipe (view type 15) or a
 * learning content (view type 28).
 */
public class FeaturedItem implements ParcelableRecyclerViewModel {

    public static final Parcelable.Creator<FeaturedItem> CREATOR = new Parcelable.Creator<FeaturedItem>() {
        @Override
        public FeaturedItem createFromParcel(Parcel in) {
            return new FeaturedItem(in);
        }

        @Override
        public FeaturedItem[] newArray(int size) {
            return new FeaturedItem[size];
        }
    };

    private final String title;
    private final Parcelable featuredItem;
    private final int viewType;

    /**
     * viewType is stored as given; from passes the value that matches the wrapped DTO, and
     * getViewType returns it to the adapter.
     */
    public FeaturedItem(String title, Parcelable featuredItem, int viewType) {
        this.title = title;
        this.featuredItem = featuredItem;
        this.viewType = viewType;
    }

    protected FeaturedItem(Parcel in) {
        title = in.readString();
        // This class's class loader is used to find the nested parcelable's class, whichever of
        // the two DTO types was written.
        featuredItem = in.readParcelable(getClass().getClassLoader());
        viewType = in.readInt();
    }

    /**
     * The first content item of the list item is featured, a recipe before a learning content;
     * null when there is none.
     */
    public static FeaturedItem from(GetFeaturedItemsQuery.ListFeaturedListItem listItem) {
        // A null list item or a null content list gives null, and callers must handle that.
        if (listItem == null || listItem.getFeaturedContentItem() == null) {
            return null;
        }
        for (GetFeaturedItemsQuery.FeaturedContentItem contentItem : listItem.getFeaturedContentItem()) {
            // A null entry is skipped and the search goes on with the next entry.
            if (contentItem == null) continue;
            RecipeListFragment recipe = contentItem.getFragments().getRecipeListFragment();
            // Within one entry the recipe fragment is checked before the learning content
            // fragment, and an entry with neither is passed over. For the entries [neither,
            // learning content], the result wraps the learning content.
            if (recipe != null) {
                return new FeaturedItem(listItem.getTitle(), BaseMapper.create(RecipeMapper.class).toDto(recipe), 15);
            }
            LearningContentFragment learningContent = contentItem.getFragments().getLearningContentFragment();
            if (learningContent != null) {
                return new FeaturedItem(listItem.getTitle(), BaseMapper.create(LearningContentMapper.class).toDto(learningContent), 28);
            }
        }
        // Reached only when no entry carries either fragment.
        return null;
    }

    public String getTitle() {
        return title;
    }

    public Parcelable getFeaturedItem() {
        return featuredItem;
    }

    /**
     * The picture of the featured recipe or learning content, or null.
     */
    public AssetDTO getImage() {
        // Any other parcelable type, or null, gives null.
        if (featuredItem instanceof RecipeDTO) {
            return ((RecipeDTO) featuredItem).getDelegateAsset();
        } else if (featuredItem instanceof LearningContentDTO) {
            return ((LearningContentDTO) featuredItem).getAsset();
        }
        return null;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(featuredItem, flags);
        dest.writeInt(viewType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
