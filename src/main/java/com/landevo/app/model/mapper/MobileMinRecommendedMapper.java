/*
 * Copies the recommended minimum mobile version data (Android, iOS and message) from its fragment
 * into a DTO unchanged, returning null for null; apart from the types, the code is the same as
 * MobileMinRequiredMapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.MobileMinRecommendedFragment;
import com.landevo.app.model.dto.MobileMinRecommendedDTO;

public class MobileMinRecommendedMapper extends BaseMapper<MobileMinRecommendedDTO, MobileMinRecommendedFragment, Void> {

    @Override
    public MobileMinRecommendedDTO toDto(final MobileMinRecommendedFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final MobileMinRecommendedDTO dto = new MobileMinRecommendedDTO();
        dto.setAndroid(fragment.android());
        dto.setIos(fragment.ios());
        dto.setMessage(fragment.message());
        return dto;
    }
}
