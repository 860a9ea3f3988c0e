/*
 * Copies a Probe65Fragment's title and its warning name, type and body into a Prop65DTO. The
 * Object overload returns null for null, forwards that fragment type, and throws for anything
 * else.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.Probe65Fragment;
import com.landevo.app.model.Prop65DTO;

public class Prop65Mapper extends BaseMapper<Prop65DTO, Object, Void> {

    @Override
    public Prop65DTO toDto(Object fragment) {
        if (fragment == null) {
            return null;
        }

        if (fragment instanceof Probe65Fragment) {
            // The cast picks the typed overload instead of recursing.
            return toDto((Probe65Fragment) fragment);
        }

        throw unsupportedMappingException(fragment);
    }

    public Prop65DTO toDto(Probe65Fragment fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new Prop65DTO();

        dto.setTitle(fragment.title());
        dto.setWarningBody(fragment.warningBody());
        dto.setWarningName(fragment.warningName());
        dto.setWarningType(fragment.warningType());

        return dto;
    }
}
