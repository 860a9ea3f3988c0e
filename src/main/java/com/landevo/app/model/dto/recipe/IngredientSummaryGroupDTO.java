/*
 * Represents one named group of recipe ingredients, parcels its key, name and ingredient list, and
 * converts the ingredients into CheckListItem entries for display. The conversion needs a Context
 * because both the title check and the item creation on RecipeIngredientsDTO take one.
 */
package com.landevo.app.model.dto.recipe;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.landevo.app.model.CheckListItem;

import java.util.List;
import java.util.stream.Collectors;

public class IngredientSummaryGroupDTO implements Parcelable {
    private String groupKey;
    private String groupName;
    private List<RecipeIngredientsDTO> ingredients;

    /**
     * Reads the key, the name, then the ingredients through RecipeIngredientsDTO.CREATOR, the same
     * order writeToParcel uses. Reordering either side shifts every later field.
     */
    protected IngredientSummaryGroupDTO(Parcel in) {
        groupKey = in.readString();
        groupName = in.readString();
        ingredients = in.createTypedArrayList(RecipeIngredientsDTO.CREATOR);
    }

    public IngredientSummaryGroupDTO() {}

    public static final Creator<IngredientSummaryGroupDTO> CREATOR = new Creator<IngredientSummaryGroupDTO>() {
        @Override
        public IngredientSummaryGroupDTO createFromParcel(Parcel in) {
            return new IngredientSummaryGroupDTO(in);
        }

        @Override
        public IngredientSummaryGroupDTO[] newArray(int size) {
            return new IngredientSummaryGroupDTO[size];
        }
    };

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<RecipeIngredientsDTO> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<RecipeIngredientsDTO> ingredients) {
        this.ingredients = ingredients;
    }

    @Override
    public String toString() {
        return "IngredientSummaryGroupDTO{" +
                "groupKey='" + groupKey + '\'' +
                ", groupName='" + groupName + '\'' +
                ", ingredients=" + ingredients +
                '}';
    }

    /**
     * Returns null when no ingredient list is set. Otherwise it returns a new list, in the
     * original order, that skips any ingredient whose Context-resolved title is null or empty and
     * turns the rest into CheckListItems. Example: ingredients titled "Salt", "" and null yield
     * one item, and an empty list yields an empty list.
     */
    public List<CheckListItem> getIngredientsAsCheckListItems(Context context) {
        if (ingredients == null) {
            return null;
        }

        return ingredients.stream()
                .filter(ingredient -> !TextUtils.isEmpty(ingredient.getTitle(context)))
                .map(ingredient -> ingredient.toCheckListItem(context))
                .collect(Collectors.toList());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupKey);
        dest.writeString(groupName);
        dest.writeTypedList(ingredients);
    }
}
