/*
 * Maps an owner's manual fragment to a DTO whose only content is its list of links, each mapped by
 * OwnerManualLinkMapper. The Object-typed toDto accepts only OwnerManualFragment, forwards it to
 * the typed overload, and throws the base class's unsupported-mapping exception for anything else.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.OwnerManualFragment;
import com.garrerix.fragment.OwnerManualLinkFragment;
import com.landevo.app.model.OwnerManualDTO;

public class OwnerManualMapper extends BaseMapper<OwnerManualDTO, Object, Void> {

    private static final OwnerManualLinkMapper OWNER_MANUAL_LINK_MAPPER = create(OwnerManualLinkMapper.class);

    @Override
    public OwnerManualDTO toDto(final Object entity) {
        if (entity == null) {
            return null;
        }

        if (entity instanceof final OwnerManualFragment ownerManualFragment) {
            return toDto(ownerManualFragment);
        }

        throw unsupportedMappingException(entity);
    }

    public OwnerManualDTO toDto(final OwnerManualFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final OwnerManualDTO dto = new OwnerManualDTO();
        dto.setOwnerManualLink(OWNER_MANUAL_LINK_MAPPER.toDtos(unwrapFragments(fragment.getOwnerManualLink(), OwnerManualLinkFragment.class)));
        return dto;
    }
}
