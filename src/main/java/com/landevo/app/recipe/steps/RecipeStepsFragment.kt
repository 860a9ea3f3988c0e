package com.landevo.app.recipe.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.landevo.app.recipe.model.RecipeStepData

/**
 * The recipe's steps, in order: each step's number and title, then its instruction.
 */
class RecipeStepsFragment : Fragment() {

    var recipeId: String = ""
        private set
    private var steps: List<RecipeStepData> = emptyList()

    companion object {
        fun newInstance(recipeId: String, steps: List<RecipeStepData>): RecipeStepsFragment =
            RecipeStepsFragment().apply {
                this.recipeId = recipeId
                this.steps = steps
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        steps.forEachIndexed { index, step ->
            list.addView(TextView(context).apply { text = "${index + 1}. ${step.title}" })
            list.addView(TextView(context).apply { text = step.instruction })
        }
        return ScrollView(context).apply { addView(list) }
    }
}
