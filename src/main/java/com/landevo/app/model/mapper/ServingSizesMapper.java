/*
 * Maps one serving-size variant of a recipe, a people count with its own steps, into
 * ServingSizesDTO. RecipeMapper passes the full recipe's serving sizes here through toDtos. Steps
 * go through the same StepMapper used for the recipe's main steps.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.IngredientSummaryFragment;
import com.garrerix.fragment.ServingSizesFragment;
import com.garrerix.fragment.StepFragment;
import com.landevo.app.model.dto.recipe.ServingSizesDTO;

public class ServingSizesMapper extends BaseMapper<ServingSizesDTO, ServingSizesFragment, Void> {

    private static final StepMapper STEP_MAPPER = create(StepMapper.class);
    private static final IngredientSummaryMapper INGREDIENT_SUMMARY_MAPPER = create(IngredientSummaryMapper.class);

    @Override
    public ServingSizesDTO toDto(ServingSizesFragment fragment) {
        if (fragment == null) {
            return null;
        }

        ServingSizesDTO dto = new ServingSizesDTO();
        dto.setPeople(unwrapInt(fragment.getPeople()));
        // Each variant's steps are mapped on their own, apart from the recipe-level steps, so the
        // two lists can differ.
        dto.setSteps(STEP_MAPPER.toDtos(unwrapFragments(fragment.getSteps(), StepFragment.class)));
        // ServingSizesFragment selects no ingredient summary, so it maps from null.
        dto.setIngredientSummary(INGREDIENT_SUMMARY_MAPPER.toDto(unwrapFragment(null, IngredientSummaryFragment.class)));

        return dto;
    }
}
