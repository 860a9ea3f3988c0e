/*
 * Holds a video's content, embed and thumbnail URIs along with its name, upload-date text and
 * length. It moves them through Android Parcels in a fixed field order shared by the Parcel
 * constructor and writeToParcel. getDurationString turns the stored length into a clock-style
 * label.
 */
package com.landevo.app.model.dto.recipe;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class VideoDTO implements Parcelable {

    private Uri contentUrl;
    private String name;
    /**
     * Treated as whole seconds by getDurationString.
     */
    private int duration;
    private String uploadDate;
    private Uri embedUrl;
    private Uri thumbnailUrl;

    public Uri getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public Uri getEmbedUrl() {
        return embedUrl;
    }

    public void setEmbedUrl(Uri embedUrl) {
        this.embedUrl = embedUrl;
    }

    public Uri getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(Uri thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public VideoDTO() {}

    protected VideoDTO(Parcel in) {
        contentUrl = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        duration = in.readInt();
        uploadDate = in.readString();
        embedUrl = in.readParcelable(Uri.class.getClassLoader());
        thumbnailUrl = in.readParcelable(Uri.class.getClassLoader());
    }

    /**
     * Splits the seconds into hours, minutes and seconds with integer division and remainders. For
     * example, 3725 gives 1 hour, 2 minutes and 5 seconds and prints "1:02:05", while 125 gives
     * "02:05". The hour field appears only when hours is above zero and is not zero-padded;
     * minutes and seconds always have two digits.
     */
    public String getDurationString() {
        int sec = duration;

        int hours = sec / 3600;
        int minutes = (sec % 3600) / 60;
        int seconds = sec % 60;

        if (hours > 0) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device's default locale is.
            return String.format(Locale.ENGLISH,"%d:%02d:%02d", hours, minutes, seconds);
        }

        return String.format(Locale.ENGLISH,"%02d:%02d", minutes, seconds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uri is itself Parcelable, so each URI field is written and read as a nested parcelable,
        // and a null URI round-trips as null.
        dest.writeParcelable(contentUrl, flags);
        dest.writeString(name);
        dest.writeInt(duration);
        dest.writeString(uploadDate);
        dest.writeParcelable(embedUrl, flags);
        dest.writeParcelable(thumbnailUrl, flags);
    }

    public static final Creator<VideoDTO> CREATOR = new Creator<VideoDTO>() {
        @Override
        public VideoDTO createFromParcel(Parcel in) {
            return new VideoDTO(in);
        }

        @Override
        public VideoDTO[] newArray(int size) {
            return new VideoDTO[size];
        }
    };
}
