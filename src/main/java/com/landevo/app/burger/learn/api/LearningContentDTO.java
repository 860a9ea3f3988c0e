/*
 * Carries one learning article for the UI: its identity, header media, article modules and
 * category type. It can be passed between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * change together. The header helpers look only at the first header asset: isVideo and getVideo
 * expose its video, and getAsset picks an image to show.
 */
package com.landevo.app.burger.learn.api;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.ParcelableRecyclerViewModel;
import com.landevo.app.model.dto.ArticleModuleDTO;
import com.landevo.app.model.dto.AssetDTO;
import com.landevo.app.model.dto.HeaderAssetDTO;
import com.landevo.app.model.dto.recipe.VideoDTO;

import java.util.List;

import org.joda.time.DateTime;

public class LearningContentDTO implements ParcelableRecyclerViewModel {

    private String id;
    private String title;
    private DateTime publicationDate;
    private String articleType;
    private List<HeaderAssetDTO> headerAssets;
    private boolean featuredContent;
    private List<ArticleModuleDTO> articleModules;
    private LearningContentTypeDTO type;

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

    public DateTime getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(DateTime publicationDate) {
        this.publicationDate = publicationDate;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public List<HeaderAssetDTO> getHeaderAssets() {
        return headerAssets;
    }

    public void setHeaderAssets(List<HeaderAssetDTO> headerAssets) {
        this.headerAssets = headerAssets;
    }

    public boolean isFeaturedContent() {
        return featuredContent;
    }

    public void setFeaturedContent(boolean featuredContent) {
        this.featuredContent = featuredContent;
    }

    public List<ArticleModuleDTO> getArticleModules() {
        return articleModules;
    }

    public void setArticleModules(List<ArticleModuleDTO> articleModules) {
        this.articleModules = articleModules;
    }

    public LearningContentTypeDTO getType() {
        return type;
    }

    public void setType(LearningContentTypeDTO type) {
        this.type = type;
    }

    public LearningContentDTO() {}

    /**
     * Reads in the same order writeToParcel writes; adding, removing or reordering a field on one
     * side only would shift every later value. featuredContent travels as a byte, where any
     * nonzero value means true.
     */
    protected LearningContentDTO(Parcel in) {
        id = in.readString();
        title = in.readString();
        publicationDate = (DateTime) in.readSerializable();
        articleType = in.readString();
        headerAssets = in.createTypedArrayList(HeaderAssetDTO.CREATOR);
        featuredContent = in.readByte() != 0;
        articleModules = in.createTypedArrayList(ArticleModuleDTO.CREATOR);
        // type travels in its own Parcelable form and comes back null if null was written.
        type = in.readParcelable(LearningContentTypeDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<LearningContentDTO> CREATOR = new Parcelable.Creator<LearningContentDTO>() {
        @Override
        public LearningContentDTO createFromParcel(Parcel in) {
            return new LearningContentDTO(in);
        }

        @Override
        public LearningContentDTO[] newArray(int size) {
            return new LearningContentDTO[size];
        }
    };

    /**
     * Relies on isVideo for the null and empty checks, so it returns null instead of throwing when
     * there are no header assets.
     */
    public VideoDTO getVideo() {
        return isVideo() ? headerAssets.get(0).getVideo(): null;
    }

    public boolean isVideo() {
        return headerAssets != null && !headerAssets.isEmpty() && headerAssets.get(0).getVideo() != null;
    }

    @Override
    public int getViewType() {
        // Constant for every instance, whatever the content.
        return 24;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeSerializable(publicationDate);
        dest.writeString(articleType);
        dest.writeTypedList(headerAssets);
        dest.writeByte((byte) (featuredContent ? 1 : 0));
        dest.writeTypedList(articleModules);
        dest.writeParcelable(type, flags);
    }

    /**
     * Uses the first header asset's image if it has one, and otherwise a new AssetDTO built from
     * the string form of the video's thumbnail URL. It returns null when there are no header
     * assets, or when the first one has neither an image nor a video thumbnail. For example, a
     * first asset that has only a video with a thumbnail set yields an AssetDTO for that URL.
     */
    public AssetDTO getAsset() {
        AssetDTO asset = null;
        if (headerAssets != null && !headerAssets.isEmpty()) {
            HeaderAssetDTO headerAsset = headerAssets.get(0);
            if (headerAsset.getImage() != null) {
                asset = headerAsset.getImage();
            } else if (headerAsset.getVideo() != null) {
                Uri thumbnail = headerAsset.getVideo().getThumbnailUrl();
                if (thumbnail != null) {
                    asset = new AssetDTO(thumbnail.toString());
                }
            }
        }

        return asset;
    }
}
