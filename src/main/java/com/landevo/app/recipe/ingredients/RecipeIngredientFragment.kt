/*
 * Shows a recipe's ingredient list for one chosen serving size, with a spinner for switching
 * between sizes. The factory hands in the recipe data, the current size, the measurement system
 * and two callbacks. When the view is created, the views are bound and configureViews fills the
 * spinner and list. Choosing a different size rebuilds the list and reports the new size to the
 * host. If only one size is known, touching the spinner fetches all sizes from RecipeRepository,
 * then runs configureViews again and opens the spinner.
 */
package com.landevo.app.recipe.ingredients

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.network.graphql.repository.RecipeRepository
import com.landevo.app.recipe.enums.RecipeIngredientMeasurement
import com.landevo.app.recipe.model.IngredientSummary
import com.landevo.app.recipe.model.RecipeServingSize
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.dpToPx
import com.landevo.app.view.new_dialog.GarrerixDialog

import timber.log.Timber

class RecipeIngredientFragment : BaseFragment(R.layout.fragment_recipe_ingredients) {

    private var ingredientsList: RecyclerView? = null
    private var recipeIngredientServingSize: Spinner? = null
    private var recipeIngredientServingSizeDisabled: TextView? = null
    private var icRecipeServingSizeSpinnerIndicator: ImageView? = null
    /**
     * When true, the spinner is replaced by a fixed text label, and tapping the label only
     * explains why the size can't change.
     */
    private var disableServingSizeSlider: Boolean = false
    /**
     * Called with the new number of people each time the user picks a different size.
     */
    private var onServingSizeChange: (serving: Int) -> Unit = { }
    /**
     * Called with the full list of serving sizes after the repository query succeeds.
     */
    private var onReceiveServingSizes: (List<RecipeServingSize>) -> Unit = { }
    /**
     * One entry per serving size, each carrying its own ingredient summary list.
     */
    private var recipeData: List<RecipeServingSize> = listOf()
    /**
     * Rebuilt from recipeData in configureViews, so its positions line up with recipeData's
     * positions.
     */
    private var servingSizeList: ArrayList<Int> = arrayListOf()
    private var currentServingSize: Int = 2
    private var recipeId: String = ""
    private var recipeIngredientMeasurement: RecipeIngredientMeasurement = RecipeIngredientMeasurement.IMPERIAL
    private var servingSizeLoadingProgressBar: ProgressBar? = null
    /**
     * Counts failed serving-size queries across calls, up to MAX_RETRIES.
     */
    private var numRetries = 0
    /**
     * Ensures the "changed serving scale" dialog appears at most once per fragment instance.
     */
    private var wasDialogPlanAccordinglyShown = false

    /**
     * The view fields must be bound before configureViews, which reads all of them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ingredientsList = view.findViewById(R.id.ingredients_list)
        recipeIngredientServingSize = view.findViewById(R.id.recipe_ingredient_serving_size)
        recipeIngredientServingSizeDisabled = view.findViewById(R.id.recipe_ingredient_serving_size_disabled)
        icRecipeServingSizeSpinnerIndicator = view.findViewById(R.id.ic_recipe_serving_size_spinner_indicator)
        servingSizeLoadingProgressBar = view.findViewById(R.id.serving_size_progress)
        configureViews()
    }

    /**
     * Looks up the position of the current size in servingSizeList and uses the same position in
     * recipeData. A size missing from the list gives indexOf -1, which is clamped to 0. For
     * example, a current size of 3 with sizes [2, 4] shows the list for 2 people.
     */
    private fun getIngredientSummary(): List<IngredientSummary> {
        if (recipeData.isEmpty()) return listOf()
        // Clamp the index in case the current serving size is not in the list
        val index = servingSizeList.indexOf(currentServingSize).coerceIn(0, servingSizeList.size)
        return if (servingSizeList.isNotEmpty()) {
            recipeData[index].ingredientSummaryList
        } else {
            listOf()
        }
    }

    /**
     * Collects the people count of each entry, in recipeData order. For example, entries for 2, 4
     * and 6 people give [2, 4, 6].
     */
    private fun getServingSize(): ArrayList<Int> {
        var arrList = arrayListOf<Int>()
        recipeData.forEach { servingSize ->
            arrList.add(servingSize.people)
        }
        return arrList
    }

