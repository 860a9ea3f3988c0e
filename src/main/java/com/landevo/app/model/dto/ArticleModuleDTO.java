/*
 * Represents one block of an article, which may hold markdown text, an image, a header, a pull
 * quote and a video; any of these may be null. It parcels strings and two nested Parcelables
 * interleaved, and the parcel constructor mirrors that exact order. As a list item, it reports the
 * same view type for every module, whatever fields are set.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.adapter.RecyclerViewModel;
import com.landevo.app.model.dto.recipe.VideoDTO;

public class ArticleModuleDTO implements Parcelable, RecyclerViewModel {
    private String markdownText;
    private AssetDTO image;
    private String headerText;
    private String pullQuote;
    private VideoDTO youtubeVideo;

    @Override
    public String toString() {
        return "ArticleModuleDTO{" +
                "markdownText='" + markdownText + '\'' +
                ", image=" + image +
                ", headerText='" + headerText + '\'' +
                ", pullQuote='" + pullQuote + '\'' +
                ", youtubeVideo=" + youtubeVideo +
                '}';
    }

    public String getMarkdownText() {
        return markdownText;
    }

    public void setMarkdownText(String markdownText) {
        this.markdownText = markdownText;
    }

    public AssetDTO getImage() {
        return image;
    }

    public void setImage(AssetDTO image) {
        this.image = image;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setPullQuote(String pullQuote) {
        this.pullQuote = pullQuote;
    }

    public VideoDTO getYoutubeVideo() {
        return youtubeVideo;
    }

    public void setYoutubeVideo(VideoDTO youtubeVideo) {
        this.youtubeVideo = youtubeVideo;
    }

    public ArticleModuleDTO() {
    }

    protected ArticleModuleDTO(Parcel in) {
        markdownText = in.readString();
        // Each nested object is read with its own class loader so the Parcel can find its CREATOR.
        // A null written by writeParcelable comes back as null.
        image = in.readParcelable(AssetDTO.class.getClassLoader());
        headerText = in.readString();
        pullQuote = in.readString();
        youtubeVideo = in.readParcelable(VideoDTO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(markdownText);
        dest.writeParcelable(image, flags);
        dest.writeString(headerText);
        dest.writeString(pullQuote);
        dest.writeParcelable(youtubeVideo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArticleModuleDTO> CREATOR = new Creator<ArticleModuleDTO>() {
        @Override
        public ArticleModuleDTO createFromParcel(Parcel in) {
            return new ArticleModuleDTO(in);
        }

        @Override
        public ArticleModuleDTO[] newArray(int size) {
            return new ArticleModuleDTO[size];
        }
    };

    @Override
    public int getViewType() {
        return 23;
    }
}
