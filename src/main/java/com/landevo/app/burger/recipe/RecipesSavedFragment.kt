/*
 * Shows the user's saved recipes and meal plans in a two-column grid, loaded one page at a time
 * with a continuation token. onViewCreated sets up the adapter, the grid and a token pagination
 * listener, then loads the first page. loadSavedItems reads the stored user, fetches a page of
 * saved content only when a user is present, and passes the items to attachSavedContent.
 * mNextToken is the shared cursor: each response replaces it, and a null token stops scroll
 * paging. User-sync events and user-status changes either continue or reset that cursor, and
 * onResume starts the legacy favourites migration and shows its status messages as toasts.
 */
package com.landevo.app.burger.recipe

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ParcelableRecyclerViewModel
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.GridSpacingItemDecoration
import com.landevo.app.adapter.pagination.TokenPaginationListener
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.landevo.app.burger.analytics.RecipeAnalytics
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.legacy.LegacyFavoritesMigration
import com.landevo.app.model.dto.SavedContentDTO
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.model.event.BusEventReceiver
import com.landevo.app.model.event.UserSynchronizationEvent
import com.landevo.app.model.response.SavedContentResponse
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.view.UserRequirementLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Optional

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

/**
 * Binds its own grid cells and receives user-sync events from EventBus. It registers in
 * onViewCreated and unregisters in onDestroy.
 */
class RecipesSavedFragment : BaseFragment(R.layout.fragment_recipes_saved), BaseRecyclerViewAdapter.OnBindViewHolderListener<RecyclerViewModel>, BusEventReceiver<UserSynchronizationEvent> {

    var mUserRequirementLayout: UserRequirementLayout? = null

    var mItemsList: RecyclerView? = null

    var mSavedRecipesEmpty: TextView? = null

    var mProgressBar: ProgressBar? = null

    private var mAdapter: BaseRecyclerViewAdapter<RecyclerViewModel>? = null
    private var mTokenPaginationListener: TokenPaginationListener? = null

    /**
     * Continuation token from the last response. It is passed to the request as it is, including
     * null, while the pagination listener receives it as an empty string.
     */
    private var mNextToken: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUserRequirementLayout = view.findViewById(R.id.user_requirement_layout)
        mItemsList = view.findViewById(R.id.items_list)
        mSavedRecipesEmpty = view.findViewById(R.id.saved_recipes_empty)
        mProgressBar = view.findViewById(R.id.progress_bar)

        // Built with defStyleAttr -1 and an explicit style resource. It adds the signed-out
        // message below the requirement layout.
        val baseTextView = TextView(requireContext(),
                null, -1, R.style.Text16RobotoBold)
        baseTextView.setText(R.string.saved_recipes_unsigned)
        baseTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        baseTextView.setPaddingRelative(0, requireContext().resources.getDimensionPixelSize(R.dimen.default_spacing), 0, 0)
        mUserRequirementLayout?.addViewBelow(baseTextView)

        RecipeAnalytics.trackSavedRecipes()

        mAdapter = BaseRecyclerViewAdapter(requireContext())
        mAdapter?.setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
        mAdapter?.addOnBindViewHolderListener(this)
        mAdapter?.addOnItemClickListener(ViewHolderBinders.createSuitableItemClickListener(this))
        // Runs after every adapter change, so the empty label hides once items arrive and shows
        // again after clear().
        mAdapter?.registerObserver(object : BaseRecyclerViewAdapter.AdapterObserver() {
            override fun onAdapterModified(adapter: BaseRecyclerViewAdapter<*>, itemsAdded: List<*>?) {
                mSavedRecipesEmpty?.visibility = if (adapter.isItemListNullOrEmpty) View.VISIBLE else View.GONE
            }
        })

        mItemsList?.adapter = mAdapter
        mItemsList?.setHasFixedSize(false)
        mItemsList?.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // Both parameter getters return the same token, and onLoadMore ignores param. The
            // request reads mNextToken itself and appends its items because isPagination is true.
            mTokenPaginationListener = object : TokenPaginationListener(this) {
                override fun getInitialParameterValue(): String {
                    return mNextToken ?: ""
                }

                override fun getNextParameterValue(): String {
                    return mNextToken ?: ""
                }

                override fun onLoadMore(param: String, totalItemsCount: Int, view: RecyclerView) {
                    loadSavedItems(true)
                }
            }

