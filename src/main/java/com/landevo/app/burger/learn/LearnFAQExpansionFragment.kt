/*
 * Shows the FAQ questions of one ListGroupItem as a two-column grid, with nothing fetched over the
 * network. onAttach casts the fragment parameter to the group, and onLoadDataSet copies the
 * group's items into the adapter, casting each one to Question. onViewCreated replaces the list's
 * layout with a two-span GridLayoutManager and adds matching grid spacing. Item clicks go to the
 * shared click handler. There are no sort or filter screens: both intent getters return null and
 * both result callbacks are empty. The toolbar text is the group's title, or "" when the group or
 * its title is null.
 */
package com.landevo.app.burger.learn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.ViewHolderBinders
import com.landevo.app.adapter.decoration.GridSpacingItemDecoration
import com.landevo.app.burger.supers.ExpandedListFragment
import com.landevo.app.model.ListFilterBundle
import com.landevo.app.model.ListGroupItem
import com.landevo.app.model.ListSortType
import com.landevo.app.model.Question

import io.reactivex.Observable

class LearnFAQExpansionFragment : ExpandedListFragment<ListGroupItem<*>, Question>() {

    override fun isParameterRequired(): Boolean = true

    override fun getPrimaryText(): String
        = mGroupItem?.title ?: ""

    @StringRes
    override fun getCountMeasurementUnitTitle(): Int = R.string.measurement_unit_results

    override fun getSortActivityIntent(): Observable<Intent>? = null

    override fun getFilterActivityIntent(): Observable<Intent>? = null

    override fun onSortResult(listSortType: ListSortType) {}

    override fun onFiltersResult(filters: ListFilterBundle) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView?>(R.id.item_list)?.let {
            // Padding is cleared here, and the decoration below, with includeEdge = true, supplies
            // the outer spacing.
            it.setPadding(0, 0, 0, 0)
        }

        view.findViewById<RecyclerView?>(R.id.item_list)?.let {
            // The span count of 2 has to match the spanCount given to GridSpacingItemDecoration.
            it.layoutManager = GridLayoutManager(requireContext(), 2)
        }

        view.findViewById<RecyclerView?>(R.id.item_list)?.let {
            it.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 2,
                    spacing = requireContext().resources.getDimensionPixelSize(R.dimen.default_spacing),
                    includeEdge = true
                )
            )
        }
    }

    override fun onCreateListAdapter(): BaseRecyclerViewAdapter<Question> =
        BaseRecyclerViewAdapter<Question>(requireContext())
            .apply {
                setOnCreateViewHolderListener(ViewHolderBinders.createSuitableViewHolder())

                // The item position is passed to the binder as well as the item.
                addOnBindViewHolderListener { holder, recyclerViewModel, _, position ->
                    ViewHolderBinders.onBindLearnFAQViewHolder(holder, recyclerViewModel, position)
                }

                addOnItemClickListener(ViewHolderBinders.createSuitableItemClickListener(this@LearnFAQExpansionFragment))
            }

    override fun inflateEmptyStateView(): View = TextView(requireContext(), null, 0, R.style.Text16RobotoRegularAlpha).apply {
        text = context.getText(R.string.no_results_found)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    private var mGroupItem: ListGroupItem<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A null parameter leaves the field null, and onLoadDataSet then adds nothing. A non-null
        // parameter of another type makes this cast throw.
        mGroupItem = parameter as ListGroupItem<*>?
    }

    /**
     * Each call appends the group's full item list to what the adapter already holds. Any item
     * that is not a Question throws ClassCastException during the map.
     */
    override fun onLoadDataSet() {
        (mGroupItem?.items?.toList() ?: emptyList<Question>())
            .let { list ->
                list.map { listGroupItem ->
                    listGroupItem as Question
                }.let {
                    adapter?.addAll(it)
                }
            }
    }

    companion object {
        const val TAG = "LearnFAQExpansionFragment"
    }
}
