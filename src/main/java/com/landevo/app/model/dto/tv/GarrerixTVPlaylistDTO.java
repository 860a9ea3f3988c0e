/*
 * Moves a titled playlist and its list of videos between Android components as a Parcelable.
 * writeToParcel writes id, title, videos and the lean flag in that order. The Parcel constructor,
 * reached through CREATOR, reads them back in the same order, so the two must change together.
 */
package com.landevo.app.model.dto.tv;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A Garrerix TV playlist: its videos, and whether it was read as a lean list item. */
public class GarrerixTVPlaylistDTO implements Parcelable {

    private String id;
    private String title;
    private List<GarrerixTVDTO> videos;
    private boolean isLean;

    public GarrerixTVPlaylistDTO() {}

    protected GarrerixTVPlaylistDTO(Parcel in) {
        id = in.readString();
        title = in.readString();
        // Rebuilds the videos with GarrerixTVDTO's CREATOR, matching writeTypedList; a null list
        // that was written comes back null rather than empty.
        videos = in.createTypedArrayList(GarrerixTVDTO.CREATOR);
        isLean = in.readByte() != 0;
    }

    public static final Creator<GarrerixTVPlaylistDTO> CREATOR = new Creator<GarrerixTVPlaylistDTO>() {
        @Override
        public GarrerixTVPlaylistDTO createFromParcel(Parcel in) {
            return new GarrerixTVPlaylistDTO(in);
        }

        @Override
        public GarrerixTVPlaylistDTO[] newArray(int size) {
            return new GarrerixTVPlaylistDTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeTypedList(videos);
        // The flag is stored as one byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte as true.
        dest.writeByte((byte) (isLean ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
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

    public List<GarrerixTVDTO> getVideos() {
        return videos;
    }

    public void setVideos(List<GarrerixTVDTO> videos) {
        this.videos = videos;
    }

    public boolean isLean() {
        return isLean;
    }

    public void setLean(boolean lean) {
        isLean = lean;
    }
}
