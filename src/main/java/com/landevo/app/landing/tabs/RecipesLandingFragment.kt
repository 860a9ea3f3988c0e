/*
 * Shows the recipes landing screen: a header carousel, a saved-recipes carousel or its empty
 * state, and a vertical list of content modules. On first resume, getContent uses the landing
 * content cached in Preferences or fetches it by slug. It then calls loadSavedRecipes(true), which
 * fetches the user's saved recipes and only after that builds every view on the UI thread through
 * showRecipesLandingContent. A failed content fetch goes to lastDitchEffort, which reuses any
 * cache or shows the retry group; a failed first saved-recipes fetch shows the retry group
 * directly. Later resumes call loadSavedRecipes(false), which refills the saved carousel's list in
 * place and switches between the carousel and the empty state.
 */
package com.landevo.app.landing.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.content_search.SearchFragment
import com.landevo.app.content_search.enums.SearchType
import com.landevo.app.auth.network.AuthApi
import com.landevo.app.network.graphql.model.QuerySlug
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.network.graphql.repository.CoreRepository
import com.landevo.app.network.graphql.repository.UserRepository
import com.landevo.app.recipe.detail.RecipeDetailsFragment
import com.landevo.app.recipe.landing.EmptyListFragment
import com.landevo.app.recipe.landing.RecipesLandingModulesAdapter
import com.landevo.app.see_all.SeeAllPageFragment
import com.landevo.app.see_all.SeeAllPageSavedRecipeFragment
import com.landevo.app.supers.BaseActivity
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.Preferences
import com.landevo.app.util.TimeUtils
import com.landevo.app.util.enumeration.CarouselNodeType
import com.landevo.app.util.setViewFocusedForAccessibility
import com.landevo.app.view.carousel.Carousel
import com.landevo.app.view.carousel.CarouselItemType
import com.landevo.app.view.carousel.ContentCarouselItem
import com.landevo.app.view.decoration.SpacesItemDecoration
import com.landevo.app.view.header.Header9Fragment

import timber.log.Timber

/**
 * Holds the views found in onViewCreated and two saved-recipe lists: the raw Recipe list from the
 * server and the ContentCarouselItem list that the saved carousel displays.
 */
class RecipesLandingFragment : BaseFragment(R.layout.fragment_recipes_landing) {
    private var fragmentRecipesHeader: ViewGroup? = null
    private var recipeLandingStatusContainer: ConstraintLayout? = null
    private var recipesContentRecyclerView: RecyclerView? = null
    private var recipesContentNestedScrollview: NestedScrollView? = null
    private var fragmentSavedRecipes: FrameLayout? = null
    private var fragmentEmptySavedRecipes: FrameLayout? = null
    /**
     * Raw saved recipes from the latest fetch; loadSavedRecipes replaces it with a new empty list
     * before each request, so results of two loads are not mixed.
     */
    internal var savedRecipesData = arrayListOf<Recipe>()
    private var isItemDecorationAdded = false
    /**
     * Set true only after a first-load saved-recipes fetch succeeds; onResume uses it to choose
     * between the full getContent path and a saved-recipes refresh.
     */
    internal var hasLoadedContent = false
    /**
     * This instance is handed to the Carousel in getSavedRecipesFragment, so it is cleared and
     * refilled rather than reassigned.
     */
    private var savedRecipesContentCarouselItemData = arrayListOf<ContentCarouselItem>()

    init {
        // Details, see-all and search fragments opened from this screen are all placed in this
        // container, and the id is also passed on to the adapter and to those fragments.
        this.parentContainerId = R.id.fragment_recipes_landing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view from super is not used; the layout is inflated here with attachToRoot false,
        // and the returned view becomes the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_recipes_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentRecipesHeader = view.findViewById(R.id.fragment_recipes_header)
        recipeLandingStatusContainer = view.findViewById(R.id.recipe_landing_status_container)
        recipesContentNestedScrollview = view.findViewById(R.id.recipes_content_nested_scrollview)
        fragmentSavedRecipes = view.findViewById(R.id.fragment_saved_recipes)
        fragmentEmptySavedRecipes = view.findViewById(R.id.fragment_empty_saved_recipes)
        recipesContentRecyclerView = view.findViewById(R.id.recipes_content_recycler_view)
    }

