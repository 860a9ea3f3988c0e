/*
 * Hosts a pager of recipe steps: onCreate reads a RecipeDTO or MealPlanDTO from the intent and
 * pulls out its steps, serving sizes and id. It hands these, with the pager and the back and
 * forward arrows, to RecipeStepNavigator and then jumps to the requested step index. Before that,
 * it tints the status bar and pads a container so content clears the system bars.
 */
package com.landevo.app.burger.recipe

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.model.dto.MealPlanDTO
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.model.dto.recipe.ServingSizesDTO
import com.landevo.app.model.dto.recipe.StepDTO
import com.landevo.app.view.AppViewPager

class RecipeStepDetailsActivity: BaseActivity() {

	companion object {

		const val EXTRA_STEP_COLLECTION = "EXTRA_STEP_COLLECTION"
		const val EXTRA_RECIPE = "EXTRA_RECIPE"
		const val EXTRA_SELECTED_STEP_INDEX = "EXTRA_SELECTED_STEP_INDEX"
	}

	/**
		__DEPENDENCIES__
	 */

	var mViewPager: AppViewPager? = null
	var mStepBackward: ImageView? = null
	var mStepForward: ImageView? = null

	/**
		__LIFE CYCLE__
	 */

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_step_details)

		/**
			Set the status color
		 */
		window.apply {
			addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			statusBarColor = ContextCompat.getColor(context, R.color.colorPrimary)
		}
		findViewById<View>(R.id.offset_view).let { offsetView: View ->
			offsetContainerViewForTransparency(offsetView, true)
		}

		/**
			Initialize the vitals
		 */
		this.mViewPager = findViewById(R.id.step_view_pager)
		this.mStepBackward = findViewById(R.id.step_back)
		this.mStepForward = findViewById(R.id.step_forward)

		/**
			Configure the view with appropriate data
		 */

		val recipeExtra: Parcelable? = intent.extras?.getParcelable(EXTRA_RECIPE)

		// These defaults apply when the extra is missing or of another type: empty lists and an
		// empty id, so the navigator is still created with no steps. A MealPlanDTO keeps the empty
		// serving sizes list.
		var steps: List<StepDTO?>? = arrayListOf(); var servingSizes: List<ServingSizesDTO?>? = arrayListOf(); var id: String? = ""

		when (recipeExtra) {
			is RecipeDTO -> {
				steps = recipeExtra.steps
				servingSizes = recipeExtra.servingSizes
				id = recipeExtra.id
			}

			is MealPlanDTO -> {
				steps = recipeExtra.steps
				id = recipeExtra.id
			}
		}

		// ~

		if(steps != null && mViewPager != null && mStepBackward != null && mStepForward != null
				&& servingSizes != null) {
			// deleteStep gets a fresh View that is never added to the layout.
			RecipeStepNavigator.create(activity = this, steps = steps.filterNotNull(),
					viewPager = mViewPager as ViewPager, navBackward = mStepBackward as View,
					navForward = mStepForward as View, deleteStep = View(this),
					recipeID = id ?: "", servingSizes = servingSizes.filterNotNull()).apply {
				// Without the index extra, the first step (position 0) is shown.
				this.setCurrentPosition(intent.extras?.getInt(EXTRA_SELECTED_STEP_INDEX, 0) ?: 0)
			}
		}

	}

	// ~

	fun offsetContainerViewForTransparency(offsetView: View, includeNavBar: Boolean) {
		val resources: Resources = offsetView.context.resources
		// System dimensions are looked up by name. An identifier of 0 means the platform has no
		// such resource, so that height counts as 0.
		val navbarHeight: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android").let { it1 -> if(it1 > 0) resources.getDimensionPixelSize(it1) else 0 }
		val statusBarHeight: Int = resources.getIdentifier("status_bar_height", "dimen", "android").let { it2 -> if(it2 > 0) resources.getDimensionPixelSize(it2) else 0 }
		// Padding is added to the current values, so every call grows it again. With a top padding
		// of 8 and a status bar height of 24, the top becomes 32.
		offsetView.setPaddingRelative(offsetView.paddingStart,
				offsetView.paddingTop + statusBarHeight, offsetView.paddingEnd,
				if(includeNavBar) offsetView.paddingBottom + navbarHeight else offsetView.paddingBottom)
	}

	// ~

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Clearing after super drops everything the framework just saved, so a recreated activity
		// rebuilds only from its intent.
		outState.clear()
	}
}
