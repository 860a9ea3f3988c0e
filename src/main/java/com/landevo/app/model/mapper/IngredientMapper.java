/*
 * Maps an ingredient fragment into an IngredientDTO that carries only the ingredient's name; null
 * input returns null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.IngredientFragment;
import com.landevo.app.model.dto.recipe.IngredientDTO;

public class IngredientMapper extends BaseMapper<IngredientDTO, IngredientFragment.Ingredient, Void> {
    @Override
    public IngredientDTO toDto(IngredientFragment.Ingredient input) {
        if (input == null) return null;
        IngredientDTO result = new IngredientDTO();
        result.setName(input.getName());
        return result;
    }
}
