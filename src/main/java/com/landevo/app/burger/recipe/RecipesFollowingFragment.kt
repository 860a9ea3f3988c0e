/*
 * Shows a signed-in user the recipe authors and categories they follow, as a vertical list of
 * groups, each holding a horizontal row of items. Loading runs in two stages: loadContent fetches
 * the followed keys, then loadIndependentCategories starts one request for all followed authors
 * and one title-then-recipes chain per followed category, and each adds its own group when it
 * returns. A counter of open group requests decides when the empty message appears, and a separate
 * disposable set lets a reload cancel the previous round. onDecorateListGroup binds each group's
 * row and header click.
 */
package com.landevo.app.burger.recipe

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.api.Input
import com.garrerix.type.ListRecipeCreatorsFilterInput
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.adapter.group.ListGroupAdapter
import com.landevo.app.adapter.group.ListGroupViewHolder
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.landevo.app.burger.analytics.RecipeAnalytics
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.dto.AuthorDTO
import com.landevo.app.model.dto.FollowedDTO
import com.landevo.app.model.event.BusEventReceiver
import com.landevo.app.model.event.DisplayFollowingAuthorsEvent
import com.landevo.app.model.event.UserSynchronizationEvent
import com.landevo.app.model.recipe.RecipeCategory
import com.landevo.app.model.response.RecipeListResponse
import com.landevo.app.store.EnumerationStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.view.UserRequirementLayout

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import java.util.Optional

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class RecipesFollowingFragment : BaseFragment(R.layout.fragment_recipes_following),
    ListGroupAdapter.GroupListDecorator<RecyclerViewModel>,
    BusEventReceiver<UserSynchronizationEvent> {
    /**
     * Outer adapter whose items are the groups; each group's row gets its own inner adapter in
     * onDecorateListGroup.
     */
    private var mAdapter: ListGroupAdapter<RecyclerViewModel>? = null

    var mItemsList: RecyclerView? = null
    var mProgressBar: ProgressBar? = null
    var mUserRequirementLayout: UserRequirementLayout? = null
    var mRecipeFollowingBanner: ViewGroup? = null
    private var mRecipesFollowEmpty: TextView? = null
    /**
     * Kept apart from compositeDisposable so a reload can cancel only the group requests of the
     * previous round and keep the sign-in subscription alive.
     */
    private val groupDisposables = CompositeDisposable()
    /**
     * Number of group requests still open, plus one guard taken at the start of
     * loadIndependentCategories; the empty message is shown only once this reaches zero with no
     * group in the adapter.
     */
    private var pendingGroupRequests = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecipeAnalytics.trackRecipesFollowing()

        mAdapter = ListGroupAdapter(requireContext(), this)

        mRecipeFollowingBanner = view.findViewById(R.id.recipe_following_banner)
        mProgressBar = view.findViewById(R.id.recipes_progress)
        mUserRequirementLayout = view.findViewById(R.id.user_requirement_layout)
        mRecipesFollowEmpty = view.findViewById(R.id.recipes_follow_empty)

        mItemsList = view.findViewById(R.id.recipes_items_list)
        mItemsList?.adapter = mAdapter
        mItemsList?.setHasFixedSize(false)
        mItemsList?.layoutManager = LinearLayoutManager(requireContext())
        mItemsList?.itemAnimator = null
        mItemsList?.setRecycledViewPool(null)
        mItemsList?.addItemDecoration(
            ColoredDividerDecoration
                .vertical(requireContext())
        )
        // For example, at density 2.0 this is 20 * 2.0 + 0.5 = 40.5, truncated to 40 pixels.
        val spacing = dpToPx(20.0)
        mItemsList?.addItemDecoration(SpacesItemDecoration(0, spacing, 0, spacing))

        mRecipeFollowingBanner?.setOnClickListener {
            startActivity(RecipeFollowCategoriesActivity::class.java)
        }

        // onViewCreated can run again on the same fragment instance when its view is recreated,
        // and EventBus rejects registering a subscriber twice, so registration is checked first;
        // it is undone only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        loadContent()
    }

    /**
     * Drops the current groups on a sign-in change; nothing is reloaded here, and new content
     * comes from a later loadContent call.
     */
    override fun onUserStatusChanged(signedIn: Boolean) {
        mAdapter?.clear()
    }

    /**
     * Converts density-independent pixels to pixels, rounding to the nearest whole pixel by adding
     * 0.5 before truncating; for example, 10dp at density 1.5 gives 15.5, then 15.
     */
    fun dpToPx(dp: Double): Int {
        val scale = requireContext().resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    override fun onDestroyView() {
        // The group requests end with the view, like those in compositeDisposable.
        groupDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    override fun onEventReceived(event: UserSynchronizationEvent) {
        loadContent()
    }

    /**
     * Acts only when the sign-in state reports signed in; otherwise the current list and views are
     * left as they are.
     */
    private fun loadContent() {
        compositeDisposable.add((Store.getInstance(requireContext(), UserStore::class.java) as
                UserStore).isSignedIn.subscribe { signedIn ->
            if (signedIn)  {
                mAdapter?.clear()
                // Hides a leftover empty message from an earlier load before the new request
                // starts.
                mRecipesFollowEmpty?.visibility = View.GONE
                compositeDisposable.add((GraphQlRepository.create(requireContext(), UserRepository::class.java, true) as
                        UserRepository).selfFollowedCategories
                    .doOnSubscribe { mProgressBar?.visibility = View.VISIBLE }
                    .subscribe({ response ->
                        if (!response.isPresent || response.get().isEmpty()) {
                            mProgressBar?.visibility = View.GONE
                            mRecipesFollowEmpty?.visibility = View.VISIBLE
                        } else {
                            loadIndependentCategories(response.get())
                        }
                    }, {
                        // On failure only the spinner is hidden; the empty message stays hidden,
                        // so the screen is left blank.
                        Timber.e(it)
                        mProgressBar?.visibility = View.GONE
                    }))
            }
        })
    }

    /**
     * Clears the groups and cancels the group requests of any earlier round so a reload never
     * mixes old and new results; groups are then added in the order their responses arrive, not in
     * the order of the follows.
     */
    private fun loadIndependentCategories(followedResponse: List<FollowedDTO>) {
        mAdapter?.clear()
        groupDisposables.clear()
        // Starts at one as a guard, released by the final onGroupRequestFinished call, so requests
        // that finish while this loop is still starting others cannot drop the count to zero
        // early; with one author request and two categories it peaks at 4.
        pendingGroupRequests = 1
        val repository = GraphQlRepository.create(
            requireContext(), RecipeRepository::class.java, true) as RecipeRepository
        // All followed authors are fetched together in one request, so they form a single group
        // however many are followed.
        val authorIds = followedResponse.filter {
            it.groupName == "Author"
        }.map { it.key }
        if (authorIds.isNotEmpty()) {
            pendingGroupRequests++
            groupDisposables.add(repository.listRecipeAuthors(
                5, null,
                ListRecipeCreatorsFilterInput(Input.fromNullable(authorIds)),
                ImageSizePreset.SMALL
            ).subscribe(
                { attachAuthorsOnUi(it); onGroupRequestFinished() },
                { Timber.e(it); onGroupRequestFinished() }
            ))
        }
        // Each followed category gets its own chain: the display title is looked up first, then
        // its recipes are requested, and the inner request joins groupDisposables so a later clear
        // cancels both stages.
        val categoryIds = followedResponse.filter {
            it.groupName == "RecipeRelatedCategoryType"
        }
        if (categoryIds.isNotEmpty()) {
            for (categoryId in categoryIds) {
                pendingGroupRequests++
                groupDisposables.add(findCategoryTitleFromKey(categoryId.key)
                    .subscribe { parsedTitle ->
                        groupDisposables.add(repository.listRecipesByFoodType(
                            null,
                            null,
                            categoryId.key,
                            0,
                            5,
                            ImageSizePreset.SMALL
                        ).subscribe(
                            { attachRecipesOnUi(categoryId.key, parsedTitle, it); onGroupRequestFinished() },
                            { Timber.e(it); onGroupRequestFinished() }
                        ))
                    })
            }
        }
        // Releases the guard; if no follow matched either group name, the count goes from 1 to 0
        // here and the empty message appears.
        onGroupRequestFinished()
    }

    /**
     * Called once per finished group request, whether it succeeded or failed, so failed groups
     * still count down.
     */
    private fun onGroupRequestFinished() {
        pendingGroupRequests--
        if (pendingGroupRequests <= 0 && (mAdapter?.itemCount ?: 0) == 0) {
            mProgressBar?.visibility = View.GONE
            mRecipesFollowEmpty?.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up the key in the category enumeration and falls back to the key itself when the
     * enumeration is absent, has no matching entry, or fails, so it emits one title in each case.
     */
    private fun findCategoryTitleFromKey(categoryKey: String): Maybe<String> {
        return Store.getInstance(requireContext(), EnumerationStore::class.java)
            .findPairByName("RecipeRelatedCategoryType")
            .filter { it.isPresent }.map { it.get() }.map { it.values }
            .map { pairs -> pairs.firstOrNull { it.key == categoryKey }?.displayString ?: categoryKey }
            .defaultIfEmpty(categoryKey)
            .onErrorReturn { categoryKey }
    }

    /**
     * Adds nothing when the response is absent; a present list adds the authors group even when it
     * is empty.
     */
    private fun attachAuthorsOnUi(response: Optional<List<AuthorDTO>>) {
        if (response.isPresent) {
            mProgressBar?.visibility = View.GONE
            mRecipesFollowEmpty?.visibility = View.GONE
            mAdapter?.addItem(
                ListGroupItem<RecyclerViewModel>(getString(R.string.authors), response.get()).apply {
                    // Must equal the string compared in onDecorateListGroup, which is how a header
                    // click tells the authors group from a category group.
                    uuid = "ad8df278-cdd1-4820-8f71-514cc75b805e"
                }
            )
        }
    }

    private fun attachRecipesOnUi(categoryId: String, categoryTitle: String, response: Optional<RecipeListResponse>) {
        Timber.d("Attaching recipe category %s", categoryTitle)

        // An absent response and an empty recipe list are treated alike, and neither adds a group.
        val list = response.map { it.recipes }.orElse(null)
        if (!list.isNullOrEmpty()) {
            mProgressBar?.visibility = View.GONE
            mRecipesFollowEmpty?.visibility = View.GONE
            mAdapter?.addItem(
                ListGroupItem(categoryId, categoryTitle, list.take(5))
            )
        }
    }

    override fun onDecorateListGroup(
        adapter: ListGroupAdapter<RecyclerViewModel>, holder: ListGroupViewHolder<RecyclerViewModel>, position: Int) {
        // Runs on every bind of a group, so the header listener and the inner adapter are rebuilt
        // each time the group is shown.
        val item: ListGroupItem<*> = adapter.getItem(position)
        holder.headerExpand.setOnClickListener {
            // The authors group is recognised by its fixed uuid
            if (item.uuid == "ad8df278-cdd1-4820-8f71-514cc75b805e") {
                // Posted as sticky so a subscriber that registers after the new fragment starts
                // still receives it.
                EventBus.getDefault().postSticky(DisplayFollowingAuthorsEvent())
                (requireActivity() as BaseActivity)
                    .startFragment(ExpandedListFragment.newInstance(RecipeAuthorsExpansionFragment::class.java, null))
            } else {
                // The category screen is built from the group's uuid and title, the same pair
                // attachRecipesOnUi supplied as the category key and display title.
                val recipeCategory = RecipeCategory(item.uuid, null, item.title)
                (requireActivity() as BaseActivity).startFragment(
                    RecipeCategoryExpansionFragment.newInstance(recipeCategory))
            }
        }

        val internalAdapter = BaseRecyclerViewAdapter<RecyclerViewModel>(requireContext())
        internalAdapter.setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
        internalAdapter.addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<RecyclerViewModel> {
            override fun onBindViewHolder(holder: BaseItemViewHolder<RecyclerViewModel>, viewItem: RecyclerViewModel, position: Int, viewType: Int) {
                // Routes each row item to the binder for its view type.
                onBindListItemViewHolder(holder, viewItem, viewType)
            }
        })
        internalAdapter.addOnItemClickListener(ViewHolderBinders.createSuitableItemClickListener(this))
        val collection = item.getItems()
        internalAdapter.addAll(collection)

        holder.itemList.apply {
            this.adapter = internalAdapter
            this.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            this.setHasFixedSize(false)
            this.itemAnimator = null
            // Item decorations stay on a recycled row between binds, so the spacing is added only
            // once to keep gaps from growing with each rebind.
            if (this.itemDecorationCount == 0) {
                this.addItemDecoration(SpacesItemDecoration(0, 0, dpToPx(10.0), 0))
            }
        }
    }

    // View types 13, 21 and 20 are recipe, author and meal plan items
    private fun onBindListItemViewHolder(
        holder: BaseItemViewHolder<RecyclerViewModel>, viewItem: RecyclerViewModel, itemViewType: Int) {
        // The view types are checked separately and each matches at most one binder; any other
        // view type is left unbound here.
        if (itemViewType == 13) {
            ViewHolderBinders.onBindRecipeDTOViewHolder(holder, viewItem, itemViewType)
        }
        if (itemViewType == 21) {
            ViewHolderBinders.onBindAuthorDTOViewHolder(requireContext(), holder, viewItem, itemViewType)
        }
        if (itemViewType == 20) {
            ViewHolderBinders.onBindMealPlanDTOViewHolder(requireContext(), holder, viewItem, itemViewType)
        }
    }
}
