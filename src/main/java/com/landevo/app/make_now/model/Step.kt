/*
 * One numbered step of a cook cycle, with optional grill settings taken from JSON. Steps are
 * ordered by step number alone.
 */
package com.landevo.app.make_now.model

import org.json.JSONObject

class Step: Comparable<Step> {
    var step = 0
    /**
     * If the JSON has no grill_settings, this stays uninitialised, and reading it throws.
     */
    private lateinit var stepSettings: StepSettings

    constructor() {
        stepSettings = StepSettings()
    }

    constructor(json: JSONObject) {
        step = json.optInt("step_num")
        json.optJSONObject("grill_settings")?.let {
            this.stepSettings = StepSettings(it)
        }
    }

    constructor(step: Int, stepSettings: StepSettings) {
        this.step = step
        this.stepSettings = stepSettings
    }

    override fun toString(): String {
        // When stepSettings was never set, the exception is caught and the short form without
        // settings is returned.
        return try {
            "Step(step=$step, stepSettings=$stepSettings)"
        } catch (e: Exception) {
            "Step(step=$step)"
        }
    }

    override fun compareTo(other: Step): Int {
        return step.compareTo(other.step)
    }
}
