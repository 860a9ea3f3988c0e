/*
 * Binds each recipe step into a row with a title, instruction text, optional video thumbnail, a
 * two-column indicator grid and an optional ingredient list. onBindViewHolder runs a fixed
 * sequence: divider, texts, thumbnail, indicators, ingredients, then a last-row divider override.
 * Each ViewHolder sets up its indicator adapter, decoration and layout managers once in init, and
 * binding only pushes data. Because holders are recycled, every bind must reset any view state an
 * earlier step may have left. The instruction's original layout params are copied per holder so
 * the thumbnail branch can undo the margin that the no-thumbnail branch applies.
 */
package com.landevo.app.recipe.steps

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.recipe.detail.RecipeDetailItemDecoration
import com.landevo.app.recipe.enums.RecipeStepCookingMethod
import com.landevo.app.recipe.model.RecipeStepData
import com.landevo.app.util.dpToPx
import com.landevo.app.util.loadImage
import com.landevo.app.util.TimeUtils
import com.landevo.app.util.MediaUrlResolver
import com.landevo.app.video.FullScreenVideoActivity

import timber.log.Timber

class RecipeStepsAdapter constructor(
    private var recipeStepList: List<RecipeStepData> = listOf()
) : RecyclerView.Adapter<RecipeStepsAdapter.ViewHolder>() {

    companion object {
        //region ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬ STATIC PROPERTIES &  CONSTANTS ▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬▬
        private const val FIRST_ITEM_POSITION = 1
        /**
         * Top margin in dp, converted with dpToPx, that is given to the instruction text when a
         * step has no thumbnail.
         */
        private const val NO_THUMBNAIL_MARGIN_TOP = 20
        //endregion
    }

    //region •••••••••••••••••••••••••••••••••••••••••••••••••• Public functions override
    override fun getItemCount(): Int {
        return recipeStepList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            parent.context, LayoutInflater.from(parent.context).inflate(
                R.layout.layout_recipe_step_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recipeStepData = recipeStepList[position]

        // Sets the divider for every position, hidden or visible, so a recycled holder never keeps
        // its previous visibility; the last-row check below then overrides it.
        configureViewHolderDivider(position, holder)

        holder.titleTextView?.text = recipeStepData.title
        holder.instructionTextView?.text = recipeStepData.instruction

        configureThumbnailVideoView(holder, recipeStepData)

        configureIndicators(holder, recipeStepData)
        configureIngredientList(holder, recipeStepData)

        // This runs after configureViewHolderDivider, so it wins: with five steps, position 4 is
        // first made visible there and then hidden here.
        if (position == recipeStepList.size - 1) {
            holder.divider?.visibility = View.GONE
        }
    }

    private fun configureViewHolderDivider(position: Int, holder: ViewHolder) {
        // FIRST_ITEM_POSITION is 1, so the divider is hidden for adapter position 1 and shown for
        // position 0 and every later position.
        if (position == FIRST_ITEM_POSITION) {
            holder.divider?.visibility = View.GONE
        } else {
            holder.divider?.visibility = View.VISIBLE
        }
    }
    //endregion

    //region ••••••••••••••••••••••••••••••••••••••••••••••••••••••••••• Private functions
    private fun configureThumbnailVideoView(holder: ViewHolder, recipeStepData: RecipeStepData) {
        val thumbnailUrl = recipeStepData.youtubeThumbnailUrl

        // An empty URL hides the whole thumbnail container; any non-empty string shows it and is
        // parsed as a URI.
        if (thumbnailUrl.isNotEmpty()) {
            holder.thumbnailContainer?.visibility = View.VISIBLE
            // Restores a fresh copy of the params saved in the holder, which undoes any top margin
            // the else branch set on an earlier bind. Copying keeps the saved params from being
            // changed when that branch later edits params in place.
            holder.instructionDefaultLayoutParams?.let {
                holder.instructionTextView?.layoutParams = LinearLayout.LayoutParams(it)
            }
            val imageUri = Uri.parse(thumbnailUrl)
            holder.thumbnailImageView?.let { loadImage(imageUri, it) }
            // The listener is replaced on each bind, so it captures this step's content URL, not
            // that of a step previously bound to the holder.
            holder.thumbnailImageView?.setOnClickListener {
                try {
                    // Nothing starts when no current activity is known. Any exception from
                    // resolving the URL or starting the activity is logged and swallowed.
                    GarrerixApplication.instance.currentActivity?.let { activity ->
                        activity.startActivity(
                            FullScreenVideoActivity.createIntent(
                                activity,
                                MediaUrlResolver.resolve(recipeStepData.youtubeContentUrl)
                            )
                        )
                    }
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }
        } else {
            // The existing params object is edited in place and a layout is requested so that the
            // top margin takes effect.
            holder.thumbnailContainer?.visibility = View.GONE
            (holder.instructionTextView?.layoutParams as LinearLayout.LayoutParams).setMargins(
                0,
                NO_THUMBNAIL_MARGIN_TOP.dpToPx,
                0,
                0
            )
            holder.instructionTextView?.requestLayout()
        }
    }

    /**
     * Builds indicators in a fixed order: grill temperature, then timer or probe target, then keep
     * warm, then super smoke. For example, a step with temperature info, the TEMPERATURE method
     * and super smoke yields three entries, which fill one row and half of the next in the
     * two-column grid.
     */
    private fun configureIndicators(holder: ViewHolder, recipe: RecipeStepData) {
        val indicators: ArrayList<RecipeStepIndicatorData> = arrayListOf()

        if (recipe.hasTemperatureInfo) {
            indicators.add(
                RecipeStepIndicatorData(
                    description = String.format(
                        GarrerixApplication.instance.getString(R.string.recipe_step_temperature),
                        recipe.grillTemperatureFahrenheit,
                        recipe.grillTemperatureCelsius
                    ),
                    iconResource = R.drawable.ic_recipe_step_new_grill,
                    iconDescription = GarrerixApplication.instance.getString(R.string.grill)
                )
            )
        }

        // At most one of the timer or probe indicators is added; any other cooking method adds
        // neither.
        when (recipe.cookingMethod) {
            RecipeStepCookingMethod.TIME -> {
                indicators.add(
                    RecipeStepIndicatorData(
                        description = TimeUtils.getRawTimeFromMinutes(recipe.cookingTime),
                        iconResource = R.drawable.ic_recipe_step_timer,
                        iconDescription = GarrerixApplication.instance.getString(R.string.grill_timer)
                    )
                )
            }
            RecipeStepCookingMethod.TEMPERATURE -> {
                indicators.add(
                    RecipeStepIndicatorData(
                        description = String.format(
                            GarrerixApplication.instance.getString(R.string.recipe_step_temperature),
                            recipe.probeTargetTemperatureFahrenheit,
                            recipe.probeTargetTemperatureCelsius
                        ),
                        iconResource = R.drawable.ic_recipe_step_probe,
                        iconDescription = GarrerixApplication.instance.getString(R.string.grill_state_probe)
                    )
                )
            }
            else -> {
                // NOOP no further processing needed
            }
        }

        if (recipe.keepWarm) {
            indicators.add(
                RecipeStepIndicatorData(
                    description = GarrerixApplication.instance.getString(R.string.grill_keep_warm),
                    iconResource = R.drawable.ic_recipe_step_keep_warm,
                    iconDescription = GarrerixApplication.instance.getString(R.string.grill_keep_warm)
                )
            )
        }

        if (recipe.superSmoke) {
            indicators.add(
                RecipeStepIndicatorData(
                    description = GarrerixApplication.instance.getString(R.string.grill_super_smoke),
                    iconResource = R.drawable.ic_recipe_step_super_smoke,
                    iconDescription = GarrerixApplication.instance.getString(R.string.grill_super_smoke)
                )
            )
        }

        // An empty list hides the grid and clears its adapter.
        if (indicators.isNotEmpty()) {
            holder.indicatorRecyclerView?.visibility = View.VISIBLE
            // The holder's single adapter is refilled, which replaces whatever the previous step
            // left in it.
            holder.indicatorAdapter.updateRecipeStepList(indicators)
        } else {
            holder.indicatorRecyclerView?.visibility = View.GONE
            holder.indicatorAdapter.updateRecipeStepList(indicators)
        }
    }

    private fun configureIngredientList(holder: ViewHolder, recipeStepData: RecipeStepData) {
        if (recipeStepData.ingredientSummaryList.isNotEmpty()) {
            holder.ingredientsContainer?.visibility = View.VISIBLE

            // A new adapter is built on each bind; setting null when the list is empty keeps a
            // recycled holder from showing the prior step's ingredients.
            val ingredientAdapter =
                RecipeStepIngredientAdapter(ingredientSummaryList = recipeStepData.ingredientSummaryList)
            holder.ingredientsRecyclerView?.adapter = ingredientAdapter
        } else {
            holder.ingredientsContainer?.visibility = View.GONE
            holder.ingredientsRecyclerView?.adapter = null
        }
    }
    //endregion

    inner class ViewHolder(val context: Context, view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Spacing values passed to RecipeDetailItemDecoration; columnNumber serves as both the
         * grid span and the decoration's spanCount.
         */
        private val topSpacing = 15
        private val lefSpacing = 33
        private val columnNumber = 2

        val titleTextView: TextView? = view.findViewById(R.id.recipe_step_title)
        val instructionTextView: TextView? = view.findViewById(R.id.make_now_instruction)
        /**
         * Copied at creation, before any bind edits the params. as? yields null for params of
         * another type, and then the thumbnail branch skips the restore.
         */
        val instructionDefaultLayoutParams: LinearLayout.LayoutParams? =
            (instructionTextView?.layoutParams as? LinearLayout.LayoutParams)?.let { LinearLayout.LayoutParams(it) }
        val thumbnailImageView: ImageView? = view.findViewById(R.id.recipe_step_thumbnail)
        val thumbnailContainer: ConstraintLayout? =
            view.findViewById(R.id.recipe_step_thumbnail_container)

        val indicatorRecyclerView: RecyclerView? =
            view.findViewById(R.id.recipe_step_indicator_recycler_view)
        val indicatorAdapter: RecipeStepIndicatorAdapter = RecipeStepIndicatorAdapter()

        val ingredientsContainer: LinearLayout? =
            view.findViewById(R.id.recipe_step_ingredients_container)
        val ingredientsRecyclerView: RecyclerView? =
            view.findViewById(R.id.recipe_step_ingredients_recycler_view)

        val divider: View? = view.findViewById(R.id.recipe_step_divider)

        /**
         * Runs once per holder, so the decoration is added only once; adding it during bind would
         * stack a new decoration on every recycle.
         */
        init {
            indicatorRecyclerView?.layoutManager = GridLayoutManager(context, columnNumber)
            indicatorRecyclerView?.adapter = indicatorAdapter
            indicatorRecyclerView?.addItemDecoration(
                RecipeDetailItemDecoration(
                    spanCount = columnNumber,
                    includeEdge = false,
                    headerNum = 0,
                    leftSpacing = 0,
                    rightSpacing = lefSpacing,
                    topSpacing = topSpacing
                )
            )

            // Only the layout manager is set here; configureIngredientList swaps the adapter on
            // each bind.
            ingredientsRecyclerView?.layoutManager = LinearLayoutManager(context)
        }
    }
}