    /**
     * Leaves the previous adapter in place when there is nothing to show, so an empty result never
     * clears a list already on screen.
     */
    private fun setIngredientSummaryAdapter() {
        val ingredientSummary = getIngredientSummary()
        if (ingredientSummary.isNotEmpty()) {
            ingredientsList?.layoutManager = LinearLayoutManager(requireContext())
            ingredientsList?.adapter = RecipesIngredientAdapter(ingredientSummary)
        }
    }

    /**
     * Runs on view creation and again after a successful query, so each step rebuilds its own
     * state from recipeData rather than adding to it.
     */
    private fun configureViews() {
        servingSizeList = getServingSize()

        // In disabled mode, the label shows the current size using the same clamped index as
        // getIngredientSummary, so the label and the list always agree.
        if (disableServingSizeSlider) {
            recipeIngredientServingSize?.visibility = View.GONE
            recipeIngredientServingSizeDisabled?.visibility = View.VISIBLE

            if (servingSizeList.isNotEmpty()) {
                // Keep this the same as index assigned above for serving size list
                val index = servingSizeList.indexOf(currentServingSize).coerceIn(0, servingSizeList.size)
                recipeIngredientServingSizeDisabled?.text = servingSizeList[index].toString()
            }

            // The dialog only explains the lock; its button just dismisses it.
            recipeIngredientServingSizeDisabled?.setOnClickListener {
                GarrerixDialog(
                    icon = null, bullets = null, title = getString(R.string.disabled_serving_scale_title),
                    message = getString(R.string.disabled_serving_scale_message),
                    rightButtonText = getString(R.string.got_it),
                    rightButtonClick = { garrerixDialog -> garrerixDialog.dismiss() }
                ).show(parentFragmentManager, null)
            }

            // Swaps the dropdown arrow for a black info icon, sized 25dp high with an 8dp start
            // margin.
            icRecipeServingSizeSpinnerIndicator?.setImageResource(R.drawable.ic_icon_info)
            icRecipeServingSizeSpinnerIndicator?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.garrerix_black))
            val dp25 = 25.dpToPx
            // Assumes the indicator sits inside a ConstraintLayout.
            val params: ConstraintLayout.LayoutParams = icRecipeServingSizeSpinnerIndicator?.layoutParams as ConstraintLayout.LayoutParams
            params.height = dp25
            params.marginStart = 8.dpToPx
            icRecipeServingSizeSpinnerIndicator?.layoutParams = params
        }

        // Configure adapter for Serving Size
        val adapter = ArrayAdapter(requireContext(), R.layout.layout_item_recipe_spinner_item, servingSizeList)
        // Specify the layout to use when the list appears
        adapter.setDropDownViewResource(R.layout.layout_item_recipe_spinner_current_size)
        // Apply the adapter to the spinner
        recipeIngredientServingSize?.adapter = adapter
        // Preselects the current size so the spinner opens on the size the list is showing.
        if (servingSizeList.isNotEmpty()) {
            recipeIngredientServingSize?.setSelection(servingSizeList.indexOf(currentServingSize))
        }
        recipeIngredientServingSize?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Setting the selection in code also fires this callback. The index check makes
                // that fire a no-op, so only a real change reaches the host. For example, with
                // sizes [2, 4, 6] and current size 2, picking position 2 sets the size to 6, calls
                // onServingSizeChange(6) and rebuilds the list.
                if (servingSizeList.isNotEmpty() && servingSizeList.indexOf(currentServingSize) != pos) {
                    currentServingSize = servingSizeList[pos]
                    onServingSizeChange(currentServingSize)
                    // Since you changed servingSize, try to reset ingredient list.
                    setIngredientSummaryAdapter()

                    // The flag is set before the dialog is shown, so later changes skip the
                    // dialog.
                    if (!wasDialogPlanAccordinglyShown) {
                        wasDialogPlanAccordinglyShown = true
                        showDialogPlanAccordingly()
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // With only one size known there is nothing to pick. Returning true consumes the touch so
        // the spinner doesn't open, and the query loads the real list instead. In every other case
        // the touch passes through.
        recipeIngredientServingSize?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (servingSizeList.size == 1) {
                    makeServingSizeQuery()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }

        // Show the name of the measurement system
        view?.findViewById<TextView>(R.id.recipe_ingredient_measurement)?.text = recipeIngredientMeasurement.methodName
        // Shows the ingredient list, using the size that is current once the steps above have run.
        setIngredientSummaryAdapter()
    }

    private fun showDialogPlanAccordingly() {
        GarrerixDialog(
            icon = null, bullets = null, title = getString(R.string.changed_serving_scale_title),
            message = getString(R.string.changed_serving_scale_message),
            rightButtonText = getString(R.string.got_it),
            rightButtonClick = { garrerixDialog -> garrerixDialog.dismiss() }
        ).show(parentFragmentManager, null)
    }

    /**
     * Shows the progress bar and adds the request to compositeDisposable. On error, the request
     * calls itself again until numRetries reaches MAX_RETRIES.
     */
    private fun makeServingSizeQuery() {
        servingSizeLoadingProgressBar?.visibility = View.VISIBLE
        compositeDisposable.add(
            RecipeRepository()
                .getRecipeServingSizeDetails(recipeId)
                .doOnComplete { servingSizeLoadingProgressBar?.visibility = View.GONE }
                .subscribe(
                    {
                        // A null response, or one with no serving sizes, leaves every field and
                        // view unchanged.
                        it?.recipe?.servingSizes?.filterNotNull()?.let { data ->
                            recipeData = RecipeServingSize.fromGraphQlRecipeServingSizeDetailsQuery(data)
                            onReceiveServingSizes(recipeData)
                            // Rebuilds the spinner and list from the new data, then performClick
                            // opens the now-filled dropdown.
                            configureViews()
                            // Open the serving size list
                            recipeIngredientServingSize?.performClick()
                        }
                    },
                    {
                        // Because numRetries is never reset, MAX_RETRIES bounds the total retries
                        // for the fragment's lifetime.
                        if (numRetries < MAX_RETRIES) {
                            numRetries++
                            makeServingSizeQuery()
                        } else {
                            // Once retries are used up, this error dialog is shown. Dismissing it
                            // also pops the parent back stack, leaving this screen.
                            GarrerixDialog(
                                icon = null, bullets = null, title = requireContext().getString(R.string.error_occurred_while_loading_data), message = null,
                                rightButtonText = requireContext().getString(R.string.got_it),
                                rightButtonClick = {
                                    it.dismiss()
                                    parentFragmentManager.popBackStack()
                                }
                            ).show(childFragmentManager, null)
                            // Logs a failure whose message includes the retry limit.
                            Timber.e(Exception("${RecipeIngredientFragment::class.java.name} GraphQL Recipe Serving Size Request has failed $MAX_RETRIES consecutive times"))
                        }
                    }
                )
        )
    }

    companion object {
        private const val MAX_RETRIES = 3

        /**
         * Creates the fragment and assigns its fields directly from the arguments.
         */
        fun newInstance(
            recipeId: String,
            currentServingSize: Int,
            recipeIngredientMeasurement: RecipeIngredientMeasurement,
            recipeIngredientList: List<RecipeServingSize>,
            disableServingSizeSlider: Boolean,
            onServingSizeChange: (serving: Int) -> Unit,
            onReceiveServingSizes: (List<RecipeServingSize>) -> Unit
        ): RecipeIngredientFragment {
            val recipeIngredientFragment = RecipeIngredientFragment()
            recipeIngredientFragment.recipeIngredientMeasurement = recipeIngredientMeasurement
            recipeIngredientFragment.recipeId = recipeId
            recipeIngredientFragment.currentServingSize = currentServingSize
            recipeIngredientFragment.recipeData = recipeIngredientList
            recipeIngredientFragment.disableServingSizeSlider = disableServingSizeSlider
            recipeIngredientFragment.onServingSizeChange = onServingSizeChange
            recipeIngredientFragment.onReceiveServingSizes = onReceiveServingSizes
            return recipeIngredientFragment
        }
    }
}
