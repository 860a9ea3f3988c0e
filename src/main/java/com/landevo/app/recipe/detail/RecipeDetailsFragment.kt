/*
 * Shows one recipe's details. On view creation it adds a status child fragment and asks a
 * presenter to load the recipe. The presenter answers through the contract methods: it stores the
 * meta section and rating summary, then calls configureViews or showErrorMessage. Because the
 * header and modules read those stored fields when they render, the fields should be set before
 * configureViews runs. Clicks on the navigation list build a steps, ingredients, reviews or notes
 * screen and hand it to the host activity, or show an error dialog. The ingredients screen reports
 * serving sizes back into recipeData, and the steps screen later reuses that list.
 */
package com.landevo.app.recipe.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.garrerix.RecipeDetailsQuery
import com.garrerix.fragment.RatingAverageInfoFragment
import com.garrerix.fragment.RecipeIngredientsFragment
import com.landevo.app.R
import com.landevo.app.network.graphql.model.TimeRange
import com.landevo.app.recipe.DetailsDescriptionFragment
import com.landevo.app.recipe.RecipeNavigationListFragment
import com.landevo.app.recipe.enums.RecipeIngredientMeasurement
import com.landevo.app.recipe.ingredients.RecipeIngredientFragment
import com.landevo.app.recipe.model.AuthorData
import com.landevo.app.recipe.model.IngredientSummary
import com.landevo.app.recipe.model.RecipeServingSize
import com.landevo.app.recipe.model.RecipeStepData
import com.landevo.app.recipe.model.YoutubeData
import com.landevo.app.recipe.notes.RecipeNotesFragment
import com.landevo.app.recipe.review.RecipeReviewFragment
import com.landevo.app.recipe.steps.RecipeStepsFragment
import com.landevo.app.segment.RecipeSegment
import com.landevo.app.supers.BaseActivity
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.setViewFocusedForAccessibility
import com.landevo.app.view.RequestStatusFragment
import com.landevo.app.view.new_dialog.GarrerixDialog

