/*
 * Shows a paged list of learning content fetched over GraphQL, either for one category (a
 * ListGroupItem) or for a search (a SearchTagBundle). onAttach stores the fragment parameter in
 * one of two fields, and onLoadDataSet reads whichever is set to pick the query. The lazily built
 * pagination listener stores the page it is given in mCurrentPage and calls onLoadDataSet again,
 * so each page is appended to the adapter. Results come back on the main thread, where the
 * progress bar is hidden and mTotal and the list are updated. onBackPressed puts the page and the
 * listener back to their start state.
 */
package com.landevo.app.burger.learn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.adapter.pagination.DefaultPaginationListener
import com.landevo.app.adapter.pagination.EndlessRecyclerViewScrollListener
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.burger.analytics.LearnAnalytics
import com.landevo.app.burger.learn.api.LearnRepository
import com.landevo.app.burger.learn.api.LearningContentDTO
import com.landevo.app.burger.learn.api.SearchLearningContentResponse
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.ListSortType
import com.landevo.app.model.SearchTagBundle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Optional

class LearnArticleExpansionFragment : ExpandedListFragment<Parcelable, LearningContentDTO>() {

    override fun isParameterRequired(): Boolean = true

    /**
     * Returns true because onLoadDataSet sets mTotal itself from the response's nbHits.
     */
    override fun manuallyHandleResultCount(): Boolean = true

    @StringRes
    override fun getCountMeasurementUnitTitle(): Int = R.string.measurement_unit_results

    /**
     * There is no sort or filter screen here, so the matching result callbacks further down are
     * left empty.
     */
    override fun getSortActivityIntent(): Observable<Intent>? = null

    override fun getFilterActivityIntent(): Observable<Intent>? = null

    /**
     * Holds the listener so that every call to getPaginationListener returns the same instance and
     * onBackPressed can reset it.
     */
    private var defaultPaginationListener: DefaultPaginationListener? = null

    override fun getPaginationListener(): EndlessRecyclerViewScrollListener<*> {
            defaultPaginationListener?.let { return it }

            // The list can be missing, which gives null. A non-null layout manager of any type
            // other than LinearLayoutManager makes this cast throw.
            val layoutManager = requireView().findViewById<RecyclerView?>(R.id.item_list)?.layoutManager as LinearLayoutManager?
            val listener = object : DefaultPaginationListener(layoutManager, 10) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // Posting to the main looper makes the progress bar change run on the UI
                    // thread, whichever thread calls onLoadMore.
                    Handler(Looper.getMainLooper()).post {
                        requireView().findViewById<ProgressBar?>(R.id.progress_bar)?.let {
                            it.visibility = View.VISIBLE
                        }
                    }
                    // The page number from the listener becomes the page argument of the next
                    // repository query.
                    mCurrentPage = page
                    onLoadDataSet()
                }
            }
            defaultPaginationListener = listener
            return listener
        }

    /**
     * A group item wins even when its title is null, which gives "" rather than the search text.
     * Without a group item, the search bundle's toString() is used, and with neither it is "".
     */
    override fun getPrimaryText(): String
        = mGroupItem?.let { it.title ?: "" } ?: mSearchTagBundle?.toString() ?: ""

    override fun onSortResult(listSortType: ListSortType) {}

    override fun onFiltersResult(filters: ListFilterBundle) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds item spacing taken from the default_spacing dimension.
        view.findViewById<RecyclerView?>(R.id.item_list)?.let {
            it.addItemDecoration(SpacesItemDecoration(0, requireContext().resources.getDimensionPixelSize(R.dimen.default_spacing), 0, 0, false))
        }

        view.findViewById<RecyclerView?>(R.id.item_list)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * Page index sent with each query. It is 0 at first and again after onBackPressed.
     */
    private var mCurrentPage = 0
    private var mGroupItem: ListGroupItem<*>? = null
    private var mSearchTagBundle: SearchTagBundle? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parameter of any other type leaves both fields null. onLoadDataSet then subscribes to
        // an empty Observable and nothing loads.
        when (val parameter: Parcelable? = parameter) {
            is ListGroupItem<*> -> mGroupItem = parameter
            is SearchTagBundle -> mSearchTagBundle = parameter
        }
    }

    override fun onCreateListAdapter(): BaseRecyclerViewAdapter<LearningContentDTO> =
        BaseRecyclerViewAdapter<LearningContentDTO>(requireContext())
            .apply {
                setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())

                addOnBindViewHolderListener { holder, recyclerViewModel, _, _ ->
                    ViewHolderBinders.onBindLearnContentDTOViewHolder(holder, recyclerViewModel, 25)
                }

                // Sends the current primary text and the item id to analytics before handing the
                // click to the shared item click handler.
                addOnItemClickListener { holder, recyclerViewModel, itemCount, position ->
                    LearnAnalytics.trackLearnArticle(primaryText, recyclerViewModel.id)
                    ViewHolderBinders.createSuitableItemClickListener<LearningContentDTO>(this@LearnArticleExpansionFragment)
                        .onItemClick(holder, recyclerViewModel, itemCount, position)
                }
            }

    override fun inflateEmptyStateView(): View = TextView(requireContext(), null, 0, R.style.Text16RobotoRegularAlpha).apply {
        text = context.getText(R.string.no_results_found)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    override fun onLoadDataSet() {
        // On every load the toolbar title is set to the search string and made visible.
        requireView().findViewById<TextView?>(R.id.toolbar_title)?.let {
            it.setText(R.string.search)
        }

        requireView().findViewById<TextView?>(R.id.toolbar_title)?.let {
            it.visibility = View.VISIBLE
        }

        // A new repository is created on each load.
        val repository = GraphQlRepository.create(requireContext(), LearnRepository::class.java, false)

        compositeDisposable.add(
            (mGroupItem?.let {
                repository.searchLearningContentByCategory(it.uuid ?: "", mCurrentPage, 25, ImageSizePreset.MEDIUM)
            } ?: mSearchTagBundle?.let {
                repository.searchLearningContent(it.toString(), mCurrentPage, 25, ImageSizePreset.MEDIUM)
            } ?: Observable.empty<Optional<SearchLearningContentResponse>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Hidden on every emission, including one that carries an empty Optional.
                    requireView().findViewById<ProgressBar?>(R.id.progress_bar)?.let {
                        it.visibility = View.GONE
                    }

                    // An empty Optional leaves mTotal and the list unchanged.
                    if (it.isPresent) {
                        val searchLearningContentResponse: SearchLearningContentResponse = it.get()
                        mTotal = searchLearningContentResponse.nbHits

                        searchLearningContentResponse.hits?.let {
                            // Appends rather than replaces, so the list builds up page by page,
                            // for example page 0 and then page 1 with each page's hits added in
                            // turn.
                            adapter?.addAll(it)
                        }
                    }
                }
        )
    }

    override fun onBackPressed() {
        // Clearing the listener's state and the page makes the next pagination start again from
        // page 0.
        defaultPaginationListener?.reset()
        mCurrentPage = 0
        super.onBackPressed()
    }

    companion object {
        const val TAG = "LearnArticleExpansionFragment"
    }
}
