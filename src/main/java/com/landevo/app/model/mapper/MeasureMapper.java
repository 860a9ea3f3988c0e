/*
 * Copies one ingredient measure fragment into a MeasureDTO: the two numeric fields pass through
 * unwrapDouble, while the display text and metric unit are copied as they are; null input gives
 * null.
 */
package com.landevo.app.model.mapper;

import com.garrerix.fragment.MeasureFragment;
import com.landevo.app.model.dto.recipe.MeasureDTO;

public class MeasureMapper extends BaseMapper<MeasureDTO, MeasureFragment, Void> {

    @Override
    public MeasureDTO toDto(final MeasureFragment fragment) {
        if (fragment == null) {
            return null;
        }

        final MeasureDTO dto = new MeasureDTO();
        dto.setMeasurement(unwrapDouble(fragment.getMeasurement()));
        dto.setMeasurementDisplay(fragment.getMeasurementDisplay());
        dto.setMetricUnitOfMeasure(fragment.getMetricUnitOfMeasure());
        dto.setWeight(unwrapDouble(fragment.getWeight()));
        return dto;
    }
}
