/*
 * Copies the required minimum mobile version data for Android and iOS, plus its message, straight
 * from the fragment's accessors into a MobileMinRequiredDTO; null in gives null out.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.MobileMinRequiredFragment;
import com.landevo.app.model.dto.MobileMinRequiredDTO;

public class MobileMinRequiredMapper extends BaseMapper<MobileMinRequiredDTO, MobileMinRequiredFragment, Void> {

    @Override
    public MobileMinRequiredDTO toDto(final MobileMinRequiredFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final MobileMinRequiredDTO dto = new MobileMinRequiredDTO();
        dto.setAndroid(fragment.android());
        dto.setIos(fragment.ios());
        dto.setMessage(fragment.message());
        return dto;
    }
}
