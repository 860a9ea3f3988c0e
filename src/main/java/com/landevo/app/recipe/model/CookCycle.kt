/*
 * Models one cook cycle slot, built either as a placeholder holding a single default step or from
 * a JSON object whose "steps" array fills the step list. Equality and hashing both compare the
 * toString text, so two cycles match only when every listed field and each step's text agree.
 */
package com.landevo.app.recipe.model

import org.json.JSONObject

class CookCycle {
    val slotNumber: Int
    val isPopulated: Boolean
    var cycleName: String? = null
    var totalSteps: Int = 0
        private set
    /** Whether [steps] are in fahrenheit. */
    private var isFahrenheit: Boolean = false
    /** The steps in the CookCycle. */
    val steps = ArrayList<Step>()

    constructor(slotNumber: Int, isPopulated: Boolean) {
        this.slotNumber = slotNumber
        this.isPopulated = isPopulated
        // A placeholder always starts with exactly one default step.
        steps.add(Step())
    }

    constructor(json: JSONObject) {
        // Missing keys give 0 from optInt, so an empty object yields slot 0, not populated and not
        // fahrenheit.
        this.slotNumber = json.optInt("slot_num")
        this.isPopulated = json.optInt("populated", 0) == 1
        this.cycleName = json.optString("cycle_name")
        // totalSteps is read from "num_steps" and is not derived from steps, so it can differ from
        // steps.size.
        this.totalSteps = json.optInt("num_steps")
        // Only a "units" value of exactly 1 means fahrenheit; 0, 2 or a missing key all give
        // false.
        this.isFahrenheit = json.optInt("units") == 1
        val stepsArray = json.optJSONArray("steps")
        if (stepsArray != null) {
            for (i in 0 until stepsArray.length()) {
                val step = stepsArray.optJSONObject(i)
                this.steps.add(Step(step))
            }
        }
    }

    /**
     * Because this compares toString output, equality also depends on how each Step renders
     * itself.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CookCycle) toString() == other.toString() else super.equals(other)
    }

    override fun hashCode(): Int {
        return toString().hashCode()
    }

    override fun toString(): String {
        return "CookCycle{" +
                "slotNumber=" + this.slotNumber +
                ", isPopulated=" + this.isPopulated +
                ", cycleName='" + this.cycleName + '\''.toString() +
                ", totalSteps=" + this.totalSteps +
                ", isFahrenheit=" + this.isFahrenheit +
                ", steps=" + this.steps +
                '}'.toString()
    }
}
