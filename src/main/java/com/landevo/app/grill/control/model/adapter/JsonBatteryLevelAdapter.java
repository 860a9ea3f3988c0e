/*
 * Gson deserializer that reads a JSON integer and wraps it in a new BatteryInfo as the percentage.
 */
package com.landevo.app.grill.control.model.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import app.grill.cache.BatteryInfo;

public final class JsonBatteryLevelAdapter implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only a Java null element becomes 0 percent; a value that is not a number makes getAsInt
        // throw instead.
        int percentage = json != null ? json.getAsInt() : 0;
        return new BatteryInfo(percentage);
    }
}
