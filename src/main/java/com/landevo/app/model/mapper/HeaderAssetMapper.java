/*
 * Builds a HeaderAssetDTO holding both an image and a video. The image is unwrapped to a
 * LearningAssetFragment and mapped by the asset mapper. The YouTube link is unwrapped to a
 * VideoFragment and mapped by the video mapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.LearningAssetFragment;
import com.garrerix.fragment.LearningContentFragment;
import com.garrerix.fragment.VideoFragment;
import com.landevo.app.model.dto.HeaderAssetDTO;

public class HeaderAssetMapper
        extends BaseMapper<HeaderAssetDTO, LearningContentFragment.HeaderAsset, Void> {
    /**
     * Both sub-mappers are created once and shared by every instance.
     */
    private static final AssetMapper ASSET_MAPPER = create(AssetMapper.class);
    private static final VideoMapper VIDEO_MAPPER = create(VideoMapper.class);

    @Override
    public HeaderAssetDTO toDto(LearningContentFragment.HeaderAsset input) {
        if (input == null) return null;
        HeaderAssetDTO result = new HeaderAssetDTO();
        result.setImage(ASSET_MAPPER.toDto(unwrapFragment(input.getImage(), LearningAssetFragment.class)));
        result.setVideo(VIDEO_MAPPER.toDto(unwrapFragment(input.getYoutubeLink(), VideoFragment.class)));
        return result;
    }
}
