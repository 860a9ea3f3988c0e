/*
 * Builds recipe steps either from JSON or from given values, each with a number and grill
 * settings; steps sort in ascending order by number through compareTo.
 */
package com.landevo.app.recipe.model

import org.json.JSONObject

class Step : Comparable<Step> {

    var step: Int = 0
    private lateinit var stepSettings: StepSettings

    constructor() {
        stepSettings = StepSettings()
    }

    constructor(json: JSONObject) {
        step = json.optInt("step_num")
        // If grill_settings is missing, the lateinit field is never assigned, and reading it
        // throws.
        json.optJSONObject("grill_settings")?.let { tmp ->
            stepSettings = StepSettings(tmp)
        }
    }

    constructor(step: Int, stepSettings: StepSettings) {
        this.step = step
        this.stepSettings = stepSettings
    }

    /**
     * Only the number is compared, so two steps with the same number count as equal whatever their
     * settings.
     */
    override fun compareTo(other: Step) = step.compareTo(other.step)

    override fun toString(): String {
        return try {
            "Step(step=$step, stepSettings=$stepSettings)"
        } catch (ex: Exception) {
            // stepSettings stays uninitialized when the JSON has no grill settings
            "Step(step=$step)"
        }
    }
}
