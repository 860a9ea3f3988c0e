/*
 * Builds an administrative content DTO from its title and its article modules, unwrapping each
 * module to an ArticleModuleFragment and mapping it with the shared article module mapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AdministrativeContentFragment;
import com.garrerix.fragment.ArticleModuleFragment;
import com.landevo.app.model.dto.AdministrativeContentDTO;

public class AdministrativeContentMapper extends BaseMapper<AdministrativeContentDTO, AdministrativeContentFragment, Void> {

    private final static ArticleModuleMapper ARTICLE_MODULE_MAPPER = BaseMapper.create(ArticleModuleMapper.class);

    @Override
    public AdministrativeContentDTO toDto(AdministrativeContentFragment obj) {
        if(obj == null) {
            return null;
        }
        AdministrativeContentDTO dto = new AdministrativeContentDTO();
        // A null module list yields a null DTO list, not an empty one, because unwrapFragments and
        // toDtos both pass null through.
        dto.setArticleModules(
                ARTICLE_MODULE_MAPPER.toDtos(
                        BaseMapper.unwrapFragments(obj.getArticleModules(), ArticleModuleFragment.class)
                )
        );
        dto.setTitle(obj.getTitle());
        return dto;
    }
}
