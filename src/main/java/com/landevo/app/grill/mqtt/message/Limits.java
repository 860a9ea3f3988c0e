/*
 * Wraps the maximum grill temperature from a limits JSON object, with a second constructor for
 * building it directly.
 */
package com.landevo.app.grill.mqtt.message;

import org.json.JSONObject;

public class Limits {
    private int maxGrillTemp;

    public Limits(JSONObject jsonObject) {
        // A missing or non-numeric max_grill_temp reads as 0.
        this.maxGrillTemp = jsonObject.optInt("max_grill_temp");
    }

    public Limits(int maxGrillTemp) {
        this.maxGrillTemp = maxGrillTemp;
    }

    public int getMaxGrillTemp() {
        return maxGrillTemp;
    }

    public void setMaxGrillTemp(int maxGrillTemp) {
        this.maxGrillTemp = maxGrillTemp;
    }

    @Override
    public String toString() {
        return "Limits{" +
                "maxGrillTemp=" + maxGrillTemp +
                '}';
    }
}
