/*
 * Displays a list of getting-started carousel items fetched through a GraphQL repository, plugging
 * into ExpandedListFragment by overriding its hooks. onAttach copies the required parameter into
 * either a group item or a search tag bundle, and getPrimaryText later reads whichever one was
 * set. onCreateListAdapter hands view holder creation, binding and clicks to ViewHolderBinders,
 * and onLoadDataSet fills that adapter from the carousel query, then hides the progress bar
 * whether the request succeeds or fails. The sort and filter hooks return fields this class never
 * assigns, and their result callbacks do nothing.
 */
package com.landevo.app.burger.learn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ParcelableRecyclerViewModel
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.burger.learn.api.LearnRepository
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.ListSortType
import com.landevo.app.model.SearchTagBundle

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class GettingStartedCarouselExpansionFragment : ExpandedListFragment<Parcelable, ParcelableRecyclerViewModel>() {
    /**
     * Neither this field nor filterActivityIntent is assigned in this class, so both getters
     * return null.
     */
    private var sortActivityIntent: Observable<Intent>? = null
    private var filterActivityIntent: Observable<Intent>? = null
    private var mGroupItem: ListGroupItem<*>? = null
    private var mSearchTagBundle: SearchTagBundle? = null
    private var mCurrentPage = 0

    override fun getCountMeasurementUnitTitle(): Int = R.string.measurement_unit_results

    override fun getSortActivityIntent(): Observable<Intent>? {
        return sortActivityIntent
    }

    override fun onSortResult(listSortType: ListSortType) {
    }

    override fun getFilterActivityIntent(): Observable<Intent>? {
        return this.filterActivityIntent
    }

    override fun onFiltersResult(listFilterBundle: ListFilterBundle) {
    }

    /**
     * The group item wins when both fields are set: its title is used, or "" if the title is null.
     * Otherwise the search tag bundle's toString is used, and "" if neither field is set.
     */
    override fun getPrimaryText(): String {
        return if (this.mGroupItem != null) {
            this.mGroupItem.let {
                    listGroupItem: ListGroupItem<*>? -> listGroupItem?.title ?: ""
            }
        } else if (this.mSearchTagBundle != null) {
            this.mSearchTagBundle.toString()
        } else {
            ""
        }
    }

    /**
     * Adds spacing to the item list, passing default_spacing as the second argument and 0 for the
     * other sides. It also turns off overscroll on the list. The safe calls skip both steps if the
     * layout has no item_list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemListView = requireView().findViewById<RecyclerView>(R.id.item_list)
        val requireContext = this.requireContext()
        itemListView?.addItemDecoration(SpacesItemDecoration(0,
            requireContext.resources.getDimensionPixelSize(R.dimen.default_spacing), 0,
            0,
            false
        ))

        requireView().findViewById<RecyclerView>(R.id.item_list)?.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * onAttach relies on parameter being present to fill either mGroupItem or mSearchTagBundle.
     */
    override fun isParameterRequired(): Boolean {
        return true
    }

    /**
     * Runs before onViewCreated and onLoadDataSet, so the field is set before the list is built. A
     * parameter of any other type leaves both fields null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (parameter) {
            is ListGroupItem<*> -> mGroupItem = parameter as ListGroupItem<*>
            is SearchTagBundle -> mSearchTagBundle = parameter as SearchTagBundle
        }
    }

    /**
     * The bind listener passes the fixed value 25 through to onBindLearnContentDTOViewHolder for
     * every item.
     */
    override fun onCreateListAdapter(): BaseRecyclerViewAdapter<ParcelableRecyclerViewModel> {
        val adapter = BaseRecyclerViewAdapter<ParcelableRecyclerViewModel>(this.requireContext())
        adapter.setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())
        adapter.addOnBindViewHolderListener { viewHolder: BaseItemViewHolder<ParcelableRecyclerViewModel>,
            recyclerViewModel: ParcelableRecyclerViewModel,
            _: Int, _: Int ->
                ViewHolderBinders.onBindLearnContentDTOViewHolder(viewHolder,
                    recyclerViewModel, 25)
        }
        adapter.addOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ParcelableRecyclerViewModel> {
            override fun onItemClick(
                viewHolder: BaseItemViewHolder<out ParcelableRecyclerViewModel>?,
                recyclerViewModel: ParcelableRecyclerViewModel,
                i: Int,
                i2: Int
            ) {
                // A new listener bound to this fragment is built on each click, and the click
                // arguments are forwarded to it unchanged.
                ViewHolderBinders.createSuitableItemClickListener<ParcelableRecyclerViewModel>(
                    this@GettingStartedCarouselExpansionFragment
                ).onItemClick(
                    viewHolder, recyclerViewModel, i, i2
                )
            }
        })
        return adapter
    }

    /**
     * Built in code, centred and styled, to show the no_results_found text.
     */
    override fun inflateEmptyStateView(): View? {
        val textView = TextView(this.requireContext(), null, 0, R.style.Text16RobotoRegularAlpha)
        textView.setText(R.string.no_results_found)
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        return textView
    }

    /**
     * The toolbar title is set to the search string before the query starts. The subscription is
     * added to compositeDisposable rather than held in a field of its own.
     */
    override fun onLoadDataSet() {
        requireView().findViewById<TextView>(R.id.toolbar_title)?.setText(R.string.search)
        requireView().findViewById<TextView>(R.id.toolbar_title)?.visibility = View.VISIBLE

        this.compositeDisposable.add(
            GraphQlRepository
                .create(this.requireActivity(), LearnRepository::class.java, false)
                .getGettingStartedCarousel(ImageSizePreset.MEDIUM)

                .subscribe(Consumer<CarouselResponse> { response: CarouselResponse ->
                    response.list?.let {
                        // A null list adds nothing, but the progress bar below is still hidden.
                        this.adapter?.addAll(it)
                    }

                    requireView().findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                }, Consumer<Throwable> {
                    // Uses the nullable view instead of requireView, so an error that arrives
                    // after the view is gone does not throw.
                    view?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.GONE
                })
        )
    }

    /**
     * Sets the page counter back to 0 before the base class handles the back press.
     */
    override fun onBackPressed() {
        mCurrentPage = 0
        super.onBackPressed()
    }

    override fun manuallyHandleResultCount(): Boolean {
        return true
    }

    companion object {
        const val TAG = "GettingStartedCarouselExpansionFragment"
    }
}
