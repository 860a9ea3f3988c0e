package com.landevo.app.grill.mqtt.message;

import org.json.JSONObject;

/**
 * The "details" object of a grill message, kept as it came; it may be null.
 */
public class Details {
    private final JSONObject details;

    public Details(JSONObject jsonObject) {
        this.details = jsonObject;
    }

    @Override
    public String toString() {
        return "Details{" + details + '}';
    }
}
