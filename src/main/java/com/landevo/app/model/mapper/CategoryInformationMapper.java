/*
 * Copies the cooking method, food type, meal type and related category of a recipe's
 * category-information fragment into a new CategoryInformationDTO, with no conversion of any
 * field.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.MetaSectionFragment;
import com.landevo.app.model.dto.recipe.CategoryInformationDTO;

public class CategoryInformationMapper
        extends BaseMapper<CategoryInformationDTO, MetaSectionFragment.CategoryInformation, Void> {
    @Override
    public CategoryInformationDTO toDto(MetaSectionFragment.CategoryInformation input) {
        // A null fragment gives a null DTO rather than an empty one, so callers have to handle
        // null.
        if (input == null) return null;
        CategoryInformationDTO result = new CategoryInformationDTO();
        result.setCookingMethod(input.getCookingMethod());
        result.setFoodType(input.getFoodType());
        result.setMealType(input.getMealType());
        result.setRelatedCategory(input.getRelatedCategory());
        return result;
    }
}
