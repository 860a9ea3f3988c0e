package com.landevo.app.model.dto.tv;

import java.util.List;

/** A Garrerix TV playlist: its videos, and whether it was read as a lean list item. */
public class GarrerixTVPlaylistDTO {

    private String id;
    private String title;
    private List<GarrerixTVDTO> videos;
    private boolean isLean;

    public GarrerixTVPlaylistDTO() {}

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
