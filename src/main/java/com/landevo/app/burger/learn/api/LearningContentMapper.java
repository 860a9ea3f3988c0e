/*
 * Converts a GraphQL LearningContentFragment into a LearningContentDTO and hands the type, header
 * assets and article modules to their own mappers. Those three helper mappers are created once,
 * when the class loads, and every call shares them.
 */
package com.landevo.app.burger.learn.api;

import com.garrerix.fragment.ArticleModuleFragment;
import com.garrerix.fragment.LearningContentFragment;
import com.landevo.app.model.mapper.ArticleModuleMapper;
import com.landevo.app.model.mapper.BaseMapper;
import com.landevo.app.model.mapper.HeaderAssetMapper;

public class LearningContentMapper extends BaseMapper<LearningContentDTO, LearningContentFragment, Void> {

    private static final LearningContentTypeMapper CONTENT_TYPE_MAPPER = create(LearningContentTypeMapper.class);
    private static final HeaderAssetMapper HEADER_ASSET_MAPPER = create(HeaderAssetMapper.class);
    private static final ArticleModuleMapper ARTICLE_MODULE_MAPPER = create(ArticleModuleMapper.class);

    @Override
    public LearningContentDTO toDto(LearningContentFragment fragment) {
        // A null fragment maps to null, which the repository then turns into Optional.empty()
        // through Optional.ofNullable.
        if (fragment == null) {
            return null;
        }
        LearningContentDTO dto = new LearningContentDTO();
        dto.setId(fragment.getId());
        dto.setArticleType(fragment.getArticleType());
        dto.setTitle(fragment.getTitle());
        dto.setType(CONTENT_TYPE_MAPPER.toDto(fragment.getType()));
        dto.setHeaderAssets(HEADER_ASSET_MAPPER.toDtos(fragment.getHeaderAsset()));
        dto.setArticleModules(ARTICLE_MODULE_MAPPER.toDtos(unwrapFragments(fragment.getArticleModules(), ArticleModuleFragment.class)));

        return dto;
    }
}
