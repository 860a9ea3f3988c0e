/*
 * Maps a vote fragment to a VoteDTO holding only the helpful flag, passed through unwrapBoolean;
 * null input gives null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.VoteFragment;
import com.landevo.app.model.dto.recipe.VoteDTO;

public class VoteMapper extends BaseMapper<VoteDTO, VoteFragment, Void> {

    @Override
    public VoteDTO toDto(VoteFragment input) {
        if (input == null) return null;

        VoteDTO output = new VoteDTO();
        output.setHelpful(unwrapBoolean(input.isHelpful()));
        return output;
    }

}
