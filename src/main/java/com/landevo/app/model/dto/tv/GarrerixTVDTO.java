/*
 * Holds one video item: id and text fields, an asset, two optional VideoDTO links, its own
 * thumbnail, a lean flag, categories and a related recipe, plus the view type a recycler adapter
 * reads through getViewType. writeToParcel and the Parcel constructor exchange the same eleven
 * values in the same order, and viewType is not among them. getDelegateImage picks a preview image
 * from the thumbnail, the youtubeLink video and the asset. Equality and hashing depend on id
 * alone.
 */
package com.landevo.app.model.dto.tv;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.AssetDTO;
import com.landevo.app.model.dto.recipe.RecipeDTO;
import com.landevo.app.model.dto.recipe.VideoDTO;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class GarrerixTVDTO implements Parcelable, ParcelableRecyclerViewModel {

    private String id;
    private String title;
    private String description;
    private String segment;
    private AssetDTO asset;
    private VideoDTO youtubeLink;
    private VideoDTO vimeoLink;
    /**
     * Starts null, so getDelegateImage falls back to the linked video or the asset until a
     * thumbnail is set or unparceled.
     */
    private Uri thumbnailUrl = null;
    private boolean isLean;
    /**
     * The default view type for every instance. It is also the value after unparceling, because
     * viewType is never written to the Parcel, so a value set with setViewType is lost across a
     * Parcel round trip.
     */
    private int viewType = 26;
    private List<String> categories;
    private RecipeDTO relatedRecipe;

    public GarrerixTVDTO() {}

    protected GarrerixTVDTO(Parcel in) {
        // Any exception while reading is logged with Timber and swallowed, and the object is still
        // returned. Fields read before the failure keep their values, and later ones stay at their
        // defaults (null, false, viewType 26).
        try {
            id = in.readString();
            title = in.readString();
            description = in.readString();
            segment = in.readString();
            asset = in.readParcelable(AssetDTO.class.getClassLoader());
            youtubeLink = in.readParcelable(VideoDTO.class.getClassLoader());
            vimeoLink = in.readParcelable(VideoDTO.class.getClassLoader());
            thumbnailUrl = in.readParcelable(Uri.class.getClassLoader());
            // The flag travels as an int, 1 for true and 0 for false, matching writeToParcel.
            isLean = in.readInt() != 0;
            categories = in.createStringArrayList();
            relatedRecipe = in.readParcelable(RecipeDTO.class.getClassLoader());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public AssetDTO getAsset() {
        return asset;
    }

    public void setAsset(AssetDTO asset) {
        this.asset = asset;
    }

    public VideoDTO getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(VideoDTO youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public VideoDTO getVimeoLink() {
        return vimeoLink;
    }

    public void setVimeoLink(VideoDTO vimeoLink) {
        this.vimeoLink = vimeoLink;
    }

    public Uri getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(Uri thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setLean(boolean lean) {
        isLean = lean;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public RecipeDTO getRelatedRecipe() {
        return relatedRecipe;
    }

    public void setRelatedRecipe(RecipeDTO relatedRecipe) {
        this.relatedRecipe = relatedRecipe;
    }

    /**
     * Checks, in order, the item's own thumbnail, then the youtubeLink thumbnail, then the asset
     * URI, skipping any that is null; vimeoLink is never consulted. For example, with no own
     * thumbnail, a youtubeLink lacking a thumbnail and an asset with a URI, the asset URI is
     * returned; with none of them, the result is null.
     */
    public Uri getDelegateImage() {
        if (thumbnailUrl != null)
            return thumbnailUrl;
        else if (youtubeLink != null && youtubeLink.getThumbnailUrl() != null)
            return youtubeLink.getThumbnailUrl();
        else if (asset != null && asset.getUri() != null)
            return asset.getUri();

        return null;
    }

    @Override
    public String toString() {
        // Leaves out categories and relatedRecipe.
        return "GarrerixTVDTO{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", segment='" + segment + '\'' +
                ", asset=" + asset +
                ", youtubeLink=" + youtubeLink +
                ", vimeoLink=" + vimeoLink +
                ", thumbnailUrl=" + thumbnailUrl +
                ", isLean=" + isLean +
                ", viewType=" + viewType +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GarrerixTVDTO that = (GarrerixTVDTO) o;
        // Two items with the same id are equal whatever their other fields hold, and two null ids
        // also compare equal.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id, to stay consistent with equals.
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(segment);
        dest.writeParcelable(asset, flags);
        dest.writeParcelable(youtubeLink, flags);
        dest.writeParcelable(vimeoLink, flags);
        dest.writeParcelable(thumbnailUrl, flags);
        dest.writeInt(isLean ? 1 : 0);
        dest.writeStringList(categories);
        dest.writeParcelable(relatedRecipe, flags);
    }

    public static final Creator<GarrerixTVDTO> CREATOR = new Creator<GarrerixTVDTO>() {
        @Override
        public GarrerixTVDTO createFromParcel(Parcel in) {
            return new GarrerixTVDTO(in);
        }

        @Override
        public GarrerixTVDTO[] newArray(int size) {
            return new GarrerixTVDTO[size];
        }
    };

    @Override
    public int getViewType() {
        return viewType;
    }
}
