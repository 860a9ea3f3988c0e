/*
 * Gson deserializer that maps a JSON integer code to the HobStatus constant with the same code by
 * scanning values() in declaration order, and gives HobStatus.UNKNOWN for a null element or an
 * unmatched code.
 */
package com.landevo.app.grill.control.model.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import db.HobStatus;

import java.lang.reflect.Type;

public final class JsonHobStatusAdapter implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json != null) {
            int code = json.getAsInt();
            HobStatus[] values = HobStatus.values();
            HobStatus result = null;
            // Stops at the first match, so a duplicate code resolves to the earlier declared
            // constant; with no match, result stays null.
            for (int index = 0, length = values.length; index < length; ++index) {
                HobStatus hobStatus = values[index];
                if (hobStatus.code == code) {
                    result = hobStatus;
                    break;
                }
            }

            return result == null ? HobStatus.UNKNOWN : result;
        } else {
            return HobStatus.UNKNOWN;
        }
    }
}
