/*
 * Full-screen picker for one of three skill levels that reports the choice through onSave. Tapping
 * a row stores its level in mSelection and updates the checkmark images. Save calls onSave only
 * when a level is chosen and it differs from preSelectedSkill, then closes the dialog. onDismiss
 * runs on every dismissal, including the one after save.
 */
package com.landevo.app.burger.profile.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.landevo.app.R
import com.landevo.app.model.dto.enumeration.SkillLevelDTO

class ChangeSkillLevelDialog(
    context: Context,
    private val preSelectedSkill: SkillLevelDTO? = null,
    private val onDismiss: (() -> Unit)? = null,
    private val onSave: (SkillLevelDTO) -> Unit,
) : AlertDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    /**
     * This stays null until a row is tapped or a preselection is applied; while it is null, save
     * does nothing and the dialog stays open.
     */
    private var mSelection: SkillLevelDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(R.layout.change_skill_level_dialog, null))


        findViewById<Button>(R.id.user_skill_level_dialog_save_button).setOnClickListener {
            if (mSelection != null) {
                // Saving the preselected level unchanged just closes the dialog; for example,
                // preselected MASTER saved with no tap skips onSave.
                if (preSelectedSkill != mSelection) {
                    onSave(mSelection!!)
                }
                dismiss()
            }
        }

        findViewById<ConstraintLayout>(R.id.benchwarmer_item).setOnClickListener {
            setSelection(SkillLevelDTO.BEGINNER)
        }

        findViewById<ConstraintLayout>(R.id.best_item).setOnClickListener {
            setSelection(SkillLevelDTO.INTERMEDIATE)
        }

        findViewById<ConstraintLayout>(R.id.fame_item).setOnClickListener {
            setSelection(SkillLevelDTO.MASTER)
        }

        // The preselection is applied after setContentView, because setSelection looks up the
        // checkbox images.
        if (preSelectedSkill != null) {
            setSelection(preSelectedSkill)
        }

        setOnDismissListener {
            onDismiss?.invoke()
        }
    }

    /**
     * Records the level and shows only the matching checkmarks; for example, an ordinal of 1 or of
     * 4 both show the second checkbox and hide the other two.
     */
    private fun setSelection(settingPushDTO: SkillLevelDTO) {
        mSelection = settingPushDTO
        val views = listOf(
            findViewById<ImageView>(R.id.benchwarmer_checkbox),
            findViewById<ImageView>(R.id.best_checkbox),
            findViewById<ImageView>(R.id.fame_checkbox)
        )

        // A checkbox stands for its own index and for the level three places further on
        for ((index, view) in views.withIndex()) {
            view.visibility =
                if ((index == settingPushDTO.ordinal) or (index + 3 == settingPushDTO.ordinal))
                    View.VISIBLE
                else
                    View.INVISIBLE
        }

    }

}
