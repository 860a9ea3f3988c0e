/*
 * Builds an article module DTO from a GraphQL article module. The YouTube video and the image are
 * each unwrapped to their fragment type and mapped by the video and asset mappers. The header,
 * markdown and pull-quote text are copied as they are.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.ArticleModuleFragment;
import com.garrerix.fragment.LearningAssetFragment;
import com.garrerix.fragment.VideoFragment;
import com.landevo.app.model.dto.ArticleModuleDTO;

public class ArticleModuleMapper extends BaseMapper<ArticleModuleDTO, ArticleModuleFragment, Void> {

    private final static AssetMapper ASSET_MAPPER = BaseMapper.create(AssetMapper.class);
    private final static VideoMapper VIDEO_MAPPER = BaseMapper.create(VideoMapper.class);

    @Override
    public ArticleModuleDTO toDto(ArticleModuleFragment obj) {
        if(obj == null) {
            return null;
        }
        ArticleModuleDTO dto = new ArticleModuleDTO();
        dto.setYoutubeVideo(
                VIDEO_MAPPER.toDto(
                        BaseMapper.unwrapFragment(obj.getYoutubeVideo(), VideoFragment.class)
                )
        );
        // Since the argument's static type is LearningAssetFragment, this call resolves directly
        // to AssetMapper's learning-asset overload rather than its Object entry point.
        dto.setImage(
                ASSET_MAPPER.toDto(
                        BaseMapper.unwrapFragment(obj.getImage(), LearningAssetFragment.class)
                )
        );
        dto.setHeaderText(obj.getHeaderText());
        dto.setMarkdownText(obj.getMarkdownText());
        dto.setPullQuote(obj.getPullQuote());
        return dto;
    }
}
