/*
 * Turns a recipe note fragment into a NoteDTO, converting privacy to PrivacyDTO by enum name,
 * timestamps through toDateTime and counts through unwrapInt. VoteMapper is used twice: once for
 * the full vote list and once for the requesting user's own vote, while the note's author goes to
 * UserMapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.NoteFragment;
import com.garrerix.fragment.VoteFragment;
import com.landevo.app.model.dto.enumeration.PrivacyDTO;
import com.landevo.app.model.dto.recipe.NoteDTO;

public class NoteMapper extends BaseMapper<NoteDTO, NoteFragment, Void> {
    private static final VoteMapper VOTE_MAPPER = create(VoteMapper.class);
    private static final UserMapper USER_MAPPER = create(UserMapper.class);
    @Override
    public NoteDTO toDto(final NoteFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final NoteDTO dto = new NoteDTO();
        dto.setId(fragment.id());
        dto.setRecipeId(fragment.recipeId());
        dto.setPrivacy(toEnumByName(fragment.privacy(), PrivacyDTO.class));
        dto.setVotes(VOTE_MAPPER.toDtos(unwrapFragments(fragment.votes(), VoteFragment.class)));
        dto.setRecipeIdAndPrivacy(fragment.recipeIdAndPrivacy());
        dto.setCreatedAt(toDateTime(fragment.createdAt()));
        dto.setCreatedByUserId(fragment.createdByUserId());
        // createdBy is passed straight to UserMapper with no unwrapFragment step, unlike the
        // votes.
        dto.setCreatedBy(USER_MAPPER.toDto(fragment.createdBy()));
        dto.setUpdatedAt(toDateTime(fragment.updatedAt()));
        dto.setComment(fragment.comment());
        dto.setUpVotes(unwrapInt(fragment.upVotes()));
        dto.setDownVotes(unwrapInt(fragment.downVotes()));
        dto.setUserVote(VOTE_MAPPER.toDto(unwrapFragment(fragment.requestingUserVote(), VoteFragment.class)));
        dto.setStepIndex(unwrapInt(fragment.stepIndex()));
        return dto;
    }
}
