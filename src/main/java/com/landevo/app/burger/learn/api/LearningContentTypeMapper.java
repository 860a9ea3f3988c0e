/*
 * Maps the GraphQL content type to a LearningContentTypeDTO, and returns null for a null type.
 */
package com.landevo.app.burger.learn.api;

import com.garrerix.fragment.LearningContentFragment;
import com.landevo.app.model.mapper.BaseMapper;

import java.util.Collections;

public class LearningContentTypeMapper extends BaseMapper<LearningContentTypeDTO, LearningContentFragment.Type, Void> {

    @Override
    public LearningContentTypeDTO toDto(LearningContentFragment.Type fragment) {
        if (fragment == null) {
            return null;
        }
        LearningContentTypeDTO dto = new LearningContentTypeDTO();
        // The single categories value becomes a one-element immutable list, even when that value
        // is null.
        dto.setCategories(Collections.singletonList(fragment.getCategories()));
        return dto;
    }
}