    override fun onResume() {
        super.onResume()
        // The content is fetched only until it has been shown once. Saved recipes refresh on later
        // resumes, after the first load has shown them.
        if (!hasLoadedContent) {
            getContent()
        }
        // Accessibility focus moves to the header title on every resume, not only the first.
        fragmentRecipesHeader.setViewFocusedForAccessibility(R.id.learn_nav_title)
        if (hasLoadedContent) loadSavedRecipes(firstLoad = false)
        recipesContentNestedScrollview?.let {
            observeGrillPadding(it)
        }
    }

    /**
     * Posts to the UI thread because it is called from the saved-recipes subscription callback.
     * With hasError true, meaning no landing content is cached, nothing is built and only the
     * loading status container is hidden. Returning early when the fragment is not added keeps
     * requireActivity from being called on a detached fragment.
     */
    internal fun showRecipesLandingContent(hasError: Boolean) {
        if (!isAdded) return

        requireActivity().runOnUiThread {
            if (!hasError) {
                showHeader()
                // Must run before showSavedRecipesOrEmptyState, because building the carousel
                // fills the mapped list that the emptiness check reads.
                configureSavedRecipes()
                showSavedRecipesOrEmptyState()
                showContent()
            }
            recipeLandingStatusContainer?.visibility = View.GONE
        }
    }

    private fun handleRequestError() {
        // Shows the failure group and wires Try again to getContent, which repeats the whole
        // cached-or-fetch path.
        recipeLandingStatusContainer?.let { constraintLayout ->
            constraintLayout.findViewById<LinearLayout>(R.id.group_request_fail)?.apply {
                visibility = View.VISIBLE
            }
            constraintLayout.findViewById<Button>(R.id.button_try_again)?.apply {
                setOnClickListener {
                    getContent()
                }
            }
        }
    }

    internal fun refreshSavedRecipes() {
        // Reads the mapped carousel list, so updateContentCarouselData has to run first, as
        // loadSavedRecipes does. Example: a user who unsaved their last recipe gets an empty list,
        // so the carousel is hidden and the empty state shown; once one is saved again the
        // carousel returns.
        if (getSavedRecipesData().isEmpty()) {
            fragmentSavedRecipes?.visibility = View.GONE
            fragmentEmptySavedRecipes?.visibility = View.VISIBLE
        } else {
            // The frames are swapped only when the carousel is hidden; an already visible carousel
            // is left alone.
            if (fragmentSavedRecipes?.visibility == View.GONE) {
                fragmentSavedRecipes?.visibility = View.VISIBLE
                fragmentEmptySavedRecipes?.visibility = View.GONE
            }
        }
    }

    private fun showHeader() {
        getHeaderFragment()?.let { header9Fragment ->
            Timber.d("showHeader: $header9Fragment")
            fragmentRecipesHeader?.addView(header9Fragment)
            header9Fragment.setViewFocusedForAccessibility(R.id.learn_nav_title)
        } ?: run {
            Timber.d("showHeader: Header fragment is null")
        }
    }

    /**
     * Passed to the modules adapter as a function reference. A carousel without a next page gets
     * null, so it has no see-all action; otherwise the lambda opens SeeAllPageFragment tagged with
     * the carousel id.
     */
    internal fun getSeeAllCallback(
        carouselId: String,
        hasNextPage: Boolean = false
    ): (() -> Unit)? {
        if (!hasNextPage) {
            return null
        }
        return {
            (requireContext() as BaseActivity).startFragment(
                SeeAllPageFragment.newInstance(
                    carouselId,
                    parentContainerId,
                    shouldAddPadding
                ),
                parentContainerId,
                tag = "SeeAll[$carouselId]"
            )
        }
    }

    private fun showSavedRecipesOrEmptyState() {
        // Only one frame is made visible here and neither is hidden, so the other keeps the
        // visibility it already has.
        if (getSavedRecipesData().isEmpty()) {
            fragmentEmptySavedRecipes?.visibility = View.VISIBLE
        } else {
            fragmentSavedRecipes?.visibility = View.VISIBLE
        }
    }

