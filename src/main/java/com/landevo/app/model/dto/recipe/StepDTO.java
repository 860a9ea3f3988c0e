/*
 * Describes one step with a title, instruction text, optional cook-cycle info, ingredients, a
 * video, assets, a note and its position, and carries it across Android Parcels. It also serves as
 * a recycler-view model. getAssetUri and hasVideo let a view pick a preview image and decide
 * whether playback applies without inspecting the nested objects. The Parcel constructor reads
 * exactly the sequence writeToParcel writes, so both must be edited together: a shifted read
 * corrupts every field after it.
 */
package com.landevo.app.model.dto.recipe;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.AssetDTO;

import java.util.List;

public class StepDTO implements Parcelable, ParcelableRecyclerViewModel {

    private String title;
    private String instruction;
    private RecipeCookCycleDTO cookCycleInfo;
    private List<RecipeIngredientsDTO> ingredients;
    private VideoDTO video;
    private List<AssetDTO> assets;
    private NoteDTO note;
    /**
     * Not derived from list position by this class; it holds whatever the constructor or
     * setStepIndex last stored, and it is the last value in the Parcel.
     */
    private int stepIndex;

    public StepDTO() {}

    public StepDTO(String title, String instruction, RecipeCookCycleDTO cookCycleInfo, List<RecipeIngredientsDTO> ingredients, VideoDTO video, List<AssetDTO> assets, NoteDTO note, int stepIndex) {
        this.title = title;
        this.instruction = instruction;
        this.cookCycleInfo = cookCycleInfo;
        this.ingredients = ingredients;
        this.video = video;
        this.assets = assets;
        this.note = note;
        this.stepIndex = stepIndex;
    }

    /**
     * Mirrors writeToParcel field for field: strings first, then nested parcelables through their
     * class loader and typed lists through each element type's CREATOR, ending with the int index.
     */
    protected StepDTO(Parcel in) {
        title = in.readString();
        instruction = in.readString();
        cookCycleInfo = in.readParcelable(RecipeCookCycleDTO.class.getClassLoader());
        ingredients = in.createTypedArrayList(RecipeIngredientsDTO.CREATOR);
        video = in.readParcelable(VideoDTO.class.getClassLoader());
        assets = in.createTypedArrayList(AssetDTO.CREATOR);
        note = in.readParcelable(NoteDTO.class.getClassLoader());
        stepIndex = in.readInt();
    }

    @Override
    public String toString() {
        return "StepDTO{" +
                "title='" + title + '\'' +
                ", instruction='" + instruction + '\'' +
                ", cookCycleInfo=" + cookCycleInfo +
                ", ingredients=" + ingredients +
                ", video=" + video +
                ", assets=" + assets +
                ", note=" + note +
                ", stepIndex=" + stepIndex +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public RecipeCookCycleDTO getCookCycleInfo() {
        return cookCycleInfo;
    }

    public void setCookCycleInfo(RecipeCookCycleDTO cookCycleInfo) {
        this.cookCycleInfo = cookCycleInfo;
    }

    public List<RecipeIngredientsDTO> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<RecipeIngredientsDTO> ingredients) {
        this.ingredients = ingredients;
    }

    public VideoDTO getVideo() {
        return video;
    }

    public void setVideo(VideoDTO video) {
        this.video = video;
    }

    public List<AssetDTO> getAssets() {
        return assets;
    }

    public void setAssets(List<AssetDTO> assets) {
        this.assets = assets;
    }

    public NoteDTO getNote() {
        return note;
    }

    public void setNote(NoteDTO note) {
        this.note = note;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    // Prefers the video thumbnail, then the first asset.
    public Uri getAssetUri() {
        // A non-null video wins even when its thumbnail is null. In that case null is returned and
        // the assets are not consulted, so a video without a thumbnail plus two assets still
        // yields null.
        if (video != null) {
            return video.getThumbnailUrl();
        } else if (assets != null && assets.size() > 0) {
            // Only the first asset is used; a null or empty asset list falls through to null.
            return assets.get(0).getUri();
        } else {
            return null;
        }
    }

    public boolean hasVideo() {
        // Requires a content URL, so a step whose video has only a thumbnail reports false here
        // while getAssetUri still returns that thumbnail.
        return video != null && video.getContentUrl() != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(instruction);
        dest.writeParcelable(cookCycleInfo, flags);
        // Typed lists are written as a length followed by each element's own writeToParcel output;
        // the matching read is createTypedArrayList with the element's CREATOR.
        dest.writeTypedList(ingredients);
        dest.writeParcelable(video, flags);
        dest.writeTypedList(assets);
        dest.writeParcelable(note, flags);
        dest.writeInt(stepIndex);
    }

    public static final Creator<StepDTO> CREATOR = new Creator<StepDTO>() {
        @Override
        public StepDTO createFromParcel(Parcel in) {
            return new StepDTO(in);
        }

        @Override
        public StepDTO[] newArray(int size) {
            return new StepDTO[size];
        }
    };
}
