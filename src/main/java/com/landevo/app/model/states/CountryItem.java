/*
 * Holds a country's display label and its regions keyed by string, mapped by Gson to the JSON
 * names "label" and "regions"; the constructor and setters keep the given map reference as is, so
 * later changes to that map show through getRegions.
 */
package com.landevo.app.model.states;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Represents a country item.
 *
 */
public class CountryItem {

    @SerializedName("label")
    public String label;

    @SerializedName("regions")
    public Map<String, RegionItem> regions;

    public CountryItem(String label, Map<String, RegionItem> regions) {
        this.label = label;
        this.regions = regions;
    }

    public String getLabel() {
        return label;
    }

    public Map<String, RegionItem> getRegions() {
        return regions;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRegions(Map<String, RegionItem> regions) {
        this.regions = regions;
    }
}
