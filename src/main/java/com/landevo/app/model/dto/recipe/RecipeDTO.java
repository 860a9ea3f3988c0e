/*
 * Holds one recipe and moves it between Android components as a Parcelable, whose field order is
 * shared by the Parcel constructor and writeToParcel. The serving-size logic picks the step list
 * for a requested number of people from servingSizes. When no entry matches, it falls back to the
 * plain steps with their ingredients stripped. A lean recipe (isLean) reports no steps at all.
 * Identity is the id alone, so lists and sets treat two copies with the same id as one recipe,
 * whatever their other fields hold.
 */
package com.landevo.app.model.dto.recipe;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.AssetDTO;
import com.landevo.app.model.dto.AuthorDTO;
import com.landevo.app.model.dto.MetadataDTO;
import com.landevo.app.model.dto.RatingsAndReviewsDTO;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.stream.Collectors;

public class RecipeDTO implements ParcelableRecyclerViewModel {

    private String                         id;
    private String                         grillCommand;
    private RecipeMetaSectionDTO           metaSection;
    private List<AssetDTO>                 assets;
    private AuthorDTO                      author;
    private List<StepDTO>                  steps;
    private List<NoteDTO>                  notes;
    private VideoDTO                       youtubeVideo;
    private IngredientSummaryDTO           ingredientSummary;
    private boolean                        savedByUser;
    private int                            saveCount;
    private MetadataDTO                    metadata;
    private List<ServingSizesDTO>          servingSizes;
    private RatingsAndReviewsDTO           ratingsAndReviews;
    private RecipeMigrationSectionDTO      migrationSection;
    /**
     * When true, both getSteps overloads and the default-steps fallback return an empty list
     * without touching steps or servingSizes, so those may stay null on a lean recipe.
     */
    private boolean                        isLean          = false;
    /**
     * Returned by getViewType; it stays 13 unless the full constructor or setViewType sets another
     * value.
     */
    private int                            viewType        = 13;
    private boolean                        disabledServingSizeSlider;

    public RecipeDTO() { }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving, adding or dropping a
     * read on one side only shifts every later value. saveCount and viewType are not in the
     * parcel, so a rebuilt object has saveCount 0 and viewType 13 from its initializer.
     */
    protected RecipeDTO(Parcel in) {
        id = in.readString();
        grillCommand = in.readString();
        metaSection = in.readParcelable(RecipeMetaSectionDTO.class.getClassLoader());
        assets = in.createTypedArrayList(AssetDTO.CREATOR);
        author = in.readParcelable(AuthorDTO.class.getClassLoader());
        steps = in.createTypedArrayList(StepDTO.CREATOR);
        notes = in.createTypedArrayList(NoteDTO.CREATOR);
        youtubeVideo = in.readParcelable(VideoDTO.class.getClassLoader());
        ingredientSummary = in.readParcelable(IngredientSummaryDTO.class.getClassLoader());
        // Booleans travel as one byte, and any nonzero byte reads as true.
        savedByUser = in.readByte() != 0;
        metadata = in.readParcelable(MetadataDTO.class.getClassLoader());
        servingSizes = in.createTypedArrayList(ServingSizesDTO.CREATOR);
        isLean = in.readByte() != 0;
        ratingsAndReviews = in.readParcelable(RatingsAndReviewsDTO.class.getClassLoader());
        migrationSection = in.readParcelable(RecipeMigrationSectionDTO.class.getClassLoader());
        disabledServingSizeSlider = in.readByte()!=0;
    }

    /**
     * Lets Parcel and Bundle rebuild a RecipeDTO through the protected constructor; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<RecipeDTO> CREATOR = new Parcelable.Creator<RecipeDTO>() {
        @Override
        public RecipeDTO createFromParcel(Parcel in) {
            return new RecipeDTO(in);
        }

        @Override
        public RecipeDTO[] newArray(int size) {
            return new RecipeDTO[size];
        }
    };

    /**
     * Stores every argument as given, without copying the lists, so later changes to a caller's
     * list show through the getters.
     */
    public RecipeDTO(final String id, final String grillCommand,
                     final RecipeMetaSectionDTO metaSection, final List<AssetDTO> assets,
                     final AuthorDTO author, final List<StepDTO> steps,
                     final List<NoteDTO> notes, final VideoDTO youtubeVideo,
                     final boolean savedByUser, final IngredientSummaryDTO ingredientSummary,
                     final int saveCount, final MetadataDTO metadata,
                     final List<ServingSizesDTO> servingSizes,
                     final RatingsAndReviewsDTO ratingsAndReviews,
                     final RecipeMigrationSectionDTO migrationSection, final boolean isLean, final int viewType, final boolean disabledServingSizeSlider) {
        this.id = id;
        this.grillCommand = grillCommand;
        this.metaSection = metaSection;
        this.assets = assets;
        this.author = author;
        this.steps = steps;
        this.notes = notes;
        this.youtubeVideo = youtubeVideo;
        this.savedByUser = savedByUser;
        this.ingredientSummary = ingredientSummary;
        this.saveCount = saveCount;
        this.metadata = metadata;
        this.servingSizes = servingSizes;
        this.ratingsAndReviews = ratingsAndReviews;
        this.migrationSection = migrationSection;
        this.isLean = isLean;
        this.viewType = viewType;
        this.disabledServingSizeSlider = disabledServingSizeSlider;
    }

