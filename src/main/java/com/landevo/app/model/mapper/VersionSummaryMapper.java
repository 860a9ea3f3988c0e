/*
 * Builds a VersionSummaryDTO from a version summary fragment. The two store URLs are copied as
 * they are, and the minimum-required and minimum-recommended parts are unwrapped to their fragment
 * types and handed to their own shared mappers. A null fragment maps to null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.MobileMinRecommendedFragment;
import com.garrerix.fragment.MobileMinRequiredFragment;
import com.garrerix.fragment.VersionSummaryFragment;
import com.landevo.app.model.dto.VersionSummaryDTO;

public class VersionSummaryMapper extends BaseMapper<VersionSummaryDTO, VersionSummaryFragment, Void> {

    private static final MobileMinRequiredMapper REQUIRED_MAPPER = create(MobileMinRequiredMapper.class);
    private static final MobileMinRecommendedMapper RECOMMENDED_MAPPER = create(MobileMinRecommendedMapper.class);

    @Override
    public VersionSummaryDTO toDto(VersionSummaryFragment input) {
        if (input == null) return null;

        VersionSummaryDTO output = new VersionSummaryDTO();
        output.setAppStoreUrl(input.appStoreUrl());
        output.setGooglePlayUrl(input.googlePlayUrl());
        // Required and recommended use separate mappers because their fragment types differ.
        output.setMobileMinRequired(REQUIRED_MAPPER.toDto(unwrapFragment(input.mobileMinRequired(), MobileMinRequiredFragment.class)));
        output.setMobileMinRecommended(RECOMMENDED_MAPPER.toDto(unwrapFragment(input.mobileMinRecommended(), MobileMinRecommendedFragment.class)));
        return output;
    }

}
