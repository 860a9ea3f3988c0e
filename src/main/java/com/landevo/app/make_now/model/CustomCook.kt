/*
 * Holds the cook cycles for a custom cook. The list starts with five placeholder slots (0 to 4),
 * and the cycles from the JSON are then inserted into it. Equality and hashing look only at the
 * first cycle in the list with slot number 4.
 */
package com.landevo.app.make_now.model

import org.json.JSONObject

class CustomCook(json: JSONObject?) {
    /**
     * Declared before the init block, so it is already an empty list when updateCookCycles runs
     * and the defaults are always filled in.
     */
    var cookCycles: ArrayList<CookCycle>? = ArrayList()

    fun getRecipeCookCycle(): CookCycle? {
        // Returns the first match in list order. Inserted cycles sit ahead of the placeholders
        // they push along.
        return cookCycles?.find { it.slotNumber == 4 }
    }

    init {
        updateCookCycles(json)
    }

    private fun updateCookCycles(json: JSONObject?) {
        // Set default cook cycles
        if (cookCycles.isNullOrEmpty()) {
            cookCycles = arrayListOf(
                CookCycle(0, false),
                CookCycle(1, false),
                CookCycle(2, false),
                CookCycle(3, false),
                CookCycle(4, false))
        }

        json?.let { json ->
            json.optJSONArray("cook_cycles")?.let { cookCycles ->
                for (i in 0 until cookCycles.length()) {
                    val cookCycle = CookCycle(cookCycles.optJSONObject(i))
                    val slotNumber = cookCycle.slotNumber
                    // Add to the desired slot
                    if (slotNumber >= (this.cookCycles?.size ?: 0)) {
                        this.cookCycles?.add(cookCycle)
                    } else {
                        this.cookCycles?.add(slotNumber, cookCycle)
                    }
                }
            }
        }
    }

    /**
     * Matches equals, which compares only the slot-4 cycle.
     */
    override fun hashCode(): Int {
        return "${getRecipeCookCycle()}".hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is CustomCook) {
            getRecipeCookCycle() == other.getRecipeCookCycle()
        } else super.equals(other)
    }
}
