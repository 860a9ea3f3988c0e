/*
 * Maps one ingredient group into an IngredientSummaryGroupDTO with its key and name. The
 * ingredients list is built by unwrapping each entry to an IngredientFragment and mapping it
 * through the shared recipe-ingredients mapper. IngredientSummaryMapper calls this mapper for
 * every group.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.IngredientFragment;
import com.garrerix.fragment.IngredientSummaryFragment;
import com.landevo.app.model.dto.recipe.IngredientSummaryGroupDTO;

public class IngredientSummaryGroupMapper
        extends BaseMapper<IngredientSummaryGroupDTO, IngredientSummaryFragment.Group, Void> {
    /**
     * Created once and shared by all instances of this mapper.
     */
    private static final RecipeIngredientsMapper INGREDIENTS_MAPPER =
            create(RecipeIngredientsMapper.class);
    @Override
    public IngredientSummaryGroupDTO toDto(IngredientSummaryFragment.Group input) {
        if (input == null) return null;
        IngredientSummaryGroupDTO result = new IngredientSummaryGroupDTO();
        result.setGroupKey(input.groupKey());
        result.setGroupName(input.groupName());
        result.setIngredients(INGREDIENTS_MAPPER.toDtos(
                unwrapFragments(input.ingredients(), IngredientFragment.class)));
        return result;
    }
}
