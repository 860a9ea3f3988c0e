package com.landevo.app.burger.supers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.adapter.pagination.EndlessRecyclerViewScrollListener
import com.landevo.app.burger.mediaplay.GarrerixTVExpansionFragment
import com.landevo.app.burger.recipe.RecipeAuthorsExpansionFragment
import com.landevo.app.burger.recipe.RecipeCategoryExpansionFragment
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.ListSortType

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

/**
 * This [ExpandedListFragment] class is a template for a full-screen list of [T] items opened from a
 * group header or a search, with the parameter [P] it was opened with. Subclasses load the items,
 * and may offer sort and filter screens whose results come back through onSortResult and
 * onFiltersResult.
 */
abstract class ExpandedListFragment<P : Parcelable?, T : RecyclerViewModel?> : BaseFragment(R.layout.fragment_expanded_list) {

    companion object {
        const val EXTRA_PARAMETER = "EXTRA_PARAMETER"
        private const val REQUEST_SORT = 7301
        private const val REQUEST_FILTER = 7302

        @JvmStatic
        fun <F : ExpandedListFragment<*, *>> newInstance(cls: Class<F>, param: Parcelable?): F {
            val fragment = cls.newInstance()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_PARAMETER, param)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Opens the expansion that matches the group: the creators group and the Garrerix TV group
         * have their own lists, any other group opens the recipe category list.
         */
        @JvmStatic
        fun performExpansionBasedOnHeader(fragment: Fragment, listGroupItem: ListGroupItem<*>?) {
            val expansion: ExpandedListFragment<*, *> = when (listGroupItem?.uuid) {
                "ad8df278-cdd1-4820-8f71-514cc75b805e" -> newInstance(RecipeAuthorsExpansionFragment::class.java, listGroupItem)
                "794be854-36a7-4170-9a6e-24c391aa2167" -> newInstance(GarrerixTVExpansionFragment::class.java, listGroupItem)
                else -> newInstance(RecipeCategoryExpansionFragment::class.java, listGroupItem)
            }
            (fragment.requireActivity() as BaseActivity).startFragment(expansion)
        }
    }

    /**
     * True when the fragment cannot work without the parameter given to newInstance.
     */
    protected abstract val isParameterRequired: Boolean

    protected abstract val primaryText: String

    protected open val secondaryText: String
        get() = ""

    @get:StringRes
    protected abstract val countMeasurementUnitTitle: Int

    /**
     * The sort screen's Intent, or null when the list cannot be sorted.
     */
    protected abstract val sortActivityIntent: Observable<out Intent?>?

    /**
     * The filter screen's Intent, or null when the list cannot be filtered.
     */
    protected abstract val filterActivityIntent: Observable<out Intent?>?

    /**
     * Menu shown in the toolbar, 0 for none.
     */
    protected open val menuResource: Int
        get() = 0

    /**
     * Scroll listener that loads further pages, or null for a list loaded at once.
     */
    protected open val paginationListener: EndlessRecyclerViewScrollListener<*>?
        get() = null

    protected abstract fun onSortResult(listSortType: ListSortType?)

    protected abstract fun onFiltersResult(filters: ListFilterBundle?)

    protected abstract fun onCreateListAdapter(): BaseRecyclerViewAdapter<T>

    protected abstract fun inflateEmptyStateView(): View?

    protected abstract fun onLoadDataSet()

    /**
     * True when the subclass sets the shown count itself (through mTotal or setResultsCount);
     * otherwise the count follows the number of items in the adapter.
     */
    protected open fun manuallyHandleResultCount(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    val parameter: P?
        get() = arguments?.getParcelable<Parcelable>(EXTRA_PARAMETER) as P?

    var adapter: BaseRecyclerViewAdapter<T>? = null
        private set

    /**
     * The total number of results, as told by the server; setting it updates the shown count.
     */
    var mTotal: Int = 0
        set(value) {
            field = value
            setResultsCount(value)
        }

    private var mItemList: RecyclerView? = null
    private var mCountView: TextView? = null
    private var mProgressBar: ProgressBar? = null
    private var mEmptyStateContainer: FrameLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isParameterRequired && parameter == null) {
            Timber.e("%s needs a parameter", javaClass.simpleName)
        }

        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
        if (menuResource != 0) {
            toolbar?.inflateMenu(menuResource)
        }
        toolbar?.setOnMenuItemClickListener { onMenuItemClicked(it) }
        // The sort and filter buttons are shown only when the subclass offers those screens.
        view.findViewById<View?>(R.id.expanded_list_sort)?.let {
            it.visibility = if (sortActivityIntent != null) View.VISIBLE else View.GONE
            it.setOnClickListener { startForResult(sortActivityIntent, REQUEST_SORT) }
        }
        view.findViewById<View?>(R.id.expanded_list_filter)?.let {
            it.visibility = if (filterActivityIntent != null) View.VISIBLE else View.GONE
            it.setOnClickListener { startForResult(filterActivityIntent, REQUEST_FILTER) }
        }

        view.findViewById<TextView?>(R.id.primary_text)?.text = primaryText
        view.findViewById<TextView?>(R.id.secondary_text)?.let {
            it.text = secondaryText
            it.visibility = if (secondaryText.isEmpty()) View.GONE else View.VISIBLE
        }
        mCountView = view.findViewById(R.id.results_count)
        mProgressBar = view.findViewById(R.id.progress_bar)
        mEmptyStateContainer = view.findViewById(R.id.empty_state_container)
        inflateEmptyStateView()?.let { mEmptyStateContainer?.addView(it) }
        mEmptyStateContainer?.visibility = View.GONE

        val listAdapter = onCreateListAdapter()
        adapter = listAdapter
        listAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = onDataSetReceived()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onDataSetReceived()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onDataSetReceived()
        })

        mItemList = view.findViewById(R.id.item_list)
        mItemList?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = listAdapter
        }
        paginationListener?.let { mItemList?.addOnScrollListener(it) }

        setResultsCount(0)
        mProgressBar?.visibility = View.VISIBLE
        onLoadDataSet()
    }

    override fun onDestroyView() {
        mItemList?.clearOnScrollListeners()
        mItemList = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * Called when items arrived: hides the progress, updates the count (unless the subclass
     * handles it) and shows the empty state for an empty list.
     */
    fun onDataSetReceived() {
        mProgressBar?.visibility = View.GONE
        val count = adapter?.itemCount ?: 0
        if (!manuallyHandleResultCount()) {
            setResultsCount(count)
        }
        mEmptyStateContainer?.visibility = if (count == 0) View.VISIBLE else View.GONE
    }

    fun setResultsCount(count: Int) {
        mCountView?.text = getString(R.string.expanded_list_results_count, count, getString(countMeasurementUnitTitle))
    }

    /**
     * Drops the items shown and loads the data set again, e.g. after a new sort or filter.
     */
    open fun invalidateDataSet() {
        adapter?.clear()
        mProgressBar?.visibility = View.VISIBLE
        onLoadDataSet()
    }

    /**
     * Toolbar menu items of [menuResource]; subclasses handle their own items.
     */
    open fun onMenuItemClicked(menuItem: MenuItem): Boolean = false

    private fun startForResult(intent: Observable<out Intent?>?, requestCode: Int) {
        intent ?: return
        compositeDisposable.add(
            intent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it?.let { startActivityForResult(it, requestCode) } }, { Timber.e(it) })
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_SORT -> onSortResult(data.getParcelableExtra(ResultAwareActivity.EXTRA_RESULT))
            REQUEST_FILTER -> onFiltersResult(data.getParcelableExtra(ResultAwareActivity.EXTRA_RESULT))
        }
    }
}
