/*
 * Converts a dealer fragment's distance into a DistanceDTO, copying the unit string as is and
 * passing the value through unwrapDouble before storing it.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.DealerFragment;
import com.landevo.app.model.DistanceDTO;

public class DistanceMapper extends BaseMapper<DistanceDTO, DealerFragment.Distance, Void> {
    @Override
    public DistanceDTO toDto(DealerFragment.Distance input) {
        if (input == null) return null;
        DistanceDTO result = new DistanceDTO();
        result.setUnit(input.unit());
        result.setValue(unwrapDouble(input.value()));
        return result;
    }
}
