/*
 * Aggregates a meal plan: its metadata section, assets, author, steps, ratings, recipes,
 * ingredient summary, counters and flags. It is both Parcelable and a list item whose view type is
 * always 20. getRecipeCount prefers the size of a loaded recipe list and falls back to the stored
 * recipeCount, and getUris maps the assets to Uris through AssetDTO. Equality and hashing use only
 * id. Parcelling writes all fourteen fields in declaration order, and the Parcel constructor must
 * read them back in exactly that order.
 */
package com.landevo.app.model.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.recipe.IngredientSummaryDTO;
import com.landevo.app.model.dto.recipe.RatingDTO;
import com.landevo.app.model.dto.recipe.RatingSummaryDTO;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.dto.recipe.RecipeMetaSectionDTO;
import com.landevo.app.model.dto.recipe.StepDTO;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Data Transfer object for a meal plan model.
 *
 */
public class MealPlanDTO implements Parcelable, ParcelableRecyclerViewModel {

    private String id;
    private RecipeMetaSectionDTO metaSection;
    private List<AssetDTO> assets;
    private AuthorDTO author;
    private List<StepDTO> steps;
    private RatingSummaryDTO ratingSummary;
    private List<RatingDTO> ratings;
    private List<RecipeDTO> recipes;
    private boolean savedByUser;
    private MetadataDTO metadata;
    private IngredientSummaryDTO ingredientSummary;
    private int saveCount;
    /**
     * Stored count used when recipes is absent or empty; it is not kept in sync with the list.
     */
    private int recipeCount;
    private boolean isLean;

    public MealPlanDTO() {
    }

    /**
     * The lists passed in are stored as given, not copied, so the caller and this object share
     * them.
     */
    public MealPlanDTO(String id, RecipeMetaSectionDTO metaSection, List<AssetDTO> assets, AuthorDTO author, List<StepDTO> steps, RatingSummaryDTO ratingSummary, List<RatingDTO> ratings, List<RecipeDTO> recipes, boolean savedByUser, MetadataDTO metadata, IngredientSummaryDTO ingredientSummary, int saveCount, int recipeCount, boolean isLean) {
        this.id = id;
        this.metaSection = metaSection;
        this.assets = assets;
        this.author = author;
        this.steps = steps;
        this.ratingSummary = ratingSummary;
        this.ratings = ratings;
        this.recipes = recipes;
        this.savedByUser = savedByUser;
        this.metadata = metadata;
        this.ingredientSummary = ingredientSummary;
        this.saveCount = saveCount;
        this.recipeCount = recipeCount;
        this.isLean = isLean;
    }

    /**
     * Reads in the same order as writeToParcel; each list is rebuilt with its element type's
     * CREATOR, and a null list comes back as null.
     */
    protected MealPlanDTO(Parcel in) {
        id = in.readString();
        metaSection = in.readParcelable(RecipeMetaSectionDTO.class.getClassLoader());
        assets = in.createTypedArrayList(AssetDTO.CREATOR);
        author = in.readParcelable(AuthorDTO.class.getClassLoader());
        steps = in.createTypedArrayList(StepDTO.CREATOR);
        ratingSummary = in.readParcelable(RatingSummaryDTO.class.getClassLoader());
        ratings = in.createTypedArrayList(RatingDTO.CREATOR);
        recipes = in.createTypedArrayList(RecipeDTO.CREATOR);
        // Booleans are stored as single bytes; any nonzero value reads as true.
        savedByUser = in.readByte() != 0;
        metadata = in.readParcelable(MetadataDTO.class.getClassLoader());
        ingredientSummary = in.readParcelable(IngredientSummaryDTO.class.getClassLoader());
        saveCount = in.readInt();
        recipeCount = in.readInt();
        isLean = in.readByte() != 0;
    }

