/*
 * Maps one rating-distribution entry into a DistributionDTO, passing both the count and the rating
 * value through unwrapInt.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.RatingSummaryFragment;
import com.landevo.app.model.dto.recipe.DistributionDTO;

public class DistributionMapper
        extends BaseMapper<DistributionDTO, RatingSummaryFragment.Distribution, Void> {
    @Override
    public DistributionDTO toDto(RatingSummaryFragment.Distribution input) {
        // Null input gives a null DTO, not a zeroed one.
        if (input == null) return null;
        DistributionDTO result = new DistributionDTO();
        result.setCount(unwrapInt(input.getCount()));
        result.setRatingValue(unwrapInt(input.getRatingValue()));
        return result;
    }
}