    /**
     * Compares only id, so recipes that differ in every other field are equal, and two recipes
     * whose ids are both null are equal too. The class check keeps a subclass instance from
     * matching.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final RecipeDTO recipeDTO = (RecipeDTO) o;
        return Objects.equals(id, recipeDTO.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals; changing id after using the object as a
        // HashSet element or HashMap key leaves it in the wrong bucket.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "RecipeDTO{" +
                "id='" + id + '\'' +
                ", grillCommand='" + grillCommand + '\'' +
                ", metaSection=" + metaSection +
                ", assets=" + assets +
                ", author=" + author +
                ", steps=" + steps +
                ", notes=" + notes +
                ", youtubeVideo=" + youtubeVideo +
                ", savedByUser=" + savedByUser +
                ", ingredientSummary=" + ingredientSummary +
                ", saveCount=" + saveCount +
                ", metadata=" + metadata +
                ", servingSizes=" + servingSizes +
                ", ratingsAndReviews=" + ratingsAndReviews +
                ", migrationSection=" + migrationSection +
                ", isLean=" + isLean +
                ", viewType=" + viewType +
                ", disableServingSizeSlider=" + disabledServingSizeSlider +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getGrillCommand() {
        return grillCommand;
    }

    public void setGrillCommand(final String grillCommand) {
        this.grillCommand = grillCommand;
    }

    public RecipeMetaSectionDTO getMetaSection() {
        return metaSection;
    }

    public void setMetaSection(final RecipeMetaSectionDTO metaSection) {
        this.metaSection = metaSection;
    }

    public List<AssetDTO> getAssets() {
        return assets;
    }

    public void setAssets(final List<AssetDTO> assets) {
        this.assets = assets;
    }

    public AuthorDTO getAuthor() {
        return author;
    }

    public void setAuthor(final AuthorDTO author) {
        this.author = author;
    }

    /**
     * Uses a serving size of 2, so the result is the entry for 2 people when servingSizes has one,
     * and otherwise the default steps with emptied ingredients.
     */
    public List<StepDTO> getSteps() {
        return getSteps(2);
    }

    /**
     * Example: with entries for 2 and 4 people, getSteps(4) returns the 4-person list as stored,
     * while getSteps(3) or getSteps(0) falls back to getDefStepsWithEmptyIngredients.
     */
    public List<StepDTO> getSteps(final int servingSize) {
        if (isLean) {
            return Collections.emptyList();
        }
        // On a non-lean recipe servingSizes must not be null here, since isEmpty is called on it
        // directly and a null list throws NullPointerException.
        if (servingSize <= 0 || servingSizes.isEmpty()) {
            return getDefStepsWithEmptyIngredients();
        }

        // If two entries share a people count, the first one in the list wins. orElseGet builds
        // its fallback only when no size matches, so the default steps keep their ingredients
        // whenever a size matches.
        return servingSizes.stream().filter(s -> s.getPeople() == servingSize)
                .map(ServingSizesDTO::getSteps)
                .findFirst().orElseGet(this::getDefStepsWithEmptyIngredients);
    }

    public void setSteps(final List<StepDTO> steps) {
        this.steps = steps;
    }

    public List<NoteDTO> getNotes() {
        return notes;
    }

    public void setNotes(final List<NoteDTO> notes) {
        this.notes = notes;
    }

    public VideoDTO getYoutubeVideo() {
        return youtubeVideo;
    }

    public void setYoutubeVideo(final VideoDTO youtubeVideo) {
        this.youtubeVideo = youtubeVideo;
    }

    public boolean isSavedByUser() {
        return savedByUser;
    }

    public void setSavedByUser(final boolean savedByUser) {
        this.savedByUser = savedByUser;
    }

    public IngredientSummaryDTO getIngredientSummary() {
        return ingredientSummary;
    }

    public void setIngredientSummary(final IngredientSummaryDTO ingredientSummary) {
        this.ingredientSummary = ingredientSummary;
    }

