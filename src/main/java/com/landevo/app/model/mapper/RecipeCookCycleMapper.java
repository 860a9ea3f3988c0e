/*
 * Maps a recipe step's cook-cycle info to a RecipeCookCycleDTO. The super-smoke flag is unwrapped
 * with unwrapBoolean, and the grill temperature, cooking length and probe target with unwrapInt;
 * the cooking method copies as is.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.StepFragment;
import com.landevo.app.model.dto.recipe.RecipeCookCycleDTO;

public class RecipeCookCycleMapper extends BaseMapper<RecipeCookCycleDTO, StepFragment.CookCycleInfo, Void> {

    @Override
    public RecipeCookCycleDTO toDto(StepFragment.CookCycleInfo fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new RecipeCookCycleDTO();

        dto.setSuperSmoke(unwrapBoolean(fragment.getSuperSmoke()));
        dto.setGrillTemp(unwrapInt(fragment.getGrillTemp()));
        dto.setCookingLength(unwrapInt(fragment.getCookingLength()));
        dto.setCookingMethod(fragment.getCookingMethod());
        dto.setProbeTarget(unwrapInt(fragment.getProbeTarget()));

        return dto;
    }
}
