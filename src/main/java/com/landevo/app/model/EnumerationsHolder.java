package com.landevo.app.model;

import com.landevo.app.model.dto.EnumerationDTO;

import java.util.List;

/**
 * Holds the enumerations fetched at start, as one object for the enumeration store.
 */
public class EnumerationsHolder {
    private List<EnumerationDTO> enumerations;

    public EnumerationsHolder(List<EnumerationDTO> enumerations) {
        this.enumerations = enumerations;
    }

    public static EnumerationsHolder from(List<EnumerationDTO> enumerations) {
        return new EnumerationsHolder(enumerations);
    }

    public List<EnumerationDTO> getEnumerations() {
        return enumerations;
    }
}
