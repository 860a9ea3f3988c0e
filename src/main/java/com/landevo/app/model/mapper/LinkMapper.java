/*
 * Maps link fragments into a LinkDTO with a display name and a link. The Object overload accepts
 * only LinkFragment and throws for any other non-null type. GraphQLToDWMapper compares these links
 * against a delivery key to pick a product's current size.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.LinkFragment;
import com.landevo.app.model.LinkDTO;

public class LinkMapper extends BaseMapper<LinkDTO, Object, Void> {
    @Override
    public LinkDTO toDto(Object input) {
        if (input == null) return null;
        if (input instanceof LinkFragment) return toDto((LinkFragment) input);
        throw unsupportedMappingException(input);
    }

    public LinkDTO toDto(LinkFragment input) {
        if (input == null) return null;
        LinkDTO result = new LinkDTO();
        result.setDisplayName(input.displayName());
        result.setLink(input.link());
        return result;
    }
}
