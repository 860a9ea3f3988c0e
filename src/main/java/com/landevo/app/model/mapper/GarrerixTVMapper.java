/*
 * Turns either of two TV fragment shapes into one GarrerixTVDTO. The public toDto checks the
 * runtime type and hands off to a private overload. The full fragment also fills the related
 * recipe and marks the result not lean, while the list-item fragment marks it lean. Nested asset,
 * video and recipe parts are unwrapped to their fragment types and passed to shared static
 * mappers.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.AssetFragment;
import com.garrerix.fragment.RecipeListFragment;
import com.garrerix.fragment.TVFragment;
import com.garrerix.fragment.TVListItemFragment;
import com.garrerix.fragment.VideoFragment;
import com.landevo.app.model.dto.tv.GarrerixTVDTO;

public class GarrerixTVMapper extends BaseMapper<GarrerixTVDTO, Object, Void> {

    /**
     * Built once through create and shared by both overloads.
     */
    private static final AssetMapper ASSET_MAPPER = create(AssetMapper.class);
    private static final VideoMapper VIDEO_MAPPER = create(VideoMapper.class);
    private static final RecipeMapper RECIPE_MAPPER = create(RecipeMapper.class);

    @Override
    public GarrerixTVDTO toDto(Object input) {
        if (input == null) return null;

        if (input instanceof TVFragment) {
            return toDto((TVFragment) input);
        }
        if (input instanceof TVListItemFragment) {
            return toDto((TVListItemFragment) input);
        }

        // Any other runtime type is rejected with the exception built by the base class rather
        // than being mapped in part.
        throw unsupportedMappingException(input);
    }

    private GarrerixTVDTO toDto(TVFragment input) {
        if (input == null) return null;
        
        GarrerixTVDTO output = new GarrerixTVDTO();

        output.setId(input.id());
        output.setDescription(input.description());
        output.setTitle(input.title());
        output.setSegment(input.segment());
        output.setAsset(ASSET_MAPPER.toDto(unwrapFragment(input.asset(), AssetFragment.class)));
        // YouTube and Vimeo links go through the same VideoMapper, each unwrapped on its own.
        output.setYoutubeLink(VIDEO_MAPPER.toDto(unwrapFragment(input.youtubeLink(), VideoFragment.class)));
        output.setVimeoLink(VIDEO_MAPPER.toDto(unwrapFragment(input.vimeoLink(), VideoFragment.class)));
        output.setThumbnailUrl(unwrapUri(input.thumbnailUrl()));
        output.setRelatedRecipe(RECIPE_MAPPER.toDto(unwrapFragment(input.garrerixTVRecipe(), RecipeListFragment.class)));
        output.setCategories(input.categories());
        output.setLean(false);

        return output;
    }

    private GarrerixTVDTO toDto(TVListItemFragment input) {
        if (input == null) return null;

        GarrerixTVDTO output = new GarrerixTVDTO();

        output.setId(input.id());
        output.setDescription(input.description());
        output.setTitle(input.title());
        output.setSegment(input.segment());
        output.setAsset(ASSET_MAPPER.toDto(unwrapFragment(input.asset(), AssetFragment.class)));
        output.setYoutubeLink(VIDEO_MAPPER.toDto(unwrapFragment(input.youtubeLink(), VideoFragment.class)));
        output.setVimeoLink(VIDEO_MAPPER.toDto(unwrapFragment(input.vimeoLink(), VideoFragment.class)));
        output.setThumbnailUrl(unwrapUri(input.thumbnailUrl()));
        output.setCategories(input.categories());
        // The list-item shape sets no related recipe, and lean lets readers of the DTO tell which
        // shape it came from.
        output.setLean(true);

        return output;
    }

}