class RecipeDetailsFragment : BaseFragment(R.layout.fragment_recipe_details),
    RecipeDetailsContract.View {

    /**
     * Each entry's string resource id is both the label shown in the navigation list and the id
     * that onNavigationListItemClick matches on. The declaration order sets the order of the list.
     */
    private enum class NavigationItems(var menuItem: Int) {
        INGREDIENTS(R.string.recipe_details_nav_ingredients),
        STEPS(R.string.recipe_details_nav_steps),
        MY_NOTES(R.string.recipe_details_nav_mynotes),
        REVIEWS(R.string.recipe_details_nav_reviews)
    }

    /**
     * Set by the presenter callback; the header, the modules and the reviews title read it, and
     * each falls back to an empty title or zero times while it is null.
     */
    private var recipeMetaSection: RecipeDetailsQuery.RecipeMetaSection? = null
    private var recipeDetailsPresenter: RecipeDetailsPresenter? = null
    /**
     * Starts empty and is only set by newInstance; it is used for every query and passed to the
     * child screens.
     */
    private var recipeId: String = ""
    private var screenContainer: View? = null
    private var statusContainer: View? = null
    /**
     * Held so that renderStatus adds at most one status fragment, and so that showErrorMessage can
     * cancel its request.
     */
    private var requestStatusFragment: RequestStatusFragment? = null
    /**
     * Stays null until the ingredients screen reports its serving sizes. After that, the steps
     * screen picks the entry for the current serving size from it.
     */
    private var recipeData: List<RecipeServingSize>? = null
    private var ratingSummary: RatingAverageInfoFragment.RatingSummary? = null
    /**
     * Not called here; it is passed through unchanged to the header fragment.
     */
    private var setSavedStateIconButton: ((Boolean) -> Unit)? = null

    companion object {
        /**
         * The arguments are written straight onto the new instance's fields rather than into a
         * Bundle.
         */
        fun newInstance(
            recipeId: String,
            containerId: Int,
            shouldAddPadding: Boolean,
            setSavedStateIconButton: ((Boolean) -> (Unit))? = null,
        ): RecipeDetailsFragment {
            return RecipeDetailsFragment().apply {
                this.shouldAddPadding = shouldAddPadding
                this.parentContainerId = containerId
                this.setSavedStateIconButton = setSavedStateIconButton
                this.recipeId = recipeId
            }
        }
    }

    private fun showRecipeDetailsContent() {
        statusContainer?.visibility = View.GONE
        screenContainer?.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base implementation is still called, but the view returned is the one inflated here;
        // passing false leaves attaching it to the fragment manager.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_recipe_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusContainer = view.findViewById(R.id.recipe_details_status_container)
        screenContainer = view.findViewById(R.id.recipe_details_screen_container)
        // The status fragment is added before the presenter exists, which works because its retry
        // callback looks up recipeDetailsPresenter only when it runs.
        renderStatus()
        recipeDetailsPresenter = RecipeDetailsPresenter(this, compositeDisposable)
        // A new presenter and query are made each time the view is created.
        recipeDetailsPresenter?.makeRecipeDetailsQuery(recipeId)
    }

    override fun onResume() {
        super.onResume()
        screenContainer?.observeGrillPadding()
    }

    override fun setRecipeMetaSection(recipeMetaSection: RecipeDetailsQuery.RecipeMetaSection?) {
        // The meta section is stored before the early return, so the header can use it even when
        // no recipe is held yet.
        this.recipeMetaSection = recipeMetaSection

        // Tracking happens only when the presenter already holds a recipe.
        val recipe = recipeDetailsPresenter?.recipe ?: return
        val authorId = recipe.author?.id
        // Missing numbers are sent as -1 and missing text as fixed fallback strings. The serving
        // size is the presenter's current one, or the minimum size, or -1; for example, no current
        // size and a minimum of 2 sends 2. The title comes from the recipe's own meta section,
        // while hardwood and the times come from the argument.
        RecipeSegment.trackRecipeViewedEvent(
            recipe.id,
            recipe.recipeMetaSection?.title ?: "No Recipe Name",
            "http://recipes.example/" + (recipe._meta?.deliveryKey ?: ""),
            recipe.assets?.firstOrNull()?.fragments?.assetsFragment?.url ?: "",
            recipe.author?.name ?: "",
            recipe.author?.id ?: "",
            if (recipeMetaSection?.hardwood != null) recipeMetaSection?.hardwood!! else "No Recommended Pellets",
            recipeDetailsPresenter?.getCurrentServingSize() ?: recipeMetaSection?.servingSizeMin
            ?: -1,
            recipeDetailsPresenter?.getCurrentMeasurement(requireContext())?.methodName
                ?: "No Measurement Units Found",
            recipeMetaSection?.prepTime ?: -1,
            recipeMetaSection?.cookTime ?: -1,
        )
    }

    override fun setRatingSummary(ratingSummary: RatingAverageInfoFragment.RatingSummary?) {
        this.ratingSummary = ratingSummary
    }

    override fun showErrorMessage() {
        // Only the status request is cancelled; the content container stays hidden.
        requestStatusFragment?.cancelRequest()
    }

    override fun configureViews() {
        // The content becomes visible even without a recipe; the header and modules are added only
        // when a recipe is held.
        showRecipeDetailsContent()
        if (recipeDetailsPresenter?.recipe != null) {
            renderHeader()
            renderModules()
        }
    }

    private fun renderHeader() {
        // childFragmentManager cannot be used once the fragment is detached, so rendering stops
        // here, and the check is repeated before the transaction.
        if (!isAdded || isDetached) return

        val recipeTitle = recipeMetaSection?.title ?: ""
        val recipeAssets = recipeDetailsPresenter?.recipe?.assets
        val prepTime = recipeMetaSection?.prepTime
        val cookTime = recipeMetaSection?.cookTime
        val recipeShareUrl = "http://recipes.example/${recipeDetailsPresenter?.recipe?._meta?.deliveryKey ?: ""}"
        // A missing summary renders as a 0 rating with 0 ratings.
        val averageRating = ratingSummary?.average?.toFloat() ?: 0f
        val ratingCount = ratingSummary?.count ?: 0
        val duration =
            when {
                // A missing cook time gives the prep time alone, or 0 when both are missing. A missing prep time
                // gives the cook time alone. Example: prep 15 and cook 120 give 135.
                cookTime == null -> prepTime ?: 0
                // Reached only when cookTime is non-null, so the cook time alone is the result.
                prepTime == null -> cookTime
                else -> prepTime + cookTime
            }
        val isSaved = recipeDetailsPresenter?.recipe?.savedByUser ?: false

        if (!isAdded || isDetached) return

        // commitAllowingStateLoss lets this commit run even after the state has been saved, at the
        // cost of the header possibly not being restored.
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(
                R.id.recipe_details_header,
                RecipeDetailsHeaderFragment.newInstance(
                    title = recipeTitle,
                    time = duration,
                    recipeImageUrl = recipeAssets?.firstOrNull()?.fragments?.assetsFragment?.url ?: "",
                    recipeUrl = recipeShareUrl,
                    isSaved = isSaved,
                    recipeId = recipeId,
                    rating = averageRating,
                    ratingCount = ratingCount,
                    {
                        // The header's rating click opens reviews through the same path as the
                        // navigation list.
                        onNavigationListItemClick(NavigationItems.REVIEWS.menuItem)
                    },
                    setSavedStateIconButton,
                ),
            )
        }.commitAllowingStateLoss()
        // The title inside the header container is given accessibility focus; nothing happens if
        // the fragment has no view.
        view?.findViewById<View>(R.id.recipe_details_header)?.let {
            setViewFocusedForAccessibility(
                container = it,
                resId = R.id.tv_recipe_details_title,
            )
        }
    }

    /**
     * Builds the description inputs with empty or zero defaults and adds the description and the
     * navigation list in one transaction. Plain commit, unlike the header, throws if the state has
     * already been saved.
     */
    private fun renderModules() {
        val description = recipeMetaSection?.description ?: ""
        val prepTime = recipeMetaSection?.prepTime ?: 0
        val cookTime = recipeMetaSection?.cookTime ?: 0
        val grillTemperature = recipeMetaSection?.hardwood ?: ""
        // Null when the recipe has no thaw range. A missing bound becomes 0; for example, min 60
        // and max null give TimeRange(60, 0).
        val thawTimeRange =
            recipeDetailsPresenter?.recipe?.thawTimeRange?.fragments?.timeRangeFragment?.let {
                TimeRange(it.minTime ?: 0, it.maxTime ?: 0)
            }
        val videoData =
            YoutubeData(
                recipeDetailsPresenter?.recipe?.youtubeLink?.externalVideoId ?: "",
                recipeDetailsPresenter?.recipe?.youtubeLink?.duration ?: 0,
            )
        val authorData =
            AuthorData(
                recipeDetailsPresenter?.recipe?.author?.avatar?.url ?: "",
                recipeDetailsPresenter?.recipe?.author?.name ?: "",
            )

        if (!isAdded || isDetached) return
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(
                R.id.recipe_details_description,
                DetailsDescriptionFragment.newInstance(
                    description,
                    grillTemperature,
                    thawTimeRange,
                    prepTime,
                    cookTime,
                    videoData,
                    authorData,
                ),
            )
            add(R.id.recipe_details_navigation_list, getNavigationListFragment())
        }.commit()
    }

    private fun renderStatus() {
        // The local copy makes the null check and the later use read the same value.
        val currentStatusFragment = requestStatusFragment
        // Nothing is added when a status fragment is already held.
        if (currentStatusFragment != null || !isAdded || isDetached) return
        childFragmentManager.beginTransaction().apply {
            // Retrying re-runs the same query and reuses the presenter's result callbacks.
            val requestStatusCallback: () -> Unit = {
                recipeDetailsPresenter?.makeRecipeDetailsQuery(recipeId)
            }
            val newStatusFragment = RequestStatusFragment.newInstance(requestStatusCallback)
            requestStatusFragment = newStatusFragment
            setReorderingAllowed(true)
            // Replacing drops a status fragment rebuilt after rotation, which lost its retry callback.
            replace(
                R.id.recipe_details_status_fragment,
                newStatusFragment,
            )
        }.commit()
    }

    /**
     * The labels are passed as an int array in enum order, with the click handler as a function
     * reference and the same rating defaults as the header.
     */
    private fun getNavigationListFragment(): RecipeNavigationListFragment {
        return RecipeNavigationListFragment.newInstance(
            NavigationItems.entries.map { it.menuItem }.toIntArray(),
            ::onNavigationListItemClick,
            ratingSummary?.average?.toFloat() ?: 0f,
            ratingSummary?.count ?: 0,
        )
    }

    /**
     * Maps a clicked label id to a destination screen and back-stack tag. Steps and ingredients
     * need a loaded recipe. When no screen can be built, for example with no recipe or an unknown
     * id, an error dialog is shown instead.
     */
    private fun onNavigationListItemClick(itemId: Int) {
        val navigateFragment: Fragment?
        var tag: String? = null

        when (itemId) {
            NavigationItems.STEPS.menuItem -> {
                val recipe = recipeDetailsPresenter?.recipe
                if (recipeDetailsPresenter == null || recipe == null) {
                    navigateFragment = null
                } else {
                    RecipeSegment.trackRecipeStepsViewedEvent(
                        recipe.id,
                        recipe.recipeMetaSection?.title ?: "",
                        "http://recipes.example/" + (recipe._meta?.deliveryKey ?: ""),
                    )
                    // Matches the current serving size, or the minimum one, against each entry's
                    // people count. For example, a current size of 4 with entries for 2, 4 and 6
                    // picks the entry for 4. If recipeData is null or nothing matches, the result
                    // is null.
                    val currentServingSize =
                        recipeData?.find {
                            it.people == (
                                recipeDetailsPresenter?.getCurrentServingSize()?.plus(0)
                                    ?: recipe.recipeMetaSection?.servingSizeMin?.plus(0)
                            )
                        }
                    // Without a matched serving size, the recipe's base steps are used;
                    // unconvertible or null steps are dropped, and a missing list gives an empty
                    // one.
                    val originalStepsList =
                        currentServingSize?.steps
                            ?: recipe.steps?.mapNotNull {
                                RecipeStepData.fromRecipeStepFragment(it?.fragments?.recipeStepFragment)
                            }.orEmpty()

                    navigateFragment = RecipeStepsFragment.newInstance(recipeId, originalStepsList)
                    tag = "STEPS"
                }
            }

            NavigationItems.INGREDIENTS.menuItem -> {
                val recipe = recipeDetailsPresenter?.recipe
                if (recipeDetailsPresenter == null || recipe == null) {
                    navigateFragment = null
                } else {
                    // An unset preference reads as "US" and gives IMPERIAL; any other stored value
                    // gives METRIC.
                    val measurement = when (PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("com.landevo.app.recipe_units", "US")) {
                        "US" -> RecipeIngredientMeasurement.IMPERIAL
                        else -> RecipeIngredientMeasurement.METRIC
                    }
                    // The tracking event reports the minimum serving size, not the current one.
                    RecipeSegment.trackRecipeIngredientsViewedEvent(
                        recipe.id,
                        recipe.recipeMetaSection?.title ?: "",
                        "http://recipes.example/" + (recipe._meta?.deliveryKey ?: ""),
                        recipe.recipeMetaSection?.servingSizeMin ?: -1,
                        measurement.methodName,
                    )
                    // The slider starts at the current serving size, then the minimum, and then 0
                    // when it is passed on.
                    val sliderStartingPoint =
                        recipeDetailsPresenter?.getCurrentServingSize()?.plus(0)
                            ?: recipe.recipeMetaSection?.servingSizeMin?.plus(0)

                    navigateFragment =
                        RecipeIngredientFragment.newInstance(
                            recipeId = recipe.id,
                            currentServingSize = sliderStartingPoint ?: 0,
                            recipeIngredientMeasurement = measurement,
                            recipeIngredientList =
                            recipeData ?: arrayListOf(
                                RecipeServingSize(
                                    people = recipe.recipeMetaSection?.servingSizeMin ?: 0,
                                    ingredientSummaryList = getIngredientSummaryList(recipe.ingredientSummary),
                                ),
                            ),
                            disableServingSizeSlider = recipe.disableServingSizeSlider == true,
                            onServingSizeChange = { servingSize ->
                                recipeDetailsPresenter?.setCurrentServingSize(servingSize)
                            },
                            onReceiveServingSizes = { recipeSteps ->
                                recipeData = recipeSteps
                            },
                        )
                    tag = "INGREDIENTS"
                }
            }

            NavigationItems.REVIEWS.menuItem -> {
                navigateFragment = getRecipeReviewsFragment()
                tag = "REVIEWS"
            }

            NavigationItems.MY_NOTES.menuItem -> {
                navigateFragment = getRecipeNotesFragment()
                tag = "MY_NOTES"
            }

            else -> {
                navigateFragment = null
            }
        }

        when {
            // If the activity is not a BaseActivity, the safe cast yields null and nothing is
            // shown.
            navigateFragment != null -> {
                (requireActivity() as? BaseActivity)?.startFragment(
                    currentFragment = navigateFragment,
                    containerResId = parentContainerId,
                    tag = tag,
                )
            }

            else -> {
                // The dialog's only button is the right one, and it just dismisses the dialog.
                GarrerixDialog(
                    icon = null, title = null,
                    message = getString(R.string.error_occurred_while_loading_data),
                    leftButtonText = null,
                    bullets = null,
                    rightButtonText = getString(R.string.close),
                    rightButtonClick = {
                        it.dismiss()
                    },
                ).show(parentFragmentManager, null)
            }
        }
    }

    private fun getRecipeReviewsFragment(): RecipeReviewFragment {
        // The slug id may be null and is passed on as it is.
        val slugId = recipeDetailsPresenter?.recipe?.recipeMigrationSection?.slugId
        val recipeTitle = recipeMetaSection?.title ?: ""
        return RecipeReviewFragment.newInstance(recipeId, slugId, recipeTitle, shouldAddPadding)
    }

    private fun getRecipeNotesFragment(): RecipeNotesFragment {
        val title = recipeDetailsPresenter?.recipe?.recipeMetaSection?.title ?: ""
        val recipeShareUrl = "http://recipes.example/${recipeDetailsPresenter?.recipe?._meta?.deliveryKey ?: ""}"
        return RecipeNotesFragment.newInstance(recipeId, title, recipeShareUrl)
    }

    /**
     * Flattens the groups into one list: a header row per group (the name, empty summaries, flag
     * true) followed by that group's ingredient rows (flag false). For example, a group with two
     * ingredients adds three entries. A null group still adds a header row with an empty name.
     */
    private fun getIngredientSummaryList(ingredientSummaryData: RecipeDetailsQuery.IngredientSummary?): ArrayList<IngredientSummary> {
        val ingredientSummaryList = arrayListOf<IngredientSummary>()

        ingredientSummaryData?.groups?.forEach { group ->
            ingredientSummaryList.add(IngredientSummary(group?.groupName ?: "", "", "", true))
            // Null ingredients, and those without an ingredients fragment, are skipped.
            group?.ingredients?.mapNotNull {
                it?.fragments?.recipeIngredientsFragment
            }?.forEach { ingredientFragment ->
                ingredientSummaryList.add(
                    extractSummaryFromIngredientFragment(ingredientFragment),
                )
            }
        }

        return ingredientSummaryList
    }

    private fun extractSummaryFromIngredientFragment(ingredientFragment: RecipeIngredientsFragment): IngredientSummary {
        val ingredientTitle = ingredientFragment.ingredient?.name
        // Each summary joins the display amount and the unit with a space, so "2" and "cups" give
        // "2 cups". A missing side gives just " ".
        val imperialSummary =
            ingredientFragment.imperial?.measurementDisplay.orEmpty() + " " + ingredientFragment.imperial?.unitOfMeasure.orEmpty()
        val metricSummary =
            ingredientFragment.metric?.measurementDisplay.orEmpty() + " " + ingredientFragment.metric?.unitOfMeasure.orEmpty()
        // A missing ingredient name becomes an empty title; false marks this as an ingredient row
        // rather than a group header.
        return IngredientSummary(
            ingredientTitle ?: "",
            imperialSummary,
            metricSummary,
            false,
        )
    }
}
