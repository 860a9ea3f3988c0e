/*
 * Converts a review fragment into a RatingDTO. Ids and text fields copy across, timestamps go
 * through toDateTime, numeric fields through unwrapInt, and the author through AuthorMapper. Only
 * the fragment-to-DTO direction does work.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.RatingFragment;
import com.landevo.app.model.dto.recipe.RatingDTO;

public class RatingMapper extends BaseMapper<RatingDTO, RatingFragment, Void> {

    private static final AuthorMapper AUTHOR_MAPPER = BaseMapper.create(AuthorMapper.class);

    @Override
    public RatingDTO toDto(RatingFragment fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new RatingDTO();

        dto.setId(fragment.getId());
        dto.setTitle(fragment.getTitle());
        dto.setComment(fragment.getComment());
        dto.setCreatedAt(toDateTime(fragment.getCreatedAt()));
        dto.setUpdatedAt(toDateTime(fragment.getUpdatedAt()));
        dto.setRecipeId(fragment.getRecipeId());
        dto.setValue(unwrapInt(fragment.getValue()));
        dto.setAuthor(AUTHOR_MAPPER.toDto(fragment.getAuthor()));
        dto.setUpVotes(unwrapInt(fragment.getUpVotes()));
        dto.setDownVotes(unwrapInt(fragment.getDownVotes()));

        return dto;
    }

    @Override
    public Void toInput(RatingDTO dto) {
        return null;
    }
}