    public int getSaveCount() {
        return saveCount;
    }

    public void setSaveCount(final int saveCount) {
        this.saveCount = saveCount;
    }

    public MetadataDTO getMetadata() {
        return metadata;
    }

    public void setMetadata(final MetadataDTO metadata) {
        this.metadata = metadata;
    }

    public List<ServingSizesDTO> getServingSizes() {
        return servingSizes;
    }

    public void setServingSizes(final List<ServingSizesDTO> servingSizes) {
        this.servingSizes = servingSizes;
    }

    public RatingsAndReviewsDTO getRatingsAndReviews() {
        return ratingsAndReviews;
    }

    public void setRatingsAndReviews(final RatingsAndReviewsDTO ratingsAndReviews) {
        this.ratingsAndReviews = ratingsAndReviews;
    }

    public RecipeMigrationSectionDTO getMigrationSection() {
        return migrationSection;
    }

    public void setMigrationSection(final RecipeMigrationSectionDTO migrationSection) {
        this.migrationSection = migrationSection;
    }

    public boolean isLean() {
        return isLean;
    }

    public void setLean(final boolean lean) {
        isLean = lean;
    }

    public void setViewType(final int viewType) {
        this.viewType = viewType;
    }

    public boolean isDisabledServingSizeSlider() {
        return disabledServingSizeSlider;
    }

    public void setDisabledServingSizeSlider(final boolean disabledServingSizeSlider) {
        this.disabledServingSizeSlider = disabledServingSizeSlider;
    }

    /**
     * Returns a new list holding the same StepDTO objects as steps; steps must be non-null on a
     * non-lean recipe.
     */
    private List<StepDTO> getDefStepsWithEmptyIngredients() {
        if (isLean) {
            return Collections.emptyList();
        }
        // peek calls setIngredients on each original step, so the objects in the steps field lose
        // their ingredients too, and getAlternateSteps shows them empty afterwards. They are only
        // changed once a caller reaches this fallback.
        return steps.stream()
                .peek(s -> s.setIngredients(Collections.emptyList()))
                .collect(Collectors.toList());
    }

    /**
     * Returns the steps field itself and ignores isLean and servingSizes, so the caller shares the
     * same list and step objects this object holds.
     */
    public List<StepDTO> getAlternateSteps() {
        return steps;
    }

    /**
     * Picks one asset at random on each call, so repeated calls may return different assets; it
     * gives null when assets is null or empty.
     */
    public AssetDTO getDelegateAsset() {
        if (assets == null || assets.isEmpty()) {
            return null;
        }
        // For 3 assets the bound is 2, getRandomInteger calls nextInt(3), and the index is 0, 1 or
        // 2, which covers every element.
        return assets.get(getRandomInteger(assets.size() - 1));
    }

    /**
     * Returns a value from 0 to max inclusive. max must be at least 0, which getDelegateAsset
     * ensures by rejecting an empty list first.
     */
    private int getRandomInteger(final int max) {
        return new Random().nextInt(max + 1);
    }

    /**
     * Draws its own random asset, so its Uri need not belong to the asset returned by a separate
     * getDelegateAsset call.
     */
    public Uri getDelegateAssetUri() {
        final AssetDTO asset = getDelegateAsset();
        return null == asset ? null : asset.getUri();
    }

    /**
     * Gives 0 when there are no ratings or no rating summary, so callers cannot tell a missing
     * rating from an average of 0.
     */
    public double getRatingAverage() {
        if (null == ratingsAndReviews || null == ratingsAndReviews.getRatingSummary()) {
            return 0;
        }
        return ratingsAndReviews.getRatingSummary().getAverage();
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor's read order. Lists go through writeTypedList so
     * createTypedArrayList can rebuild them with each element type's CREATOR, and the three
     * booleans become bytes of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(grillCommand);
        dest.writeParcelable(metaSection, flags);
        dest.writeTypedList(assets);
        dest.writeParcelable(author, flags);
        dest.writeTypedList(steps);
        dest.writeTypedList(notes);
        dest.writeParcelable(youtubeVideo, flags);
        dest.writeParcelable(ingredientSummary, flags);
        dest.writeByte((byte) (savedByUser ? 1 : 0));
        dest.writeParcelable(metadata, flags);
        dest.writeTypedList(servingSizes);
        dest.writeByte((byte) (isLean ? 1 : 0));
        dest.writeParcelable(ratingsAndReviews, flags);
        dest.writeParcelable(migrationSection, flags);
        dest.writeByte((byte) (disabledServingSizeSlider ? 1 : 0));
    }

}
