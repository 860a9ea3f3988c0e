/*
 * Maps a video fragment to a VideoDTO, sending the three URL fields through unwrapUri and duration
 * through unwrapInt, while name and upload date are copied unchanged; null input gives null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.VideoFragment;
import com.landevo.app.model.dto.recipe.VideoDTO;

public class VideoMapper extends BaseMapper<VideoDTO, VideoFragment, Void> {

    @Override
    public VideoDTO toDto(VideoFragment input) {
        if (input == null) return null;

        VideoDTO output = new VideoDTO();
        output.setContentUrl(unwrapUri(input.getContentUrl()));
        output.setDuration(unwrapInt(input.getDuration()));
        output.setEmbedUrl(unwrapUri(input.getEmbedUrl()));
        output.setName(input.getName());
        output.setThumbnailUrl(unwrapUri(input.getThumbnailUrl()));
        output.setUploadDate(input.getUploadDate());
        return output;
    }

}
