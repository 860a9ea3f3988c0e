/*
 * Builds a RatingSummaryDTO from a summary fragment. It unwraps the average and count, and maps
 * the distribution list through DistributionMapper.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.RatingSummaryFragment;
import com.landevo.app.model.dto.recipe.RatingSummaryDTO;

public class RatingSummaryMapper extends BaseMapper<RatingSummaryDTO, RatingSummaryFragment, Void> {

    private static final DistributionMapper DISTRIBUTION_MAPPER = BaseMapper.create(DistributionMapper.class);

    @Override
    public RatingSummaryDTO toDto(RatingSummaryFragment fragment) {
        if (fragment == null) {
            return null;
        }

        var dto = new RatingSummaryDTO();

        dto.setAverage(unwrapDouble(fragment.getAverage()));
        dto.setCount(unwrapInt(fragment.getCount()));
        // The distribution list goes straight to toDtos, without the unwrapFragments step used for
        // lists elsewhere in these mappers.
        dto.setDistributions(DISTRIBUTION_MAPPER.toDtos(fragment.getDistribution()));

        return dto;
    }
}
