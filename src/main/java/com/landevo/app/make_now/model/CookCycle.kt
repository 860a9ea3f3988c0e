/*
 * Builds a cook cycle from device JSON, or as an empty placeholder for a given slot. Its toString
 * covers every field and each Step, and equals and hashCode both compare that string.
 */
package com.landevo.app.make_now.model

import org.json.JSONObject

/**
 * Model for a single cook cycle of length of 'totalSteps'
 */
class CookCycle {
    val slotNumber: Int
    val isPopulated: Boolean
    val steps: ArrayList<Step>
    private var isFahrenheit: Boolean = false
    var cycleName: String? = null
    var totalSteps: Int = 0
        private set

    constructor(json: JSONObject) {
        slotNumber = json.optInt(SLOT_NUMBER)
        // Flags arrive as integers: only 1 means true, and a missing key gives 0, which means
        // false.
        isPopulated = (json.optInt(IS_POPULATED, 0) == 1)
        cycleName = json.optString(CYCLE_NAME)
        totalSteps = json.optInt(TOTAL_STEPS)
        isFahrenheit = json.optInt(IS_FAHRENHEIT) == 1
        steps = ArrayList()
        // A missing steps array leaves steps empty. num_steps is stored as sent and is not checked
        // against the array length.
        json.optJSONArray(STEPS)?.let { stepsList ->
            for (i in 0 until stepsList.length()) {
                steps.add(Step(stepsList.optJSONObject(i)))
            }
        }
    }

    /**
     * Placeholder cycle: cycleName stays null, totalSteps is 0, units default to non-Fahrenheit,
     * and it holds one default Step.
     */
    constructor(slotNumber: Int, isPopulated: Boolean) {
        this.slotNumber = slotNumber
        this.isPopulated = isPopulated

        // Default steps
        steps = ArrayList()
        steps.add(Step())
    }

    override fun toString(): String {
        return "CookCycle{" +
                "slotNumber=" + slotNumber +
                ", isPopulated=" + isPopulated +
                ", cycleName='" + cycleName + '\'' +
                ", totalSteps=" + totalSteps +
                ", isFahrenheit=" + isFahrenheit +
                ", steps=" + steps +
                '}'
    }

    /**
     * Kept consistent with equals: cycles with equal strings have equal hashes.
     */
    override fun hashCode(): Int {
        return toString().hashCode()
    }

    /**
     * Two cycles are equal when every field, including each step's settings, prints the same,
     * because the comparison is done on the toString output.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CookCycle) {
            toString() == other.toString()
        } else super.equals(other)
    }

    companion object {
        private const val SLOT_NUMBER = "slot_num"
        private const val IS_POPULATED = "populated"
        private const val CYCLE_NAME = "cycle_name"
        private const val TOTAL_STEPS = "num_steps"
        private const val IS_FAHRENHEIT = "units"
        private const val STEPS = "steps"
    }
}
