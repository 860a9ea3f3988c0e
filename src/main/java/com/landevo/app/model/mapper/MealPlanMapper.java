/*
 * Builds a MealPlanDTO from either the full meal-plan fragment or the lighter list fragment, and
 * hands each nested part (meta section, assets, author, recipes, ratings and so on) to its own
 * mapper held in a static field. The Object-typed toDto only routes to one of the two typed
 * overloads. The full form fills steps, ratings, metadata and the ingredient summary, while the
 * list form fills the recipe count instead and marks the DTO lean.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AssetFragment;
import com.garrerix.fragment.IngredientSummaryFragment;
import com.garrerix.fragment.MealPlanFragment;
import com.garrerix.fragment.MealPlanListFragment;
import com.garrerix.fragment.MetaSectionFragment;
import com.garrerix.fragment.MetadataFragment;
import com.garrerix.fragment.RatingFragment;
import com.garrerix.fragment.RatingSummaryFragment;
import com.garrerix.fragment.RecipeAuthorFragment;
import com.garrerix.fragment.RecipeFragment;
import com.garrerix.fragment.RecipeListFragment;
import com.garrerix.fragment.StepFragment;
import com.landevo.app.model.dto.MealPlanDTO;

/**
 * Maps {@link MealPlanFragment} and {@link MealPlanListFragment} from GraphQL
 * types to {@link MealPlanDTO}.
 */
public class MealPlanMapper extends BaseMapper<MealPlanDTO, Object, Void> {

    /**
     * Child mappers are obtained once through the base class's create and reused by every call;
     * the list path uses only some of them.
     */
    private static final RecipeMetaSectionMapper META_SECTION_MAPPER = create(RecipeMetaSectionMapper.class);
    private static final AssetMapper ASSET_MAPPER = create(AssetMapper.class);
    private static final AuthorMapper AUTHOR_MAPPER = create(AuthorMapper.class);
    private static final StepMapper STEP_MAPPER = create(StepMapper.class);
    private static final RatingMapper RATING_MAPPER = create(RatingMapper.class);
    private static final RatingSummaryMapper RATING_SUMMARY_MAPPER = create(RatingSummaryMapper.class);
    private static final RecipeMapper RECIPE_MAPPER = create(RecipeMapper.class);
    private static final MetadataMapper METADATA_MAPPER = create(MetadataMapper.class);
    private static final IngredientSummaryMapper INGREDIENT_SUMMARY_MAPPER = create(IngredientSummaryMapper.class);

    @Override
    public MealPlanDTO toDto(final Object entity) {
        if (entity == null) {
            return null;
        }

        // Inside each branch the pattern variable has the fragment's static type, so the call
        // resolves to the matching typed overload below rather than back to this method.
        if (entity instanceof final MealPlanFragment mealPlanFragment) {
            return toDto(mealPlanFragment);
        } else if (entity instanceof final MealPlanListFragment mealPlanListFragment) {
            return toDto(mealPlanListFragment);
        } else {
            // Any other non-null class is rejected with the exception built by the base class.
            throw unsupportedMappingException(entity);
        }
    }

    public MealPlanDTO toDto(final MealPlanFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final MealPlanDTO dto = new MealPlanDTO();
        dto.setId(fragment.getId());
        // Nested fragments are first extracted for the target fragment class with unwrapFragment
        // or unwrapFragments, then handed to the child mapper; single parts use toDto and lists
        // use toDtos.
        dto.setMetaSection(META_SECTION_MAPPER.toDto(unwrapFragment(fragment.getRecipeMetaSection(), MetaSectionFragment.class)));
        dto.setAssets(ASSET_MAPPER.toDtos(unwrapFragments(fragment.getAssets(), AssetFragment.class)));
        dto.setAuthor(AUTHOR_MAPPER.toDto(unwrapFragment(fragment.getAuthor(), RecipeAuthorFragment.class)));
        dto.setSteps(STEP_MAPPER.toDtos(unwrapFragments(fragment.getSteps(), StepFragment.class)));
        dto.setRatingSummary(RATING_SUMMARY_MAPPER.toDto(unwrapFragment(fragment.getRatingSummary(), RatingSummaryFragment.class)));
        dto.setRatings(RATING_MAPPER.toDtos(unwrapFragments(fragment.getRatings(), RatingFragment.class)));
        // Recipes are unwrapped here as the full RecipeFragment, while the list path below uses
        // RecipeListFragment; both go to the same RecipeMapper.
        dto.setRecipes(RECIPE_MAPPER.toDtos(unwrapFragments(fragment.getMealPlanRecipes(), RecipeFragment.class)));
        dto.setSavedByUser(unwrapBoolean(fragment.getSavedByUser()));
        dto.setMetadata(METADATA_MAPPER.toDto(unwrapFragment(fragment.get_meta(), MetadataFragment.class)));
        // MealPlanFragment selects no ingredient summary, so it maps from null.
        dto.setIngredientSummary(INGREDIENT_SUMMARY_MAPPER.toDto(unwrapFragment(null, IngredientSummaryFragment.class)));
        dto.setSaveCount(unwrapInt(fragment.getSaveCount()));
        return dto;
    }

    public MealPlanDTO toDto(final MealPlanListFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final MealPlanDTO dto = new MealPlanDTO();
        dto.setId(fragment.getId());
        dto.setMetaSection(META_SECTION_MAPPER.toDto(unwrapFragment(fragment.getRecipeMetaSection(), MetaSectionFragment.class)));
        dto.setAssets(ASSET_MAPPER.toDtos(unwrapFragments(fragment.getAssets(), AssetFragment.class)));
        dto.setAuthor(AUTHOR_MAPPER.toDto(unwrapFragment(fragment.getAuthor(), RecipeAuthorFragment.class)));
        // This is the only unwrap call in the file that names an ErrorStrategy (NULL); every other
        // one uses the overload without it.
        dto.setRecipes(RECIPE_MAPPER.toDtos(unwrapFragments(fragment.getMealPlanRecipes(), RecipeListFragment.class, ErrorStrategy.NULL)));
        dto.setRatingSummary(RATING_SUMMARY_MAPPER.toDto(unwrapFragment(fragment.getRatingSummary(), RatingSummaryFragment.class)));
        dto.setSavedByUser(unwrapBoolean(fragment.getSavedByUser()));
        dto.setSaveCount(unwrapInt(fragment.getSaveCount()));
        dto.setRecipeCount(unwrapInt(fragment.getRecipeCount()));
        // Marks the DTO as built from the list fragment, so steps, ratings, metadata and
        // ingredient summary stay unset even though the full path fills them.
        dto.setLean(true);
        return dto;
    }
}
