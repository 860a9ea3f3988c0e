/*
 * Converts recipe fragments into RecipeDTO objects, accepting either the full recipe fragment or
 * the lighter list fragment. The Object overload checks the runtime type and hands off to one of
 * two typed overloads. Each typed overload builds a fresh DTO and passes the nested sections (meta
 * section, assets, author, video, metadata, ratings) to static child mappers. The list path fills
 * fewer fields and marks the result lean. The full path also fills steps, serving sizes, migration
 * section and user flags, and marks the result not lean.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AssetFragment;
import com.garrerix.fragment.IngredientSummaryFragment;
import com.garrerix.fragment.MetaSectionFragment;
import com.garrerix.fragment.MetadataFragment;
import com.garrerix.fragment.NoteFragment;
import com.garrerix.fragment.RatingSummaryFragment;
import com.garrerix.fragment.RatingsAndReviewsFragment;
import com.garrerix.fragment.RecipeAuthorFragment;
import com.garrerix.fragment.RecipeFragment;
import com.garrerix.fragment.RecipeListFragment;
import com.garrerix.fragment.ServingSizesFragment;
import com.garrerix.fragment.StepFragment;
import com.garrerix.fragment.VideoFragment;
import com.landevo.app.model.dto.RatingsAndReviewsDTO;
import com.landevo.app.model.dto.recipe.RatingSummaryDTO;
import com.landevo.app.model.dto.recipe.RecipeDTO;

/**
 * The input type is Object so that one toDto entry point can take both RecipeFragment and
 * RecipeListFragment, which share no common fragment type here.
 */
public class RecipeMapper extends BaseMapper<RecipeDTO, Object, Void> {

    /**
     * The child mappers are static, so they are built once at class load through create and shared
     * by every RecipeMapper instance; SavedContentMapper reaches the list path through its own
     * instance.
     */
    private static final RecipeMetaSectionMapper META_SECTION_MAPPER = create(RecipeMetaSectionMapper.class);
    private static final AssetMapper ASSET_MAPPER = create(AssetMapper.class);
    private static final AuthorMapper AUTHOR_MAPPER = create(AuthorMapper.class);
    private static final StepMapper STEP_MAPPER = create(StepMapper.class);
    private static final NoteMapper NOTE_MAPPER = create(NoteMapper.class);
    private static final VideoMapper RECIPE_VIDEO_MAPPER = create(VideoMapper.class);
    private static final IngredientSummaryMapper INGREDIENT_SUMMARY_MAPPER = create(IngredientSummaryMapper.class);
    private static final MetadataMapper METADATA_MAPPER = create(MetadataMapper.class);
    private static final ServingSizesMapper SERVING_SIZES_MAPPER = create(ServingSizesMapper.class);
    private static final RatingsAndReviewsMapper RATINGS_AND_REVIEWS_MAPPER = create(RatingsAndReviewsMapper.class);
    private static final RatingSummaryMapper RATING_SUMMARY_MAPPER = create(RatingSummaryMapper.class);
    private static final RecipeMigrationSectionMapper RECIPE_MIGRATION_SECTION_MAPPER = create(RecipeMigrationSectionMapper.class);

    /**
     * A null input returns null before any type check, so null never reaches the exception below.
     */
    @Override
    public RecipeDTO toDto(Object fragment) {
        if (fragment == null) {
            return null;
        }

        // RecipeFragment is tested first. Any other type, for example a plain String, throws the
        // exception built by unsupportedMappingException instead of returning null.
        if (fragment instanceof RecipeFragment) {
            return toDto((RecipeFragment) fragment);
        } else if (fragment instanceof RecipeListFragment) {
            return toDto((RecipeListFragment) fragment);
        } else {
            throw unsupportedMappingException(fragment);
        }
    }

