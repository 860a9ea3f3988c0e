/*
 * Lists GarrerixTV videos on top of ExpandedListFragment. onAttach takes the group item from the
 * fragment parameter. onViewCreated restores saved category filters and adds item spacing.
 * onLoadDataSet queries TVRepository with the current sort, filter and page. When sort or filter
 * results come back from the pick screens, the page resets, the matching input is replaced and
 * invalidateDataSet triggers a reload. Selected categories are kept in private shared preferences,
 * so the filter carries over to the next time the fragment is created.
 */
package com.landevo.app.burger.mediaplay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrerix.type.SearchableGarrerixTVFilterInput
import com.garrerix.type.SearchableGarrerixTVSortInput
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.TVRepository
import com.landevo.app.burger.ExpandedListFilterActivity
import com.landevo.app.burger.ExpandedListSortActivity
import com.landevo.app.burger.analytics.CommunityAnalytics
import com.landevo.app.burger.analytics.GarrerixTVAnalytics
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.ListFilter
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.ListSortType
import com.landevo.app.model.dto.tv.GarrerixTVDTO
import com.landevo.app.model.response.GarrerixTVListResponse

import io.reactivex.Observable

import java.util.Optional

class GarrerixTVExpansionFragment : ExpandedListFragment<ListGroupItem<*>, GarrerixTVDTO>() {
    /**
     * Returns true. onAttach reads the parameter as the group item.
     */
    override fun isParameterRequired(): Boolean = true
    override fun getCountMeasurementUnitTitle(): Int = R.string.measurement_unit_results

    /**
     * The group whose title heads the list. It is set in onAttach from the fragment parameter and
     * may stay null.
     */
    private var mGroupItem: ListGroupItem<*>? = null
    /**
     * The page index sent with each query. It resets to 0 whenever sort or filter changes, so the
     * reload starts from the first page.
     */
    private var mCurrentPage: Int = 0
    /**
     * Null until the user picks a sort. Its field is passed to the sort screen as the current
     * choice.
     */
    private var mSortInput: SearchableGarrerixTVSortInput? = null
    /**
     * Null means no category filter. It is built either from saved prefs in onViewCreated or from
     * onFiltersResult.
     */
    private var mFilterInput: SearchableGarrerixTVFilterInput? = null

    /**
     * Falls back to an empty title when no group item was passed.
     */
    override fun getPrimaryText(): String = mGroupItem?.title ?: ""

    override fun getSortActivityIntent(): Observable<Intent> =
            ExpandedListSortActivity.createIntent(requireContext(), ListSortType.forGarrerixTV(requireContext()), mSortInput?.field())

    override fun getFilterActivityIntent(): Observable<Intent> =
            ExpandedListFilterActivity.createIntent(requireContext(), ListFilter.forGarrerixTV(requireContext()), getString(R.string.apply))

    override fun inflateEmptyStateView(): View =
            TextView(requireContext(), null, 0, R.style.Text16RobotoRegularAlpha).apply {
                setText(R.string.no_results_found)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

    override fun onCreateListAdapter(): BaseRecyclerViewAdapter<GarrerixTVDTO> = BaseRecyclerViewAdapter<GarrerixTVDTO>(requireContext()).apply {
        setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
        addOnBindViewHolderListener { holder: BaseItemViewHolder<GarrerixTVDTO>, item: GarrerixTVDTO, _: Int, position: Int ->
            ViewHolderBinders.onBindGarrerixTVDTOViewHolder(holder, item as RecyclerViewModel, position)
        }
        addOnItemClickListener { holder: BaseItemViewHolder<out GarrerixTVDTO>, item: GarrerixTVDTO, index: Int, position: Int ->
            val link = item.youtubeLink.contentUrl.toString()
            CommunityAnalytics.trackGarrerixTVVideo(link)
            ViewHolderBinders.createSuitableItemClickListener<RecyclerViewModel>(this@GarrerixTVExpansionFragment).onItemClick(holder, item as RecyclerViewModel, index, position)
        }
    }

    /**
     * Returns true. onLoadDataSet sets the total itself through setMTotal.
     */
    override fun manuallyHandleResultCount(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the categories that onFiltersResult saved under the same prefs file and key. If
        // nothing was saved, mFilterInput stays null.
        requireContext().getSharedPreferences("prefs.garrerix.tv", Context.MODE_PRIVATE)
                .getStringSet("filter.selected.keys", null)
                ?.let {
                    mFilterInput = SearchableGarrerixTVFilterInput.builder()
                            .categories(it.toList())
                            .build()
                }

        // Of the four spacing values, only the second is set, using the default spacing dimension.
        this.view?.findViewById<RecyclerView>(R.id.item_list)?.let {
            val spacing = requireContext().resources.getDimensionPixelSize(R.dimen.default_spacing)
            it.addItemDecoration(SpacesItemDecoration(0, spacing, 0, 0, false))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast keeps a null parameter as null. A parameter of any other type throws
        // ClassCastException here.
        mGroupItem = parameter as ListGroupItem<*>?
        GarrerixTVAnalytics.sendGarrerixTVListingEvent()
    }

    override fun onLoadDataSet() {
        // Requests up to 500 items for the current page, with medium image size. The subscription
        // is kept in compositeDisposable alongside the fragment's other subscriptions.
        compositeDisposable.add(GraphQlRepository.create(requireContext(), TVRepository::class.java, false).listTVListItems(null,
                mSortInput, mFilterInput, 500, mCurrentPage, ImageSizePreset.MEDIUM)
                .subscribe { response: Optional<GarrerixTVListResponse> ->
                    if (response.isPresent) {
                        // The total comes from the server's totalHits, not from the number of rows
                        // added.
                        setMTotal(response.get().totalHits)
                        // Null hits are dropped, and each remaining item gets view type 27 before
                        // being appended.
                        adapter?.addAll(response.get().hits
                                ?.filterNotNull()
                                ?.onEach { it.viewType = 27 })
                        onDataSetReceived()
                    } else {
                        // onDataSetReceived runs in both branches, so an empty Optional still
                        // completes the load.
                        onDataSetReceived()
                    }
                })
    }

    override fun onSortResult(listSortType: ListSortType?) {
        // Re-picking the active sort does nothing. For example, if the current field is "date" and
        // the new pick is "date", it returns early. The first pick always applies because
        // mSortInput is null.
        if (mSortInput != null && listSortType?.id == mSortInput?.field()) return

        mCurrentPage = 0
        mSortInput = SearchableGarrerixTVSortInput.builder().field(listSortType?.id).build()
        invalidateDataSet()
    }

    override fun onFiltersResult(filters: ListFilterBundle?) {
        // Gathers the ids of every item in every filter group into one set, skipping null item
        // lists and null ids. A null bundle yields an empty set, which is then saved and sent as
        // an empty category list.
        val filterInput = filters?.filters?.mapNotNull { it.items }?.flatten()?.mapNotNull { it.id }?.toSet() ?: setOf()
        mCurrentPage = 0
        GarrerixTVAnalytics.sendGarrerixTVFiltersEvent(filterInput)
        // Saving under the key that onViewCreated reads means the selection applies the next time
        // the fragment is created. apply() writes asynchronously.
        requireContext().getSharedPreferences("prefs.garrerix.tv", Context.MODE_PRIVATE)
                .edit()
                .putStringSet("filter.selected.keys", filterInput)
                .apply()
        mFilterInput = SearchableGarrerixTVFilterInput.builder()
                .categories(filterInput.toList())
                .build()
        // Reloads only after both the page and the filter input are updated.
        invalidateDataSet()
    }
}
