/*
 * Maps a popular search term fragment to a DTO holding the query text unchanged and its popularity
 * passed through unwrapInt; a null fragment maps to null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.PopularSearchTermFragment;
import com.landevo.app.model.dto.PopularSearchTermDTO;

public class PopularSearchTermsMapper extends BaseMapper<PopularSearchTermDTO, PopularSearchTermFragment, Void> {

    @Override
    public PopularSearchTermDTO toDto(final PopularSearchTermFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final PopularSearchTermDTO dto = new PopularSearchTermDTO();
        dto.setQuery(fragment.getQuery());
        dto.setPopularity(unwrapInt(fragment.getPopularity()));
        return dto;
    }
}