    /**
     * Adds the saved-recipes carousel view, when a context exists, and the empty-state view into
     * their frames; which of the two is seen depends only on the frames' visibility.
     */
    private fun configureSavedRecipes() {
        getSavedRecipesFragment()?.let {
            fragmentSavedRecipes?.addView(it)
        }

        fragmentEmptySavedRecipes?.addView(
            EmptyListFragment(
                requireContext(),
                requireContext().getString(
                    R.string.saved_recipes
                ),
                requireContext().getString(R.string.empty_saved_recipes_list)
            )
        )
    }

    private fun showContent() {
        // Reads the modules stored by getNewContent; a null cache or null modules gives the
        // adapter an empty list.
        val data = Preferences.recipeLandingContent
        val modules = data?.modules

        recipesContentRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = RecipesLandingModulesAdapter(
                modules = modules ?: emptyList(),
                parentContainerId = parentContainerId,
                shouldAddPadding = shouldAddPadding,
                onItemClick = { contentCarouselItem ->
                    if (contentCarouselItem.id.isNotEmpty() && contentCarouselItem.typename == CarouselNodeType.RECIPE.typename) {
                        (requireContext() as BaseActivity).startFragment(
                            RecipeDetailsFragment.newInstance(
                                recipeId = contentCarouselItem.id,
                                containerId = parentContainerId,
                                shouldAddPadding = shouldAddPadding
                            ), parentContainerId,
                            tag = "${CarouselNodeType.RECIPE.typename}[${contentCarouselItem.id}]"
                        )
                    }
                },
                ::getSeeAllCallback
            )

            // The layout manager and adapter are replaced on each call, but the decoration is
            // added once; adding it again would stack another bottom and right space of
            // learn_modules_space on every item.
            if (!isItemDecorationAdded) {
                isItemDecorationAdded = true
                addItemDecoration(
                    SpacesItemDecoration(
                        top = 0,
                        bottom = resources.getDimensionPixelSize(R.dimen.learn_modules_space),
                        left = 0,
                        right = resources.getDimensionPixelSize(R.dimen.learn_modules_space),
                        mRetainTopSpace = false
                    )
                )
            }
        }
    }

    /**
     * Same rule as the adapter's click handler, used by the header and saved-recipes carousels.
     */
    internal fun onCarouselItemClick(contentCarouselItem: ContentCarouselItem) {
        if (contentCarouselItem.id.isNotEmpty() && contentCarouselItem.typename == CarouselNodeType.RECIPE.typename) {
            (context as BaseActivity).startFragment(
                RecipeDetailsFragment.newInstance(
                    recipeId = contentCarouselItem.id,
                    containerId = parentContainerId,
                    shouldAddPadding = shouldAddPadding
                ),
                parentContainerId,
                tag = "${CarouselNodeType.RECIPE.typename}[${contentCarouselItem.id}]"
            )
        }
    }

    /**
     * Opens recipe search in the shared container, sliding up on enter and down on exit.
     */
    internal fun onSearchIconClick() =
        (context as BaseActivity).startFragment(
            SearchFragment.newInstance(SearchType.RECIPE, parentContainerId),
            parentContainerId,
            enterAnim = R.anim.slide_in_up,
            exitAnim = R.anim.slide_out_down
        )

    /**
     * Returns null when no landing content is cached, when the header is not a carousel header, or
     * when there is no context; showHeader then adds nothing.
     */
    private fun getHeaderFragment(): Header9Fragment? {
        val data = Preferences.recipeLandingContent
        data?.let {
            Timber.d("getHeaderFragment: ${it.header?.__typename}")
            it.header?.asCarouselHeader?.let { carouselHeader ->
                val headlineText = carouselHeader.headline ?: ""
                val carouselItems = carouselHeader.items ?: emptyList()
                val carouselData = arrayListOf<ContentCarouselItem>()
                Timber.d("getHeaderFragment: ${carouselHeader.headline} items: ${carouselItems.size}")

                carouselItems.forEach { item ->
                    val recipeId = item.fragments.contentPageRecipeFragment?.id ?: ""
                    val recipeTitle =
                        item.fragments.contentPageRecipeFragment?.recipeMetaSection?.title ?: ""
                    val imageUrl =
                        item.fragments.contentPageRecipeFragment?.assets?.getOrNull(0)?.fragments?.assetsFragment?.url
                            ?: ""
                    // Cook time plus prep time in minutes, with a missing prep time counted as 0;
                    // cook 20 and prep 10 give 30 for TimeUtils to label. A missing cook time, or
                    // no context, gives an empty label.
                    val durationLabel =
                        item.fragments.contentPageRecipeFragment?.recipeMetaSection?.cookTime?.plus(
                            item.fragments.contentPageRecipeFragment?.recipeMetaSection?.prepTime
                                ?: 0
                        )
                            ?.let {
                                context?.let { context ->
                                    TimeUtils.getLabeledTimeFromMinutes(
                                        context, it
                                    )
                                }
                            } ?: ""
                    val carouselItem = ContentCarouselItem(
                        id = recipeId,
                        title = recipeTitle,
                        imageUrl = imageUrl,
                        typename = item.fragments.contentPageRecipeFragment?.__typename ?: "",
                        timeText = durationLabel
                    )
                    Timber.d("carouselItem: $recipeId $recipeTitle")
                        carouselData.add(carouselItem)
                    }
                Timber.d(
                    "carouselData: ${carouselData.size}"
                )

                Timber.d("return header9Fragment $headlineText")
                // Both handlers are passed as references, so header taps follow the same rules as
                // the saved carousel.
                return context?.let { Header9Fragment(it, headlineText, carouselData, ::onSearchIconClick, ::onCarouselItemClick) }
            }
        }
        return null
    }

    /**
     * Returns null when there is no next page; the lambda uses a safe cast, so it starts nothing
     * when the context is not a BaseActivity.
     */
    private fun getSeeAllSavedRecipesCallback(
        hasNextPage: Boolean = false
    ): (() -> Unit)? {
        if (!hasNextPage) {
            return null
        }
        return {
            (context as? BaseActivity)?.startFragment(
                SeeAllPageSavedRecipeFragment.newInstance(
                    containerId = parentContainerId,
                    shouldAddPadding = shouldAddPadding
                ),
                parentContainerId,
                tag = "SeeAll[SAVED_RECIPES]"
            )
        }
    }

    /**
     * Maps each saved recipe to a carousel item whose time label is cook plus prep time; cook 15
     * and prep 5 are labelled as 20 minutes.
     */
    internal fun updateContentCarouselData() {
        // The same list is refilled, as the carousel's adapter holds it and is told of the change.
        savedRecipesContentCarouselItemData.clear()
        savedRecipesData.forEach {
            savedRecipesContentCarouselItemData.add(
                ContentCarouselItem(
                    id = it.id,
                    title = it.metaSection.title,
                    imageUrl = it.assets.firstOrNull()?.url ?: "",
                    typename = CarouselNodeType.RECIPE.typename,
                    timeText = context?.let { context ->
                        TimeUtils.getLabeledTimeFromMinutes(
                            context, it.metaSection.cookTime + it.metaSection.prepTime
                        )
                    } ?: ""
                )
            )
        }
        // The adapter is looked up inside the saved-recipes frame by the carousel's recycler view
        // id; if no carousel was added, the lookup gives null and nothing is notified.
        fragmentSavedRecipes?.findViewById<RecyclerView>(R.id.carousel_recycler_view)?.adapter?.notifyDataSetChanged()
    }

    private fun getSavedRecipesFragment(): Carousel? {
        val title = context?.getString(R.string.saved_recipes) ?: ""

        // Decided from the raw recipe count: 6 saved recipes exceed MAX_CAROUSEL_ITEMS and get a
        // see-all action, 5 or fewer get none.
        val seeAllFunction =
            getSeeAllSavedRecipesCallback(
                hasNextPage = savedRecipesData.size > MAX_CAROUSEL_ITEMS
            )

        // Filled before the Carousel is built so it starts with the current items.
        updateContentCarouselData()

        return context?.let {
            Carousel(
                context = it,
                title = title,
                carouselData = savedRecipesContentCarouselItemData,
                itemType = CarouselItemType.C4,
                onCarouselItemCLick = ::onCarouselItemClick,
                onSeeAllClick = seeAllFunction
            )
        }
    }

    /**
     * Returns the mapped carousel list rather than savedRecipesData, so emptiness checks reflect
     * the last updateContentCarouselData call.
     */
    private fun getSavedRecipesData(): ArrayList<ContentCarouselItem> {
        return savedRecipesContentCarouselItemData
    }

    /**
     * With firstLoad true, success builds the landing screen and sets hasLoadedContent, and
     * failure shows the retry group. With firstLoad false, only the saved carousel and empty state
     * are updated and errors are only logged. When Preferences.user is empty, no request is made
     * and neither branch runs.
     */
    internal fun loadSavedRecipes(firstLoad: Boolean) {
        savedRecipesData = arrayListOf()
        // Are we signed in?
        if (Preferences.user.isNotEmpty()) {
            Timber.d("loading saved recipes")
            // The request runs inside AuthApi.doAuthRequest, whose second lambda is the
            // auth-failure path; the subscription joins compositeDisposable.
            AuthApi.doAuthRequest({
                    compositeDisposable.add(
                        UserRepository().getSelfSavedContent("", 25)
                            .subscribe({ result ->
                                result?.items?.forEach {
                                    // Saved items that carry no recipe are skipped.
                                    it.recipe?.let { recipe ->
                                        savedRecipesData.add(recipe)
                                    }
                                }
                                if (firstLoad) {
                                    // Content is loaded
                                    showRecipesLandingContent(Preferences.recipeLandingContent == null)
                                    hasLoadedContent = true
                                } else {
                                    updateContentCarouselData()
                                    refreshSavedRecipes()
                                }
                                Timber.d("loaded saved recipes, firstLoad: $firstLoad")
                            }, {
                                Timber.e(it)
                                if (firstLoad) handleRequestError()
                            })
                    )
            }, { if (firstLoad) handleRequestError() })
        }
    }

    /**
     * Expired cache leads to a fetch; an unexpired but absent cache also leads to a fetch; a
     * present, unexpired cache goes straight to saved recipes.
     */
    private fun getContent() {
        if (Preferences.hasRecipeLandingContentExpired()) { // Check for Expiry
            getNewContent()
        } else {
            Preferences.recipeLandingContent?.let {
                // Recipe landing content is valid
                loadSavedRecipes(firstLoad = true)
            } ?: getNewContent()
        }
    }

    /**
     * Stores the fetched header and modules in Preferences before loading saved recipes, so
     * getHeaderFragment and showContent read the new data. A null content page, a failed request
     * or a failed auth each go to lastDitchEffort.
     */
    private fun getNewContent() {
        AuthApi.doAuthRequest({
            compositeDisposable.add(
                CoreRepository()
                    .getContentBySlug(QuerySlug.RECIPE_LANDING.slug)
                    .subscribe({ data ->
                        data?.contentPage?.let { contentPage ->
                            Preferences.recipeLandingContent = Preferences.LandingContent(
                                header = contentPage.header,
                                modules = contentPage.modules
                            )
                            loadSavedRecipes(true)
                        } ?: run {
                            lastDitchEffort()
                        }
                    }, { e ->
                        lastDitchEffort()
                        Timber.e(e)
                    })
            )
        }, {
            lastDitchEffort()
        })
    }

    /**
     * Falls back to any cached content, expired or not, since only null is checked; with no cache
     * the retry group is shown.
     */
    internal fun lastDitchEffort() {
        Preferences.recipeLandingContent?.let {
            loadSavedRecipes(true)
        } ?: handleRequestError()
    }

    companion object {
        /**
         * More saved recipes than this gives the saved carousel a see-all action.
         */
        private const val MAX_CAROUSEL_ITEMS = 5
        fun newInstance(shouldAddPadding: Boolean = false): RecipesLandingFragment {
            val fragment = RecipesLandingFragment()
            // Set on the new instance before it is shown; this screen passes it on to every
            // fragment it opens.
            fragment.shouldAddPadding = shouldAddPadding
            return fragment
        }
    }
}