            // Created inside apply because the listener needs the GridLayoutManager that `this`
            // refers to.
            mItemsList?.addOnScrollListener(mTokenPaginationListener!!)
        }
        mItemsList?.itemAnimator = null

        mItemsList?.addItemDecoration(GridSpacingItemDecoration(2,
                requireContext().resources.getDimensionPixelSize(R.dimen.default_spacing), true))

        // The first load clears the list and shows the spinner. The isRegistered check matters
        // because EventBus throws when the same subscriber registers twice, and the view can be
        // recreated for the same fragment instance.
        loadSavedItems(false)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onResume() {
        // The subscription is made before migrate() is called, so status updates from this run
        // already have a listener.
        listenToMigrationProgress()

        if (isAdded) {
            LegacyFavoritesMigration.getInstance().migrate()
        }

        super.onResume()
    }

    override fun onUserStatusChanged(signedIn: Boolean) {
        // Resets the cursor to the first page and turns scroll paging back on. The list is emptied
        // but not reloaded here.
        mNextToken = null

        mTokenPaginationListener?.setLoadMore(true)
        mAdapter?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    override fun onEventReceived(userSynchronizationEvent: UserSynchronizationEvent?) {
        // A sync loads with the current token and appends. Without a token it reloads from the
        // first page, clearing the list.
        if (mNextToken == null) mTokenPaginationListener?.setLoadMore(true)
        loadSavedItems(mNextToken != null)
    }

    override fun onBindViewHolder(itemViewHolder: BaseItemViewHolder<RecyclerViewModel>,
                                  data: RecyclerViewModel?, position: Int, viewType: Int) {
        // Makes each cell fill its grid column.
        val layoutParams = itemViewHolder.itemView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        itemViewHolder.itemView.layoutParams = layoutParams

        data?.let {
            // recipe item
            if (viewType == 13) {
                ViewHolderBinders.onBindRecipeDTOViewHolder(itemViewHolder, data, viewType)
            }

            // meal plan item
            if (viewType == 20) {
                ViewHolderBinders.onBindMealPlanDTOViewHolder(requireContext(), itemViewHolder, data, viewType)
            }
        }
    }

    private fun listenToMigrationProgress() {
        // The toast is shown only while the fragment is attached, because requireContext throws
        // otherwise. Stream errors are only logged.
        compositeDisposable.add(LegacyFavoritesMigration.getInstance().migrationStatusObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isAdded) {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }) {
                    Timber.e(it)
                })
    }

    private fun loadSavedItems(isPagination: Boolean) {
        // The stored user decides the source. If a user is present, 25 saved items are requested
        // from mNextToken; if absent, a single empty response is emitted instead of a network
        // call.
        Store.getInstance(requireContext(), UserStore::class.java)
                .user
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Only a fresh load shows the spinner and clears the list. Pagination keeps
                    // the existing items and appends to them.
                    if (!isPagination) {
                        mProgressBar?.visibility = View.VISIBLE
                        mAdapter?.clear()
                    }
                }
                .doAfterTerminate {
                    // Runs after both success and error, so the spinner never stays visible.
                    mProgressBar?.visibility = View.GONE
                }
                .flatMapObservable { optional ->
                    if (optional.isPresent)
                        GraphQlRepository.create(requireContext(), UserRepository::class.java, true)
                                .getSelfSavedContent(mNextToken, 25, ImageSizePreset.SMALL)
                    else
                        Observable.just(Optional.of(SavedContentResponse.EMPTY_RESPONSE))
                }
                .subscribe({ optional ->
                    if (optional.isPresent) {
                        val response = optional.get()
                        // For example, a token "abc" is sent with the next scroll load. A null
                        // token disables scroll loading until onUserStatusChanged or a sync
                        // without a token turns it back on.
                        mNextToken = response.nextToken
                        if (mNextToken == null) {
                            mTokenPaginationListener?.setLoadMore(false)
                        }

                        attachSavedContent(response.items, isPagination)
                    } else {
                        // An empty Optional from the repository is treated as the end of the list.
                        mNextToken = null
                        mTokenPaginationListener?.setLoadMore(false)
                    }
                }) { Timber.e(it) }.also { compositeDisposable.add(it) }
    }

    private fun attachSavedContent(items: List<SavedContentDTO>?, isPagination: Boolean) {
        // Null items, or an empty first page, show the empty label and add nothing. An empty
        // appended page changes nothing.
        if (items == null || (items.isEmpty() && !isPagination)) {
            mSavedRecipesEmpty?.visibility = View.VISIBLE
            return
        }

        // Each entry becomes its meal plan if it has one, otherwise its recipe. For example, an
        // entry with meal plan M and recipe R yields M, and an entry with neither yields null,
        // which the else branch skips.
        items
                .stream()
                .map<ParcelableRecyclerViewModel?> { savedContentDTO ->
                    if (savedContentDTO.mealPlan != null) savedContentDTO.mealPlan else savedContentDTO.recipe
                }
                .peek { item ->
                    if (item is RecipeDTO) {
                        // This viewType is what routes recipes to the recipe binder in
                        // onBindViewHolder.
                        item.viewType = 13
                    }
                }
                .forEach { item ->
                    when (item) {
                        is RecipeDTO -> {
                            mAdapter?.addItem(item)
                        }
                        else -> {
                            if (item != null) {
                                mAdapter?.addItem(item as RecyclerViewModel)
                            }
                        }
                    }
                }
    }
}
