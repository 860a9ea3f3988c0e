/*
 * Builds one cook-cycle slot from a JSON object, turning the integer flags populated and units
 * into booleans and wrapping each entry of the steps array in a Step. The second constructor makes
 * a placeholder for a given slot with a single default Step, no name and zero steps. CustomCook
 * uses these placeholders to fill its slots before parsed cycles replace them.
 */
package com.landevo.app.grill.mqtt.message;

import java.util.ArrayList;

import org.json.JSONObject;

public class CookCycle {
    private final int slotNumber;
    private final boolean isPopulated;
    private String cycleName;
    private int totalSteps;
    private boolean isFahrenheit;
    private final ArrayList<Step> steps;

    public CookCycle(JSONObject jsonObject) {
        this.slotNumber = jsonObject.optInt("slot_num");
        this.isPopulated = jsonObject.optInt("populated", 0) == 1;
        this.cycleName = jsonObject.optString("cycle_name");
        // num_steps is stored as sent and is not checked against how many entries the steps array
        // holds.
        this.totalSteps = jsonObject.optInt("num_steps");
        // Only a units value of exactly 1 counts as Fahrenheit, so a missing key reads as 0 and
        // gives false.
        this.isFahrenheit = jsonObject.optInt("units") == 1;
        this.steps = new ArrayList<>();
        if (jsonObject.optJSONArray("steps") != null)
            for (int jsonNum = 0; jsonNum < jsonObject.optJSONArray("steps").length(); jsonNum++) {
                this.steps.add(new Step(jsonObject.optJSONArray("steps").optJSONObject(jsonNum)));
            }
    }

    @Override
    public String toString() {
        return "CookCycle{" +
                "slotNumber=" + slotNumber +
                ", isPopulated=" + isPopulated +
                ", cycleName='" + cycleName + '\'' +
                ", totalSteps=" + totalSteps +
                ", isFahrenheit=" + isFahrenheit +
                ", steps=" + steps +
                '}';
    }

    public int getSlotNumber() {
        return slotNumber;
    }

    public boolean isPopulated() {
        return isPopulated;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public boolean isFahrenheit() {
        return isFahrenheit;
    }

    public void setFahrenheit(boolean fahrenheit) {
        isFahrenheit = fahrenheit;
    }

    public CookCycle(int slotNumber, boolean isPopulated) {
        this.slotNumber = slotNumber;
        this.isPopulated = isPopulated;
        this.steps = new ArrayList<>();
        steps.add(new Step());
    }

}
