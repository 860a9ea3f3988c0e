/*
 * Builds a recipe explore screen: a horizontal category strip, a featured recipe block, and a
 * vertical list of titled groups, each holding a horizontal row of recipes, meal plans or authors.
 * onViewCreated hides these views, wires both lists, then waits for a RecipeRepository before
 * loadContent runs. loadContent creates every request first, then subscribes to them one after
 * another in a single Rx chain, and each step adds its result to the adapters. The fragment is
 * also the group adapter's decorator, so it builds each group's inner adapter. When the chain
 * completes, each view is shown only if something was added to it.
 */
package com.landevo.app.burger.recipe

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.CategoriesAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.adapter.group.ListGroupAdapter
import com.landevo.app.adapter.group.ListGroupViewHolder
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.GarrerixApplication
import com.landevo.app.burger.analytics.RecipeAnalytics
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.dto.AuthorDTO
import com.landevo.app.model.dto.EnumerationDTO
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.model.recipe.FeaturedRecipe
import com.landevo.app.model.recipe.RecipeCategory
import com.landevo.app.model.response.MealPlanListResponse
import com.landevo.app.model.response.RecipeListResponse
import com.landevo.app.store.EnumerationStore
import com.landevo.app.store.Store

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Optional
import java.util.stream.Collectors

import timber.log.Timber

/**
 * Implements GroupListDecorator so ListGroupAdapter calls back into onDecorateListGroup to fill
 * each group row.
 */
