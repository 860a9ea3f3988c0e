/*
 * Reads the maximum grill temperature from an optional JSON object, using 0 when the object is
 * null or, through optInt, when the key is missing; equality and hashing compare that value only.
 */
package com.landevo.app.grill.model

import org.json.JSONObject

class Limits(json: JSONObject?) {
    var maxGrillTemp: Int = json?.optInt("max_grill_temp") ?: 0

    override fun hashCode(): Int {
        return maxGrillTemp.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Limits) {
            this.maxGrillTemp == other.maxGrillTemp
        } else super.equals(other)

    }
}