    public static final Creator<MealPlanDTO> CREATOR = new Creator<>() {
        @Override
        public MealPlanDTO createFromParcel(Parcel in) {
            return new MealPlanDTO(in);
        }

        @Override
        public MealPlanDTO[] newArray(int size) {
            return new MealPlanDTO[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RecipeMetaSectionDTO getMetaSection() {
        return metaSection;
    }

    public void setMetaSection(RecipeMetaSectionDTO metaSection) {
        this.metaSection = metaSection;
    }

    public List<AssetDTO> getAssets() {
        return assets;
    }

    public void setAssets(List<AssetDTO> assets) {
        this.assets = assets;
    }

    public AuthorDTO getAuthor() {
        return author;
    }

    public void setAuthor(AuthorDTO author) {
        this.author = author;
    }

    public List<StepDTO> getSteps() {
        return steps;
    }

    public void setSteps(List<StepDTO> steps) {
        this.steps = steps;
    }

    public RatingSummaryDTO getRatingSummary() {
        return ratingSummary;
    }

    public void setRatingSummary(RatingSummaryDTO ratingSummary) {
        this.ratingSummary = ratingSummary;
    }

    public List<RatingDTO> getRatings() {
        return ratings;
    }

    public void setRatings(List<RatingDTO> ratings) {
        this.ratings = ratings;
    }

    public List<RecipeDTO> getRecipes() {
        return recipes;
    }

    public void setRecipes(List<RecipeDTO> recipes) {
        this.recipes = recipes;
    }

    public boolean isSavedByUser() {
        return savedByUser;
    }

    public void setSavedByUser(boolean savedByUser) {
        this.savedByUser = savedByUser;
    }

    public MetadataDTO getMetadata() {
        return metadata;
    }

    public void setMetadata(MetadataDTO metadata) {
        this.metadata = metadata;
    }

    public IngredientSummaryDTO getIngredientSummary() {
        return ingredientSummary;
    }

    public void setIngredientSummary(IngredientSummaryDTO ingredientSummary) {
        this.ingredientSummary = ingredientSummary;
    }

    public int getSaveCount() {
        return saveCount;
    }

    public void setSaveCount(int saveCount) {
        this.saveCount = saveCount;
    }

    /**
     * Affects getRecipeCount only while recipes is null, or empty with this count above zero.
     */
    public void setRecipeCount(int recipeCount) {
        this.recipeCount = recipeCount;
    }

    public boolean isLean() {
        return isLean;
    }

    public void setLean(boolean lean) {
        isLean = lean;
    }

    @Override
    public String toString() {
        return "MealPlanDTO{" +
                "id='" + id + '\'' +
                ", metaSection=" + metaSection +
                ", assets=" + assets +
                ", author=" + author +
                ", steps=" + steps +
                ", ratingSummary=" + ratingSummary +
                ", ratings=" + ratings +
                ", recipes=" + recipes +
                ", savedByUser=" + savedByUser +
                ", metadata=" + metadata +
                ", ingredientSummary=" + ingredientSummary +
                ", saveCount=" + saveCount +
                ", recipeCount=" + recipeCount +
                ", isLean=" + isLean +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MealPlanDTO that = (MealPlanDTO) o;
        // Only id is compared, so two plans with null ids are equal regardless of content.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }


    /**
     * @return number of recipes of this meal plan; the size of the loaded recipe list if it is set,
     * unless it is empty while a positive recipe count is known
     */
    public int getRecipeCount() {
        // Traced cases: recipes null gives recipeCount; recipes empty with recipeCount 5 gives 5;
        // recipes empty with recipeCount 0 gives 0; three recipes with recipeCount 10 gives 3.
        if (recipes != null && (!recipes.isEmpty() || recipeCount <= 0)) {
            return recipes.size();
        } else {
            return recipeCount;
        }
    }

    /**
     * @return list of {@link Uri} for each {@link AssetDTO}.
     */
    public List<Uri> getUris() {
        // Returns null rather than an empty list when there are no assets, so callers must check
        // for null.
        if (assets == null) {
            return null;
        }
        // Keeps asset order; an asset with no resolvable URL adds a null entry.
        return assets.stream().map(AssetDTO::getUri).collect(Collectors.toList());
    }

    @Override
    public int getViewType() {
        // Constant 20, unlike AuthorDTO, which returns its stored view type.
        return 20;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(metaSection, flags);
        dest.writeTypedList(assets);
        dest.writeParcelable(author, flags);
        dest.writeTypedList(steps);
        dest.writeParcelable(ratingSummary, flags);
        dest.writeTypedList(ratings);
        dest.writeTypedList(recipes);
        dest.writeByte((byte) (savedByUser ? 1 : 0));
        dest.writeParcelable(metadata, flags);
        dest.writeParcelable(ingredientSummary, flags);
        dest.writeInt(saveCount);
        // Writes the raw field, not getRecipeCount, so a loaded list's size is not saved in its
        // place.
        dest.writeInt(recipeCount);
        dest.writeByte((byte) (isLean ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
