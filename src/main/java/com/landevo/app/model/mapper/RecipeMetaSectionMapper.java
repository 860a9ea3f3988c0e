/*
 * Copies a recipe's meta section fragment field by field into a RecipeMetaSectionDTO. Text and
 * list fields pass through directly, flags and counts go through the base mapper's unwrap helpers,
 * and category information goes to its own mapper. A null fragment gives null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.MetaSectionFragment;
import com.landevo.app.model.dto.recipe.RecipeMetaSectionDTO;

public class RecipeMetaSectionMapper extends BaseMapper<RecipeMetaSectionDTO, MetaSectionFragment, Void> {

    private static final CategoryInformationMapper CATEGORY_INFORMATION_MAPPER = create(CategoryInformationMapper.class);

    @Override
    public RecipeMetaSectionDTO toDto(MetaSectionFragment fragment) {
        if (fragment == null) {
            return null;
        }
        RecipeMetaSectionDTO dto = new RecipeMetaSectionDTO();
        dto.setTitle(fragment.getTitle());
        // The featured flag and the numeric fields below (times, serving-size bounds, saves) pass
        // through unwrapBoolean and unwrapInt rather than being set directly.
        dto.setFeatured(unwrapBoolean(fragment.isFeatured()));
        dto.setKeywords(fragment.getKeywords());
        dto.setRelatedCategories(fragment.getRelatedCategories());
        dto.setDescription(fragment.getDescription());
        dto.setCookTime(unwrapInt(fragment.getCookTime()));
        dto.setPrepTime(unwrapInt(fragment.getPrepTime()));
        dto.setComplexity(fragment.getComplexity());
        dto.setHardwood(fragment.getHardwood());
        // Category information is handed to its mapper as returned, without unwrapFragment, unlike
        // the nested sections in RecipeMapper.
        dto.setCategoryInformation(CATEGORY_INFORMATION_MAPPER.toDto(fragment.getCategoryInformation()));
        dto.setServingSizeMin(unwrapInt(fragment.getServingSizeMin()));
        dto.setServingSizeMax(unwrapInt(fragment.getServingSizeMax()));
        // The source getter is getSaves, but it fills the DTO's savesCount field.
        dto.setSavesCount(unwrapInt(fragment.getSaves()));

        return dto;
    }
}
