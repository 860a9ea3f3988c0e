/*
 * Copies a followed-entry fragment's key, follow id, group name and user id into a new
 * FollowedDTO, with no conversion; a null fragment returns null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.FollowedFragment;
import com.landevo.app.model.dto.FollowedDTO;

public class FollowedMapper extends BaseMapper<FollowedDTO, FollowedFragment, Void> {
    @Override
    public FollowedDTO toDto(FollowedFragment input) {
        if (input == null) return null;
        FollowedDTO result = new FollowedDTO();
        result.setKey(input.key());
        result.setFollowId(input.followId());
        result.setGroupName(input.groupName());
        result.setUserId(input.userId());
        return result;
    }
}
