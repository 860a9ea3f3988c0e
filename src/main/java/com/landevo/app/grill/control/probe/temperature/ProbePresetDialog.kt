/*
 * Shows a fully expanded bottom sheet listing fixed meat doneness presets, builds one row per
 * preset, and reports the chosen preset's temperature through the callback before closing. The
 * temperature unit is chosen once, when the dialog is built.
 */
package com.landevo.app.grill.control.probe.temperature

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.landevo.app.R

/**
 * isFahrenheit defaults to false, so a caller that leaves it out receives Celsius values.
 */
class ProbePresetDialog(context: Context, private val isFahrenheit: Boolean = false, private val onPresetSelect: ((Int) -> Unit)) : BottomSheetDialog(context) {
    /**
     * The order of this list is the order of the rows on screen. Each entry pairs a Fahrenheit
     * value with a rounded Celsius value, so the two columns do not convert exactly (165 with 75).
     */
    private val presets =
        listOf(
            ProbePreset("Chicken", 165, 75),
            ProbePreset("Turkey", 165, 75),
            ProbePreset("Beef - Rare", 125, 50),
            ProbePreset("Beef - Medium Rare", 135, 55),
            ProbePreset("Beef - Medium", 140, 60),
            ProbePreset("Beef - Medium Well", 145, 65),
            ProbePreset("Beef - Well Done", 155, 70),
            ProbePreset("Beef - Ground", 160, 70),
            ProbePreset("Lamb - Rare", 125, 50),
            ProbePreset("Lamb - Medium Rare", 135, 55),
            ProbePreset("Lamb - Medium", 140, 60),
            ProbePreset("Lamb - Medium Well", 145, 65),
            ProbePreset("Lamb - well Done", 155, 70),
            ProbePreset("Lamb - Ground", 160, 70),
            ProbePreset("Pork - Medium Rare", 135, 55),
            ProbePreset("Pork - Medium", 140, 60),
            ProbePreset("Pork - Well Done", 155, 70),
            ProbePreset("Fish", 145, 65)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.probe_temp_preset_dialog)

        // The sheet opens fully expanded and drag gestures are turned off, so it can't be dragged
        // down or collapsed.
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }

        findViewById<ImageButton>(R.id.back_button)?.setOnClickListener { dismiss() }
        // Each row is inflated with no parent and then added to the list, so the rows appear in
        // preset order. If the layout has no list view, no rows are built.
        findViewById<LinearLayout>(R.id.probe_preset_list)?.let { list ->
            presets.forEach { preset ->
                View.inflate(list.context, R.layout.probe_preset_list_item, null).also {
                    it.findViewById<TextView>(R.id.title)?.text = preset.name
                }.apply {
                    setOnClickListener {
                        // For example, tapping "Chicken" passes 165 when isFahrenheit is true and
                        // 75 otherwise.
                        onPresetSelect(if (isFahrenheit) preset.tempFahrenheit else preset.tempCelsius)
                        // The callback runs first, then the sheet closes, so a selection is
                        // reported only once.
                        dismiss()
                    }
                }.also { list.addView(it) }
            }
        }
    }
}
