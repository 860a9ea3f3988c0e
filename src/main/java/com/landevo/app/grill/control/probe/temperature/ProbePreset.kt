/*
 * Holds one cooking preset with its target probe temperature in both units.
 */
package com.landevo.app.grill.control.probe.temperature

data class ProbePreset(
        val name: String,
        val tempFahrenheit: Int,
        val tempCelsius: Int
)
