package com.landevo.app.model.states;

import com.google.gson.annotations.SerializedName;

/**
 * One region (state or province) of a country in the regions payload: its display label.
 */
public class RegionItem {

    @SerializedName("label")
    public String label;

    public RegionItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
