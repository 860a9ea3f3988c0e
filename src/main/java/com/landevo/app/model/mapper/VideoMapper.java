package com.landevo.app.model.mapper;

import com.garrerix.fragment.VideoFragment;
import com.landevo.app.model.dto.recipe.VideoDTO;

public class VideoMapper extends BaseMapper<VideoDTO, VideoFragment, Void> {

    @Override
    public VideoDTO toDto(VideoFragment input) {
        if (input == null) return null;

        VideoDTO output = new VideoDTO();
        // URL fields go through unwrapUri and duration through unwrapInt, while name and upload
        // date are copied as given.
        output.setContentUrl(unwrapUri(input.contentUrl()));
        output.setDuration(unwrapInt(input.duration()));
        output.setEmbedUrl(unwrapUri(input.embedUrl()));
        output.setName(input.name());
        output.setThumbnailUrl(unwrapUri(input.thumbnailUrl()));
        output.setUploadDate(input.uploadDate());
        return output;
    }

}
