package com.landevo.app.model.mapper;

import com.garrerix.fragment.MetaSectionFragment;
import com.landevo.app.model.dto.recipe.RecipeMetaSectionDTO;

/**
 * Copies the recipe's title, timing, serving range and category data into a RecipeMetaSectionDTO.
 * A null section maps to null.
 */
public class RecipeMetaSectionMapper extends BaseMapper<RecipeMetaSectionDTO, MetaSectionFragment, Void> {

    private static final CategoryInformationMapper CATEGORY_INFORMATION_MAPPER = create(CategoryInformationMapper.class);

    @Override
    public RecipeMetaSectionDTO toDto(MetaSectionFragment fragment) {
        if (fragment == null) {
            return null;
        }
        RecipeMetaSectionDTO dto = new RecipeMetaSectionDTO();
        dto.setTitle(fragment.title());
        dto.setFeatured(unwrapBoolean(fragment.isFeatured()));
        dto.setKeywords(fragment.keywords());
        dto.setRelatedCategories(fragment.relatedCategories());
        dto.setDescription(fragment.description());
        dto.setCookTime(unwrapInt(fragment.cookTime()));
        dto.setPrepTime(unwrapInt(fragment.prepTime()));
        dto.setComplexity(fragment.complexity());
        dto.setHardwood(fragment.hardwood());
        // Category information is passed as is, with no unwrapFragment step.
        dto.setCategoryInformation(CATEGORY_INFORMATION_MAPPER.toDto(fragment.categoryInformation()));
        dto.setServingSizeMin(unwrapInt(fragment.servingSizeMin()));
        dto.setServingSizeMax(unwrapInt(fragment.servingSizeMax()));
        // The fragment's saves field is stored as savesCount.
        dto.setSavesCount(unwrapInt(fragment.saves()));

        return dto;
    }
}