class RecipesExploreFragment : BaseFragment(R.layout.fragment_recipes_explore),
    ListGroupAdapter.GroupListDecorator<RecyclerViewModel> {
    /**
     * Receives enumeration-based categories once, in attachCategoriesOnUi; clicks on them open a
     * category fragment.
     */
    private var mCategoriesAdapter: CategoriesAdapter<RecipeCategory>? = null
    /**
     * Collects one ListGroupItem per non-empty section, in the order the load chain reaches them.
     */
    private var mItemsAdapter: ListGroupAdapter<RecyclerViewModel>? = null

    var mCategoriesList: RecyclerView? = null
    var mGroupList: RecyclerView? = null
    var mRecipeStickyContainer: ViewGroup? = null
    var mProgressBar: ProgressBar? = null

    /**
     * Set only by attachFeaturedRecipe and read once the chain completes, to decide whether the
     * sticky featured block is shown.
     */
    private var mFeaturedRecipeAttached = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCategoriesList = view.findViewById(R.id.recipes_categories_list)
        mGroupList = view.findViewById(R.id.recipes_items_list)
        mRecipeStickyContainer = view.findViewById(R.id.recipe_sticky_root)
        mProgressBar = view.findViewById(R.id.progress_bar)

        // Every section starts hidden so that empty sections never flash; the completion handler
        // in loadContent reveals them.
        mCategoriesList?.visibility = View.GONE
        mRecipeStickyContainer?.visibility = View.GONE
        mGroupList?.visibility = View.GONE

        mCategoriesAdapter = CategoriesAdapter(requireContext())
        mCategoriesAdapter?.addOnItemClickListener { _, category, _, _ ->
            onCategoriesClickDispatchEvent(category)
        }
        mCategoriesList?.adapter = mCategoriesAdapter
        mCategoriesList?.setHasFixedSize(false)
        mCategoriesList?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Animators are disabled on both lists, so items added during loading appear without
        // animation.
        mCategoriesList?.itemAnimator = null
        mCategoriesList?.addItemDecoration(ColoredDividerDecoration.horizontal(requireContext()))
        mItemsAdapter =
            ListGroupAdapter(requireContext(), this@RecipesExploreFragment)
        mGroupList?.adapter = mItemsAdapter
        mGroupList?.setHasFixedSize(false)
        mGroupList?.layoutManager = LinearLayoutManager(requireContext())
        mGroupList?.itemAnimator = null
        mGroupList?.addItemDecoration(ColoredDividerDecoration.vertical(requireContext()))
        // Worked example: at density 2.0, 20 dp becomes 40 px, applied as spacing on the group
        // list.
        val padding = dpToPx(20.0)
        mGroupList?.addItemDecoration(SpacesItemDecoration(0, padding, 0, padding))
        // Content loading waits until the repository is delivered; the subscription sits in
        // compositeDisposable with the fragment's other work.
        compositeDisposable.add(
            GraphQlRepository.createDependent(
                requireContext(),
                RecipeRepository::class.java
            )
                .subscribe { recipeRepository: RecipeRepository -> loadContent(recipeRepository) }
        )
    }

    /**
     * Runs for a group position and gives that row's holder a new inner adapter filled with the
     * group's items, a horizontal layout and a click handler on the header.
     */
    override fun onDecorateListGroup(
        adapter: ListGroupAdapter<RecyclerViewModel>,
        listGroupViewHolder: ListGroupViewHolder<RecyclerViewModel>,
        index: Int
    ) {
        val listGroupItem = adapter.getItem(index)
        // Captures the item for this index, so the header opens the expanded view of the group
        // that was bound here.
        listGroupViewHolder.headerExpand.setOnClickListener { _: View? ->
            ExpandedListFragment.performExpansionBasedOnHeader(
                this@RecipesExploreFragment,
                listGroupItem
            )
        }
        // A new adapter per call means the inner row always shows exactly the current group's
        // items, never leftovers from a recycled holder.
        val itemsAdapter = BaseRecyclerViewAdapter<RecyclerViewModel>(
            requireContext()
        )
        itemsAdapter.setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
        itemsAdapter.addOnBindViewHolderListener { mViewHolder, entity, _, type -> onBindListItemViewHolder(mViewHolder, entity, type) }
        itemsAdapter.addOnItemClickListener(
            ViewHolderBinders.createSuitableItemClickListener(
                this
            )
        )
        itemsAdapter.addAll(listGroupItem.getItems())
        val groupItemListView = listGroupViewHolder.itemList
        groupItemListView.adapter = itemsAdapter
        groupItemListView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        groupItemListView.setHasFixedSize(false)
        groupItemListView.itemAnimator = null
        // The inner list can already carry a SpacesItemDecoration if this runs again for the same
        // holder; adding another would stack the right spacing each time.
        if ((0 until groupItemListView.itemDecorationCount).none { groupItemListView.getItemDecorationAt(it) is SpacesItemDecoration }) {
            groupItemListView.addItemDecoration(SpacesItemDecoration(0, 0, dpToPx(10.0), 0))
        }
    }

    /**
     * Picks a binder by view type; the three checks are independent, and a type other than 13, 20
     * or 21 leaves the holder unbound here.
     */
    private fun onBindListItemViewHolder(
        mViewHolder: BaseItemViewHolder<RecyclerViewModel>,
        entity: RecyclerViewModel,
        type: Int
    ) {
        if (type == 13) ViewHolderBinders.onBindRecipeDTOViewHolder(mViewHolder, entity, type)
        if (type == 21) ViewHolderBinders.onBindAuthorDTOViewHolder(
            requireContext(),
            mViewHolder,
            entity,
            type
        )
        if (type == 20) ViewHolderBinders.onBindMealPlanDTOViewHolder(
            requireContext(),
            mViewHolder,
            entity,
            type
        )
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating; for
     * example, 10 dp at density 1.5 gives 15 + 0.5 = 15.5, which becomes 15.
     */
    fun dpToPx(dp: Double): Int {
        val displayMetrics = requireContext().resources.displayMetrics
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Creates each source here, but none runs until the chain below subscribes to it; the comments
     * mark which section each one fills.
     */
    private fun loadContent(recipeRepository: RecipeRepository) {
        val categoriesObservable =
            Store.getInstance(
                requireContext(),
                EnumerationStore::class.java
            ).findPairByName(
                "RecipeRelatedCategoryType"
            )

        // Basic feature recipe component
        val recipeOfTheWeekObservable = recipeRepository.getRecipeOfTheWeek(
            ImageSizePreset.MEDIUM
        )

        // [1] Top ten in recipes
        val topTenPopularRecipesObservable = recipeRepository.listTopRecipes(
            ImageSizePreset.SMALL
        )

        // [2] Less than 30 minutes
        val lessThan30MinutesRecipesModernObservable =
            recipeRepository.listRecipeListItemsThirtyMinOrLess(
                null,
                null,
                0,
                5,
                ImageSizePreset.SMALL
            )

        // [4] Meal plans
        val pandoraMealPlansObservable = recipeRepository.listMealPlanListItems(
            null,
            null,
            5,
                0,
            ImageSizePreset.SMALL
        )

        // [5] Authors
        val recipeAuthorsObservable =
            recipeRepository.listRecipeAuthors(
                5,
                null,
            null,
                ImageSizePreset.SMALL
            )

        // Each flatMap first attaches the previous result, then returns the next source. That
        // fixes the order of sections: categories, featured recipe, top ten, thirty minutes, meal
        // plans, authors. If a source emits several times, every later step runs again for each
        // emission. If one completes without emitting, later steps never run, but doOnComplete
        // still fires.
        compositeDisposable.add(
            Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapSingle { _: Boolean -> categoriesObservable }
                .flatMap { categories: Optional<EnumerationDTO> ->
                    attachCategoriesOnUi(
                        categories
                    )
                    // Only logs the failure here; the error still travels down the chain and ends
                    // it, so no later section is loaded.
                    recipeOfTheWeekObservable
                        .doOnError { e: Throwable? -> Timber.e(e) }
                }
                .flatMap { r: Optional<RecipeDTO?> ->
                    if (r.isPresent) attachFeaturedRecipe(r.get())
                    topTenPopularRecipesObservable
                }
                .flatMap { entities: Optional<RecipeListResponse> ->
                    attachRecipesOnUi(
                        "1b7b0ec0-45af-460b-8f66-b86bd198b07c",
                        getString(R.string.top_ten),
                        entities,
                        5
                    )
                    lessThan30MinutesRecipesModernObservable
                }
                .flatMap { entities: Optional<RecipeListResponse> ->
                    attachRecipesOnUi(
                        "7fb91b96-bad2-4bbc-8212-bef1ce36e629",
                        getString(R.string.thirty_minutes_or_less),
                        entities,
                        10
                    )
                    pandoraMealPlansObservable
                }
                .flatMap { response: Optional<MealPlanListResponse> ->
                    attachMealPlansOnUi(
                        response
                    )
                    recipeAuthorsObservable
                }
                .flatMap { list: Optional<List<AuthorDTO?>> ->
                    attachRecipeAuthorsOnUi(
                        list
                    )
                    // Emits a single true so that the subscriber receives one value per full pass
                    // through the chain.
                    Observable.just(true)
                }
                .doOnComplete {
                    // Runs only on normal completion; if an error ends the chain, this handler is
                    // skipped and the visibility set in onViewCreated remains.
                    mProgressBar?.visibility = View.GONE
                    mCategoriesList?.visibility =
                        if (mCategoriesAdapter?.isItemListNullOrEmpty() == true) View.GONE else View.VISIBLE
                    mGroupList?.visibility =
                        if (mItemsAdapter?.isItemListNullOrEmpty() == true) View.GONE else View.VISIBLE
                    mRecipeStickyContainer?.visibility = if (mFeaturedRecipeAttached) View.VISIBLE else View.GONE
                }
                .doOnError { e: Throwable? -> Timber.e(e) }
                .subscribe(
                    { r: Boolean? ->
                        Timber.e(
                            "Success: %b",
                            r
                        )
                    },
                    { e: Throwable? -> Timber.e(e) })
        )
    }

    /**
     * Maps every enumeration pair to a RecipeCategory and adds them all; an absent result or null
     * values list adds nothing, so the strip stays hidden.
     */
    private fun attachCategoriesOnUi(enumerations: Optional<EnumerationDTO>) {
        Timber.e("attachCategoriesOnUi")
        if (enumerations.isPresent) {
            val enumerationPairDTOS = enumerations.get().values
            if (enumerationPairDTOS != null) {
                mCategoriesAdapter?.addAll(
                    enumerationPairDTOS.stream().map<RecipeCategory>(RecipeCategory::fromEnumerationPair)
                        .collect(Collectors.toList<RecipeCategory>())
                )
            }
        }
    }

    /**
     * Adds one group holding at most limit recipes. For example, a response of 8 recipes with
     * limit 5 adds a group of the first 5, while an absent response or empty list adds no group.
     */
    private fun attachRecipesOnUi(
        categoryId: String,
        categoryTitle: String,
        recipeListResponse: Optional<RecipeListResponse>,
        limit: Int
    ) {
        Timber.d("Attaching recipe category %s", categoryTitle)
        val recipes = recipeListResponse.map { obj: RecipeListResponse -> obj.recipes }.orElse(null)
        if (recipes == null || recipes.isEmpty()) {
            return
        }
        mItemsAdapter?.addItem(
            ListGroupItem(
                categoryId,
                categoryTitle,
                recipes.stream().limit(limit.toLong()).collect(Collectors.toList<RecipeDTO?>())
            )
        )
    }

    /**
     * Binds the recipe into the sticky container under the recipe-of-the-week title; the recipe
     * itself may be null and is passed on unchanged.
     */
    private fun attachFeaturedRecipe(recipeDTO: RecipeDTO?) {
        Timber.e("attachStickyRecipe")
        mRecipeStickyContainer?.let {
            ViewHolderBinders.onBindFeaturedRecipe(
                this@RecipesExploreFragment, it,
                FeaturedRecipe(
                    GarrerixApplication.Companion.instance.getString(
                        R.string.recipe_of_the_week
                    ), recipeDTO
                )
            )
        }
        mFeaturedRecipeAttached = true
    }

    /**
     * Adds the meal plans as a single group without trimming; an absent response or empty list
     * adds nothing.
     */
    private fun attachMealPlansOnUi(recipeListResponse: Optional<MealPlanListResponse>) {
        Timber.e("attachMealPlansOnUi")
        val recipes =
            recipeListResponse.map { obj: MealPlanListResponse -> obj.mealPlans }.orElse(null)
        if (recipes == null || recipes.isEmpty()) {
            return
        }
        mItemsAdapter?.addItem(
            ListGroupItem(
                "130f866a-5867-4e28-9fe7-c8dc264cd7c8",
                getString(R.string.meal_plans_title),
                recipes
            )
        )
    }

    private fun attachRecipeAuthorsOnUi(authors: Optional<List<AuthorDTO?>>) {
        Timber.e("attachAuthorsOnUi")
        if (authors.isPresent) {
            // Trims to the first 5 entries before removing nulls, so the group can hold fewer than
            // 5. For example, 7 authors with a null at position 2 leave 4.
            val trimmed =
                authors.get().stream().limit(5).collect(Collectors.toList<AuthorDTO?>())
            val nonNullAuthors = trimmed?.filterNotNull()
            if (nonNullAuthors == null || nonNullAuthors.isEmpty()) {
                return
            }
            mItemsAdapter?.addItem(
                ListGroupItem(
                    "ad8df278-cdd1-4820-8f71-514cc75b805e",
                    getString(R.string.by_creator),
                    nonNullAuthors
                )
            )
        }
    }

    /**
     * Reports the category title to analytics, using an empty string when the category is null,
     * then opens the expansion fragment for non-null categories. The cast requires the host
     * activity to be a BaseActivity.
     */
    private fun onCategoriesClickDispatchEvent(recipeCategory: RecipeCategory?) {
        RecipeAnalytics.trackRecipeCategoryView(recipeCategory?.title ?: "")
        if (recipeCategory == null) {
            return
        }
        (requireActivity() as BaseActivity).startFragment(
            RecipeCategoryExpansionFragment.newInstance(
                recipeCategory
            )
        )
    }
}
