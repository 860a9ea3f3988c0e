/*
 * Shows a paged list of ratings for the recipe held in the fragment's parameter, inside the
 * expanded-list screen supplied by ExpandedListFragment. Whenever the scroll listener asks for
 * more, onLoadDataSet requests the next 25 ratings from the recipe repository, using the adapter's
 * item count as offset and the current sort input, then appends them to the adapter. Picking a
 * different sort field replaces mSortInput and calls invalidateDataSet, so later loads use the new
 * order. The add menu item checks sign-in first, then opens the rating builder or a sign-in
 * dialog.
 */
package com.landevo.app.burger.recipe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.api.Input
import com.garrerix.type.ListRatingsSortInput
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.adapter.pagination.DefaultPaginationListener
import com.landevo.app.adapter.pagination.EndlessRecyclerViewScrollListener
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.RecipeRepository
import com.landevo.app.burger.ExpandedListSortActivity
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.burger.supers.ResultAwareActivity
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListSortType
import com.landevo.app.model.dto.recipe.RatingDTO
import com.landevo.app.model.dto.recipe.RecipeDTO
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.Dialogs

import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import timber.log.Timber

class RecipeFeedbackExpansionFragment : ExpandedListFragment<RecipeDTO, RatingDTO>() {

    companion object {
        const val TAG = "RecipeFeedbackExpansionFragment"
    }

    private val filterActivityIntent: Observable<Intent>? = null
    /**
     * Stays null until the user picks a sort, so early loads send no sort; its field value also
     * marks the current choice when the sort screen opens.
     */
    private var mSortInput: ListRatingsSortInput? = null
    override fun getMenuResource() = R.menu.fragment_recipe_details_expanded_list_menu
    override fun isParameterRequired() = true
    override fun getPrimaryText() = requireContext().getString(R.string.recipe_details_category_feedback)
    override fun getSecondaryText() = parameter?.metaSection?.title ?: ""
    override fun getCountMeasurementUnitTitle() = R.string.measurement_unit_ratings

    override fun getFilterActivityIntent() = filterActivityIntent
    override fun onFiltersResult(filters: ListFilterBundle) {}

    override fun getPaginationListener(): EndlessRecyclerViewScrollListener<*> {
        // Every load-more call just runs onLoadDataSet, which works out its own offset from the
        // adapter, so page and totalItemsCount go unused here.
        return object : DefaultPaginationListener(
            requireView().findViewById<RecyclerView?>(R.id.item_list)?.layoutManager as LinearLayoutManager?, 5
        ) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                onLoadDataSet()
            }
        }
    }

    override fun getSortActivityIntent(): Observable<Intent> {
        val sortTypes = ListSortType.forRatings(requireContext())
        return ExpandedListSortActivity.createIntent(requireContext(), sortTypes, mSortInput?.field_?.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lookup is null-safe, so no decoration is added if the list view is absent.
        requireView().findViewById<RecyclerView?>(R.id.item_list)?.addItemDecoration(
            SpacesItemDecoration(
                0, requireContext()
                    .resources
                    .getDimensionPixelSize(R.dimen.default_spacing), 0, 0, false
            )
        )
    }

    /**
     * The subscription goes into compositeDisposable, so it is disposed along with the fragment's
     * other subscriptions. For example, with 50 ratings already in the adapter, the request asks
     * for offset 50 and count 25, that is, positions 50 to 74.
     */
    override fun onLoadDataSet() {
        compositeDisposable.add(
            GraphQlRepository.createDependent(requireContext(), RecipeRepository::class.java)
                .flatMap { repo ->
                    // Next page of 25 ratings, offset by what the adapter already holds
                    parameter?.let {
                        repo.listRatingsByRecipeId(
                            it, null, mSortInput, adapter?.itemCount ?: 0, 25,
                            ImageSizePreset.SMALL
                        )
                    }
                }.subscribe({ response ->
                    Timber.d("Found %d ratings", response.map { it.totalItems }.orElse(0))
                    // An empty response changes nothing, so the progress bar stays visible and no
                    // rows are added.
                    if (response.isPresent) {
                        response.get().apply {
                            // The server's total count is stored here because
                            // manuallyHandleResultCount returns true.
                            mTotal = totalItems
                            requireView().findViewById<ProgressBar?>(R.id.progress_bar)?.visibility = View.GONE
                            // Null entries are dropped before appending, so the adapter only holds
                            // real ratings.
                            ratings?.filterNotNull()?.let { adapter?.addAll(it) }
                        }
                    }
                }, { e -> Timber.e(e, "Loading ratings failed") })
        )
    }

    override fun onSortResult(result: ListSortType?) {
        Timber.d("Sorting to be applied: %s", result)
        mSortInput?.let {
            // Picking the field that is already active returns early, so the list is not cleared
            // and reloaded for nothing. When no sort is set yet, a new input is always built.
            if (it.field_.value == result?.id) return
        }

        // Direction is always ascending; only the field comes from the chosen sort type.
        mSortInput = ListRatingsSortInput(
            direction = Input.fromNullable("asc"),
            field_ = Input.fromNullable(result?.id)
        )
        // Resetting the data set makes the next load start again from offset zero with the new
        // sort.
        invalidateDataSet()
    }

    override fun onMenuItemClicked(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_add -> {
                // Callbacks run on the main thread because they start an activity or show a
                // dialog. Errors are ignored, so a failed check does nothing.
                Store.getInstance(requireContext(), UserStore::class.java)!!
                    .isSignedIn()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<Boolean> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onError(e: Throwable) {}
                        override fun onSuccess(signedIn: Boolean) {
                            if (signedIn) {
                                ResultAwareActivity.createIntent(
                                    requireContext(),
                                    RecipeRatingBuilderActivity::class.java,
                                    parameter
                                ).also { startActivityForResult(it, 9842) }
                            } else {
                                Dialogs.getModalForUnsignedUser(requireContext()).show()
                            }
                        }
                    })
                // The click counts as handled at once, before the sign-in check finishes.
                true
            }
            else -> super.onMenuItemClicked(item)
        }
    }

    override fun onCreateListAdapter(): BaseRecyclerViewAdapter<RatingDTO> {
        return BaseRecyclerViewAdapter<RatingDTO>(requireContext())
            .apply {
                setOnCreateViewHolderListener(object : BaseRecyclerViewAdapter.OnCreateItemViewListener {
                    override fun onCreateItemView(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): View {
                        return inflater.inflate(R.layout.layout_item_feedback, parent, false)
                    }
                })

                addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<RatingDTO> {
                    override fun onBindViewHolder(viewHolder: BaseItemViewHolder<RatingDTO>, dataSet: RatingDTO?, position: Int, viewType: Int) {
                        // Rows with a null rating are left unbound.
                        dataSet?.let { ViewHolderBinders.onBindRecipeRatingViewHolder(viewHolder, it, viewType, -1) }
                    }
                })
            }
    }

    /**
     * A centered text view with the feedback_empty message serves as the empty state.
     */
    override fun inflateEmptyStateView(): View {
        val tv = TextView(requireContext(), null, 0, R.style.Text16RobotoRegularAlpha)
        tv.setText(R.string.feedback_empty)
        tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
        return tv
    }

    /**
     * Returns true, so the total comes from the mTotal assignment in onLoadDataSet.
     */
    override fun manuallyHandleResultCount() = true
}
