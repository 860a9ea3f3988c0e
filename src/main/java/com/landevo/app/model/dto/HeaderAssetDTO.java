/*
 * Pairs an optional image asset with an optional video for a header. It parcels the image first
 * and then the video as nested Parcelables, and the protected Parcel constructor reads them back
 * in that order.
 */
package com.landevo.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.landevo.app.model.dto.recipe.VideoDTO;

/**
 * Provides a holder for the media assets (image and video) of a header.
 *
 */
public class HeaderAssetDTO implements Parcelable {

    private AssetDTO image;

    private VideoDTO video;


    public AssetDTO getImage() {
        return image;
    }

    public void setImage(AssetDTO image) {
        this.image = image;
    }

    public VideoDTO getVideo() {
        return video;
    }

    public void setVideo(VideoDTO video) {
        this.video = video;
    }

    public HeaderAssetDTO() {
    }

    protected HeaderAssetDTO(Parcel in) {
        // Each field uses its own class's loader; a null written by writeParcelable comes back as
        // null.
        image = in.readParcelable(AssetDTO.class.getClassLoader());
        video = in.readParcelable(VideoDTO.class.getClassLoader());
    }

    public static final Creator<HeaderAssetDTO> CREATOR = new Creator<>() {
        @Override
        public HeaderAssetDTO createFromParcel(Parcel in) {
            return new HeaderAssetDTO(in);
        }

        @Override
        public HeaderAssetDTO[] newArray(int size) {
            return new HeaderAssetDTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(image, flags);
        dest.writeParcelable(video, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
