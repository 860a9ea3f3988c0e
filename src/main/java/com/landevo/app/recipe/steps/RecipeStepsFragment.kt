/*
 * Builds a scrolling column in code from the steps passed to newInstance, which sets recipeId and
 * steps as fields before the fragment is shown. recipeId can be read from outside but is set only
 * here. makeNowViewModel is the activity-scoped instance, the same one other fragments of that
 * activity get through activityViewModels.
 */
package com.landevo.app.recipe.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.content_search.SearchFragment
import com.landevo.app.content_search.enums.SearchType
import com.landevo.app.make_now.MakeNowSelectionViewModel
import com.landevo.app.recipe.model.RecipeStepData

/**
 * The recipe's steps, in order: each step's number and title, then its instruction.
 */
class RecipeStepsFragment : Fragment() {

    var recipeId: String = ""
        private set
    private var steps: List<RecipeStepData> = emptyList()
    /**
     * Created lazily on first access, so it must be read only while the fragment is attached to
     * its activity.
     */
    val makeNowViewModel: MakeNowSelectionViewModel by activityViewModels()

    companion object {
        fun newInstance(recipeId: String, steps: List<RecipeStepData>): RecipeStepsFragment =
            RecipeStepsFragment().apply {
                this.recipeId = recipeId
                this.steps = steps
            }
    }

    /** Opens the learning library (the learn search) over this page; back returns here. */
    fun gotoTraegerpediaArticle() {
        (requireContext() as BaseActivity).startFragment(SearchFragment.newInstance(SearchType.LEARN, 0), addToBackStack = true, tag = "SearchFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Numbering comes from the list index plus one: a first step titled Preheat shows "1.
        // Preheat". An empty list leaves the column empty.
        steps.forEachIndexed { index, step ->
            list.addView(TextView(context).apply { text = "${index + 1}. ${step.title}" })
            list.addView(TextView(context).apply { text = step.instruction })
        }
        // ScrollView takes a single child, so the column holds every row.
        return ScrollView(context).apply { addView(list) }
    }
}
