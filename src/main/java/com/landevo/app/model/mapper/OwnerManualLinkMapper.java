/*
 * Maps an owner's-manual link fragment to a DTO holding its display name and its external link as
 * a string; the Object-typed toDto forwards only OwnerManualLinkFragment and rejects other
 * classes.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.OwnerManualLinkFragment;
import com.landevo.app.model.OwnerManualLinkDTO;

public class OwnerManualLinkMapper extends BaseMapper<OwnerManualLinkDTO, Object, Void> {

    @Override
    public OwnerManualLinkDTO toDto(final Object entity) {
        if (entity == null) {
            return null;
        }

        if (entity instanceof final OwnerManualLinkFragment ownerManualLinkFragment) {
            return toDto(ownerManualLinkFragment);
        }

        throw unsupportedMappingException(entity);
    }

    public OwnerManualLinkDTO toDto(final OwnerManualLinkFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final OwnerManualLinkDTO dto = new OwnerManualLinkDTO();
        dto.setDisplayName(fragment.getDisplayName());
        // A missing link becomes an empty string rather than null, and any other value is stored
        // through its toString().
        dto.setExternalLink(fragment.getExternalLink() == null ? "" : fragment.getExternalLink().toString());
        return dto;
    }
}
