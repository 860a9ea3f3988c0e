/*
 * Builds the diet or allergy picker in code. onCreate makes one check box for each offered enum
 * value of the chosen type and stores the raw value in the box's tag. Save then collects the tags
 * of the ticked boxes for the callback.
 */
package com.landevo.app.burger.profile.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import com.landevo.app.R
import com.landevo.app.model.dto.enumeration.DietDTO
import com.landevo.app.model.dto.enumeration.FoodAllergyDTO

/**
 * Full-screen multiple choice of diets or food allergies, with the raw values in [startupData]
 * ticked. Save passes the ticked raw values to the callback and closes; onDismiss runs on every
 * dismissal.
 */
class ChangeFoodPreferenceDialog(
    context: Context,
    private val foodType: FoodType,
    private val startupData: List<String>? = null,
    private val onDismiss: (() -> Unit)? = null,
    private val callback: (List<String>) -> Unit,
) : AlertDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    enum class FoodType {
        DIETS,
        ALLERGIES
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unknown constant is no choice.
        val rawValues = when (foodType) {
            FoodType.DIETS -> DietDTO.values().filter { it != DietDTO.`$UNKNOWN` }.map { it.rawValue() }
            FoodType.ALLERGIES -> FoodAllergyDTO.values().filter { it != FoodAllergyDTO.`$UNKNOWN` }.map { it.rawValue() }
        }
        val checkBoxes = rawValues.map { rawValue ->
            CheckBox(context).apply {
                // Only the label is capitalised; the tag keeps the raw value unchanged, so raw
                // value "x" shows as "X" but is returned as "x".
                text = rawValue.replaceFirstChar { it.uppercase() }
                tag = rawValue
                // A null startupData ticks nothing. Stored values that are not offered get no box,
                // so they are left out of the list passed on Save.
                isChecked = startupData?.contains(rawValue) == true
            }
        }
        val save = Button(context).apply { setText(R.string.save) }
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            checkBoxes.forEach { addView(it) }
            addView(save)
        }
        setContentView(ScrollView(context).apply { addView(list) })

        save.setOnClickListener {
            // The list follows the enum's declaration order, not the order in which boxes were
            // ticked.
            callback(checkBoxes.filter { it.isChecked }.map { it.tag as String })
            dismiss()
        }

        // This also fires after Save's own dismiss, so onDismiss runs after the callback.
        setOnDismissListener {
            onDismiss?.invoke()
        }
    }
}
