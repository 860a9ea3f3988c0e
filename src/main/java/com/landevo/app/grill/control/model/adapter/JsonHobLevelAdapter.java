/*
 * Gson deserializer that maps a JSON integer code to the HobLevel in HobLevel.ALL carrying that
 * code, and gives HobLevel.UNKNOWN when the element is null or no entry matches.
 */
package com.landevo.app.grill.control.model.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import db.HobLevel;

import java.lang.reflect.Type;
import java.util.Iterator;

public final class JsonHobLevelAdapter implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            int code = json.getAsInt();
            // Linear scan that returns the first entry whose code equals the input, so with a
            // duplicate code the earlier entry in ALL wins.
            Iterator iterator = HobLevel.ALL.iterator();
            Object item;

            while (iterator.hasNext()){
                item = iterator.next();
                HobLevel it = (HobLevel)item;
                if (it.code == code) {
                    return item;
                }
            }
            // Reached only when the scan found no match, so the fallback below always returns
            // UNKNOWN here.
            item = null;
            HobLevel hobLevel = (HobLevel)item;
            return hobLevel == null ? (Object) HobLevel.UNKNOWN : hobLevel;
        } else {
            return HobLevel.UNKNOWN;
        }
    }
}
