/*
 * Maps a saved-content fragment, which records a user, an item and when it was saved, into
 * SavedContentDTO. The saved item is offered to both the recipe mapper and the meal-plan mapper,
 * and the date is converted by the base mapper's toDateTime.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.MealPlanListFragment;
import com.garrerix.fragment.RecipeListFragment;
import com.garrerix.fragment.SavedContentFragment;
import com.landevo.app.model.dto.SavedContentDTO;

public class SavedContentMapper extends BaseMapper<SavedContentDTO, SavedContentFragment, Void> {

    private static final RecipeMapper RECIPE_MAPPER = create(RecipeMapper.class);
    private static final MealPlanMapper MEAL_PLAN_MAPPER = create(MealPlanMapper.class);

    @Override
    public SavedContentDTO toDto(SavedContentFragment fragment) {
        if (fragment == null) {
            return null;
        }

        SavedContentDTO dto = new SavedContentDTO();
        dto.setContentId(fragment.getContentId());
        dto.setSavedAtDate(toDateTime(fragment.getSavedAtDate()));
        dto.setUserId(fragment.getUserId());
        // The same content object is unwrapped twice, once as a recipe list fragment and once as a
        // meal plan list fragment, and each result goes to its mapper. RecipeMapper's list
        // overload returns null when handed null.
        dto.setRecipe(RECIPE_MAPPER.toDto(unwrapFragment(fragment.getContent(), RecipeListFragment.class)));
        dto.setMealPlan(MEAL_PLAN_MAPPER.toDto(unwrapFragment(fragment.getContent(), MealPlanListFragment.class)));

        return dto;
    }

}
