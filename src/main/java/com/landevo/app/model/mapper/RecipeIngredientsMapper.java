/*
 * Converts an ingredient fragment into a RecipeIngredientsDTO holding imperial and metric
 * measures, the unit of measure and the nested ingredient. The one static MeasureMapper serves
 * both measure systems.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.IngredientFragment;
import com.garrerix.fragment.MeasureFragment;
import com.landevo.app.model.dto.recipe.RecipeIngredientsDTO;

public class RecipeIngredientsMapper extends BaseMapper<RecipeIngredientsDTO, IngredientFragment, Void> {

    private static final MeasureMapper MEASURE_MAPPER = BaseMapper.create(MeasureMapper.class);
    private static final IngredientMapper INGREDIENT_MAPPER = BaseMapper.create(IngredientMapper.class);

    @Override
    public RecipeIngredientsDTO toDto(IngredientFragment fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new RecipeIngredientsDTO();

        // Each measure is unwrapped to MeasureFragment before mapping, while the ingredient below
        // is passed to IngredientMapper directly.
        dto.setImperial(MEASURE_MAPPER.toDto(unwrapFragment(fragment.getImperial(), MeasureFragment.class)));
        dto.setMetric(MEASURE_MAPPER.toDto(unwrapFragment(fragment.getMetric(), MeasureFragment.class)));
        dto.setUnitOfMeasure(fragment.getUnitOfMeasure());
        dto.setIngredient(INGREDIENT_MAPPER.toDto(fragment.getIngredient()));

        return dto;
    }
}
