/*
 * Keeps a list of cook cycles seeded with five unpopulated placeholders for slots 0 to 4, then
 * merges in cycles parsed from a JSON "cook_cycles" array. Equality and hashing look only at the
 * cycle found for slot 4, so cycles in other slots do not affect them.
 */
package com.landevo.app.recipe.model

import org.json.JSONObject

class CustomCook(obj: JSONObject?) {
    var cookCycles: ArrayList<CookCycle>? = ArrayList()

    init {
        updateCookCycles(obj)
    }

    private fun updateCookCycles(obj: JSONObject?) {
        // The list starts empty, so construction always adds the five placeholders before any
        // parsing.
        if (cookCycles.isNullOrEmpty()) {
            cookCycles = arrayListOf(
                CookCycle(0, false),
                CookCycle(1, false),
                CookCycle(2, false),
                CookCycle(3, false),
                CookCycle(4, false),
            )
        }

        if (obj != null) {
            val cookCyclesArray = obj.optJSONArray("cook_cycles")
            if (cookCyclesArray != null) {
                for (i in 0 until cookCyclesArray.length()) {
                    val cookCycle = CookCycle(cookCyclesArray.optJSONObject(i))
                    val slotNumber = cookCycle.slotNumber
                    val cookCyclesListSize = cookCycles?.size ?: 0
                    // Parsed cycles are inserted, never replacing: slot 2 goes to index 2 and
                    // pushes the placeholder down, so the list grows to six, and slot 7 in a
                    // five-item list is appended at the end.
                    if (slotNumber >= cookCyclesListSize) {
                        cookCycles?.add(cookCycle)
                    } else {
                        cookCycles?.add(slotNumber, cookCycle)
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is CustomCook) recipeCookCycle == other.recipeCookCycle else super.equals(other)
    }

    /**
     * With no slot-4 cycle this hashes the text "null".
     */
    override fun hashCode(): Int {
        return recipeCookCycle.toString().hashCode()
    }

    /** The cook cycle stored in slot 4. */
    val recipeCookCycle: CookCycle?
        get() {
            // The first match wins; a parsed slot-4 cycle is inserted at index 4, at or before the
            // placeholder's position, so it is found ahead of the placeholder.
            for (cookCycle in cookCycles.orEmpty()) {
                if (cookCycle.slotNumber == 4) {
                    return cookCycle
                }
            }
            return null
        }
}
