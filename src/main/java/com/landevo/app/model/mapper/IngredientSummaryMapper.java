/*
 * Maps an ingredient summary into an IngredientSummaryDTO. Each group is handed to
 * IngredientSummaryGroupMapper, and the hasMetric and hasImperial flags are copied as they are.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.IngredientSummaryFragment;
import com.landevo.app.model.dto.recipe.IngredientSummaryDTO;

public class IngredientSummaryMapper
        extends BaseMapper<IngredientSummaryDTO, IngredientSummaryFragment, Void> {
    private static final IngredientSummaryGroupMapper GROUP_MAPPER =
            create(IngredientSummaryGroupMapper.class);
    @Override
    public IngredientSummaryDTO toDto(IngredientSummaryFragment input) {
        if (input == null) return null;
        IngredientSummaryDTO result = new IngredientSummaryDTO();
        // Groups go straight to toDtos, with no unwrapping step, because the group mapper takes
        // the fragment's Group type directly.
        result.setGroups(GROUP_MAPPER.toDtos(input.groups()));
        result.setHasMetric(input.hasMetric());
        result.setHasImperial(input.hasImperial());
        return result;
    }
}