    /**
     * The list fragment carries less data. Steps, notes, serving sizes, ingredient summary,
     * migration section, saved-by-user and the serving-size slider flag are never set on this path
     * and keep whatever RecipeDTO starts with.
     */
    public RecipeDTO toDto(RecipeListFragment fragment) {
        if (fragment == null) {
            return null;
        }
        RecipeDTO dto = new RecipeDTO();
        dto.setId(fragment.getId());
        // The list fragment has no grill command, so the field gets empty text rather than being
        // left unset.
        dto.setGrillCommand("");
        dto.setMetaSection(META_SECTION_MAPPER.toDto(unwrapFragment(fragment.getRecipeMetaSection(), MetaSectionFragment.class)));
        dto.setAssets(ASSET_MAPPER.toDtos(unwrapFragments(fragment.getAssets(), AssetFragment.class)));
        dto.setAuthor(AUTHOR_MAPPER.toDto(unwrapFragment(fragment.getAuthor(), RecipeAuthorFragment.class)));
        dto.setYoutubeVideo(RECIPE_VIDEO_MAPPER.toDto(unwrapFragment(fragment.getYoutubeLink(), VideoFragment.class)));
        dto.setMetadata(METADATA_MAPPER.toDto(unwrapFragment(fragment.get_meta(), MetadataFragment.class)));
        // Only a rating summary is available here. A new RatingsAndReviewsDTO wraps it and is
        // always attached, even when the summary itself maps to null, so ratingsAndReviews is
        // never null on this path.
        RatingSummaryDTO ratingSummaryDto = RATING_SUMMARY_MAPPER.toDto(unwrapFragment(fragment.getRatingSummary(), RatingSummaryFragment.class));
        RatingsAndReviewsDTO ratingsAndReviewsDto = new RatingsAndReviewsDTO();
        ratingsAndReviewsDto.setRatingSummary(ratingSummaryDto);
        dto.setRatingsAndReviews(ratingsAndReviewsDto);
        dto.setSaveCount(unwrapInt(fragment.getSaveCount()));
        // Marks the DTO as built from the partial list shape.
        dto.setLean(true);

        return dto;
    }

    /**
     * Maps the full recipe. It covers everything the list path does, plus steps, serving sizes,
     * user-specific flags and the migration section.
     */
    public RecipeDTO toDto(RecipeFragment fragment) {
        if (fragment == null) {
            return null;
        }
        RecipeDTO dto = new RecipeDTO();
        dto.setId(fragment.getId());
        // The grill command is copied as returned, with no empty-text default as on the list path.
        dto.setGrillCommand(fragment.getGrillCommand());
        dto.setMetaSection(META_SECTION_MAPPER.toDto(unwrapFragment(fragment.getRecipeMetaSection(), MetaSectionFragment.class)));
        dto.setAssets(ASSET_MAPPER.toDtos(unwrapFragments(fragment.getAssets(), AssetFragment.class)));
        dto.setAuthor(AUTHOR_MAPPER.toDto(unwrapFragment(fragment.getAuthor(), RecipeAuthorFragment.class)));
        dto.setSteps(STEP_MAPPER.toDtos(unwrapFragments(fragment.getSteps(), StepFragment.class)));
        // RecipeFragment selects no notes and no ingredient summary, so both map from null.
        dto.setNotes(NOTE_MAPPER.toDtos(unwrapFragments(null, NoteFragment.class)));
        // Full ratings and reviews are mapped as a whole by their own mapper, instead of being
        // wrapped around a lone summary.
        dto.setRatingsAndReviews(RATINGS_AND_REVIEWS_MAPPER.toDto(unwrapFragment(fragment.getRatingsAndReviews(), RatingsAndReviewsFragment.class)));
        dto.setYoutubeVideo(RECIPE_VIDEO_MAPPER.toDto(unwrapFragment(fragment.getYoutubeLink(), VideoFragment.class)));
        dto.setSavedByUser(unwrapBoolean(fragment.getSavedByUser()));
        dto.setIngredientSummary(INGREDIENT_SUMMARY_MAPPER.toDto(unwrapFragment(null, IngredientSummaryFragment.class)));
        dto.setSaveCount(unwrapInt(fragment.getSaveCount()));
        dto.setMetadata(METADATA_MAPPER.toDto(unwrapFragment(fragment.get_meta(), MetadataFragment.class)));
        dto.setServingSizes(SERVING_SIZES_MAPPER.toDtos(unwrapFragments(fragment.getServingSizes(), ServingSizesFragment.class)));
        // The migration section is a nested type of RecipeFragment rather than a fragment, so it
        // goes straight to its mapper without unwrapFragment.
        dto.setMigrationSection(RECIPE_MIGRATION_SECTION_MAPPER.toDto(fragment.getRecipeMigrationSection()));
        // Marks the DTO as the complete shape, the counterpart of setLean(true) on the list path.
        dto.setLean(false);
        dto.setDisabledServingSizeSlider(unwrapBoolean(fragment.getDisableServingSizeSlider()));

        return dto;
    }
}
