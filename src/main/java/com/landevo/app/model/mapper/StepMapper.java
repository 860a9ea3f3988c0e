/*
 * Maps one recipe step fragment into StepDTO, combining its title and instruction with cook-cycle
 * settings, ingredients, video, assets and index through child mappers. RecipeMapper uses it for a
 * full recipe's steps and ServingSizesMapper for each variant's steps.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AssetFragment;
import com.garrerix.fragment.IngredientFragment;
import com.garrerix.fragment.NoteFragment;
import com.garrerix.fragment.StepFragment;
import com.garrerix.fragment.VideoFragment;
import com.landevo.app.model.dto.recipe.StepDTO;

public class StepMapper extends BaseMapper<StepDTO, StepFragment, Void> {

    private static final RecipeIngredientsMapper INGREDIENTS_MAPPER = create(RecipeIngredientsMapper.class);
    private static final RecipeCookCycleMapper COOK_CYCLE_MAPPER = create(RecipeCookCycleMapper.class);
    private static final VideoMapper VIDEO_MAPPER = create(VideoMapper.class);
    private static final AssetMapper ASSET_MAPPER = create(AssetMapper.class);
    private static final NoteMapper NOTE_MAPPER = create(NoteMapper.class);

    @Override
    public StepDTO toDto(StepFragment fragment) {
        if (fragment == null) {
            return null;
        }

        StepDTO dto = new StepDTO();
        // Cook-cycle info goes to its mapper as returned, without unwrapFragment.
        dto.setCookCycleInfo(COOK_CYCLE_MAPPER.toDto(fragment.getCookCycleInfo()));
        // Ingredients are unwrapped to IngredientFragment before RecipeIngredientsMapper maps them
        // as a list.
        dto.setIngredients(INGREDIENTS_MAPPER.toDtos(unwrapFragments(fragment.getIngredients(), IngredientFragment.class)));
        dto.setInstruction(fragment.getInstruction());
        dto.setTitle(fragment.getTitle());
        dto.setVideo(VIDEO_MAPPER.toDto(unwrapFragment(fragment.getYoutubeLink(), VideoFragment.class)));
        dto.setAssets(ASSET_MAPPER.toDtos(unwrapFragments(fragment.getAssets(), AssetFragment.class)));
        // StepFragment selects no note, so it maps from null.
        dto.setNote(NOTE_MAPPER.toDto(unwrapFragment(null, NoteFragment.class)));
        // The step index is taken from the fragment through unwrapInt rather than from the step's
        // position in the list.
        dto.setStepIndex(unwrapInt(fragment.getStepIndex()));

        return dto;
    }
}
