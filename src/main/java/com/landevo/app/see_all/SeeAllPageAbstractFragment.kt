package com.landevo.app.see_all

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.supers.BaseFragment
import com.landevo.app.view.AppToolbar
import com.landevo.app.view.vertical_list.VerticalListItem
import com.landevo.app.view.vertical_list.VerticalListType

/**
 * The see-all page: a back bar over a paged vertical list (VerticalListAdapter with a header row
 * holding the title and the item count). The subclasses say what is listed (fetchItems, called once
 * the view exists); SeeAllPagePresenter fills the list page by page.
 */
abstract class SeeAllPageAbstractFragment : BaseFragment(0), SeeAllPageContract.View {

    var presenter: SeeAllPageContract.Presenter? = null
    override var arrayListType: VerticalListType = VerticalListType.VL1
    override val fragmentContext: Context
        get() = requireContext()

    private val items = mutableListOf<VerticalListItem>()
    private var adapter: VerticalListAdapter? = null
    private var list: RecyclerView? = null
    private var errorText: TextView? = null

    /** Asks the presenter for what this page lists. */
    abstract fun fetchItems()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            isClickable = true
            setBackgroundResource(R.color.white)
        }
        root.addView(AppToolbar(context).apply { setHandleOnClickListener { onBackPressed() } })
        errorText = TextView(context).apply {
            setText(R.string.error_alert_message)
            visibility = View.GONE
        }
        root.addView(errorText)
        adapter = VerticalListAdapter(items, arrayListType)
        list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SeeAllPageAbstractFragment.adapter
            visibility = View.GONE
        }
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldAddPadding) list?.observeGrillPadding()
        presenter = SeeAllPagePresenter(this, lifecycle)
        items.clear()
        fetchItems()
    }

    override fun showVerticalList() {
        errorText?.visibility = View.GONE
        list?.visibility = View.VISIBLE
    }

    override fun onEndOfListReached(callback: (() -> Unit)?) {
        adapter?.onEndOfListReached = callback
    }

    override fun setHasMoreItems(hasMore: Boolean) {
        adapter?.isWaitingForItems = hasMore
    }

    override fun showErrorMessage() {
        list?.visibility = View.GONE
        errorText?.visibility = View.VISIBLE
    }

    /** Adds a page of items under the header: title, and the total count when it is known. */
    override fun updateVerticalList(headerTitle: String, totalCount: Int?, newItemList: List<VerticalListItem>) {
        val adapter = adapter ?: return
        adapter.changeHeaderInfo(headerTitle, totalCount?.toString() ?: "")
        items.addAll(newItemList)
        adapter.notifyDataSetChanged()
    }
}
