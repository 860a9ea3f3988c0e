/*
 * Copies a day event fragment's id and check-ins into a new GarrerixDayEventDTO. A null fragment
 * gives null, and the input type parameter is Void.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.GarrerixDayEventFragment;
import com.landevo.app.model.GarrerixDayEventDTO;

public class GarrerixDayEventMapper extends BaseMapper<GarrerixDayEventDTO, GarrerixDayEventFragment, Void> {

    @Override
    public GarrerixDayEventDTO toDto(GarrerixDayEventFragment input) {
        if (input == null) return null;

        GarrerixDayEventDTO output = new GarrerixDayEventDTO();
        output.setId(input.id());
        output.setCheckIns(input.checkIns());

        return output;
    }

}
