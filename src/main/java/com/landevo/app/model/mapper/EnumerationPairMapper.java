/*
 * Maps one enumeration pair into an EnumerationPairDTO. The active flag goes through unwrapBoolean
 * and both the photo and icon URLs through unwrapUri, while the key and display string are copied.
 * GraphQLToDWMapper later reads the key, icon URL and display string to build shop categories.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.EnumerationPairFragment;
import com.landevo.app.model.dto.EnumerationPairDTO;

public class EnumerationPairMapper
        extends BaseMapper<EnumerationPairDTO, EnumerationPairFragment, Void> {
    @Override
    public EnumerationPairDTO toDto(EnumerationPairFragment input) {
        if (input == null) return null;
        EnumerationPairDTO result = new EnumerationPairDTO();
        result.setActive(unwrapBoolean(input.isActive()));
        result.setDisplayString(input.getDisplayString());
        result.setKey(input.getKey());
        result.setPhotoUrl(unwrapUri(input.getPhotoUrl()));
        result.setIconUrl(unwrapUri(input.getIconUrl()));
        return result;
    }
}
