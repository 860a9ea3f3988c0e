/*
 * Maps the full and list-item playlist fragments into one GarrerixTVPlaylistDTO, choosing the
 * private overload by runtime type. Both shapes copy id and title and send their videos through
 * the shared TV mapper. Only the lean flag differs: false for the full shape and true for the list
 * item.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.TVFragment;
import com.garrerix.fragment.TVPlayListFragment;
import com.garrerix.fragment.TVPlayListListItemFragment;
import com.landevo.app.model.dto.tv.GarrerixTVPlaylistDTO;

public class GarrerixTVPlaylistMapper extends BaseMapper<GarrerixTVPlaylistDTO, Object, Void> {

    private static final GarrerixTVMapper GARRERIX_TV_MAPPER = create(GarrerixTVMapper.class);

    @Override
    public GarrerixTVPlaylistDTO toDto(Object input) {
        if (input == null) return null;

        if (input instanceof TVPlayListFragment) {
            return toDto((TVPlayListFragment) input);
        }
        if (input instanceof TVPlayListListItemFragment) {
            return toDto((TVPlayListListItemFragment) input);
        }

        throw unsupportedMappingException(input);
    }

    private GarrerixTVPlaylistDTO toDto(TVPlayListFragment input) {
        if (input == null) return null;

        GarrerixTVPlaylistDTO output = new GarrerixTVPlaylistDTO();

        output.setId(input.id());
        output.setTitle(input.title());
        // Videos are unwrapped to TVFragment, the shape GarrerixTVMapper maps as non-lean, even
        // inside a lean list-item playlist.
        output.setVideos(GARRERIX_TV_MAPPER.toDtos(unwrapFragments(input.videos(), TVFragment.class)));
        output.setLean(false);

        return output;
    }

    private GarrerixTVPlaylistDTO toDto(TVPlayListListItemFragment input) {
        if (input == null) return null;

        GarrerixTVPlaylistDTO output = new GarrerixTVPlaylistDTO();

        output.setId(input.id());
        output.setTitle(input.title());
        output.setVideos(GARRERIX_TV_MAPPER.toDtos(unwrapFragments(input.videos(), TVFragment.class)));
        output.setLean(true);

        return output;
    }

}
