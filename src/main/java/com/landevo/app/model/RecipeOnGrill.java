/*
 * Links a recipe to a grill by id, with a position and a serving size. Gson reads it through the
 * SerializedName keys, and it is passed between Android components as a Parcelable.
 */
package com.landevo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.landevo.app.model.dto.recipe.RecipeDTO;

public class RecipeOnGrill implements Parcelable {

    @SerializedName("grillId")
    private String grillId;

    @SerializedName("recipe")
    private RecipeDTO recipe;

    @SerializedName("position")
    private int position;

    @SerializedName("servingSize")
    private int servingSize;

    public static final Creator<RecipeOnGrill> CREATOR = new Creator<RecipeOnGrill>() {
        @Override
        public RecipeOnGrill createFromParcel(Parcel in) {
            return new RecipeOnGrill(in);
        }

        @Override
        public RecipeOnGrill[] newArray(int size) {
            return new RecipeOnGrill[size];
        }
    };

    /**
     * Field order must mirror writeToParcel: grillId, recipe, position, servingSize. The recipe is
     * read with RecipeDTO's class loader so the nested Parcelable can be found, and a null recipe
     * written by writeParcelable comes back as null.
     */
    public RecipeOnGrill(Parcel in) {
        grillId = in.readString();
        recipe = in.readParcelable(RecipeDTO.class.getClassLoader());
        position = in.readInt();
        servingSize = in.readInt();
    }

    public RecipeOnGrill(String grillId, RecipeDTO recipe, int position, int servingSize) {
        this.grillId = grillId;
        this.recipe = recipe;
        this.position = position;
        this.servingSize = servingSize;
    }

    public String getGrillId() {
        return grillId;
    }

    public void setGrillId(String grillId) {
        this.grillId = grillId;
    }

    public RecipeDTO getRecipe() {
        return recipe;
    }

    public void setRecipe(RecipeDTO recipe) {
        this.recipe = recipe;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getServingSize() {
        return servingSize;
    }

    public void setServingSize(int servingSize) {
        this.servingSize = servingSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.grillId);
        // Passes the caller's flags down so the nested recipe is written under the same rules as
        // this object.
        dest.writeParcelable(this.recipe, flags);
        dest.writeInt(this.position);
        dest.writeInt(this.servingSize);
    }

    @Override
    public String toString() {
        // Builds a debug string that includes the recipe's own toString output, e.g.
        // RecipeOnGrill{grillId='g1', recipe=..., position=2, servingSize=4}.
        return "RecipeOnGrill{" +
                "grillId='" + grillId + '\'' +
                ", recipe=" + recipe +
                ", position=" + position +
                ", servingSize=" + servingSize +
                '}';
    }
}
