/*
 * Shows a list of sort options in a RecyclerView, lets the user keep a single option checked by
 * tapping rows, and passes the checked option to postResult when Apply is pressed. The caller
 * builds the launching Intent through createIntent, which turns each list emitted by an Observable
 * into an Intent carrying the options and an optional preselected id. onCreate reads those extras,
 * marks any option whose id matches, and fills the adapter. The row click handler and
 * setItemChecked share the adapter items' isChecked flags and keep the Apply button's enabled
 * state in step with them.
 */
package com.landevo.app.burger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.ColoredDividerDecoration
import com.landevo.app.burger.supers.ResultAwareActivity
import com.landevo.app.model.ListSortType

import io.reactivex.Observable

import java.util.stream.Collectors

class ExpandedListSortActivity : ResultAwareActivity<ListSortType>(){

    private var mItemsList            : RecyclerView? = null
    private var mApply                : Button? = null

    private var mAdapter : BaseRecyclerViewAdapter<ListSortType>? = null

    /**
     * Returns true as soon as any item is checked; a null or empty list gives false, so Apply
     * starts disabled.
     */
    private fun isApplyEnabled(sortTypes: ArrayList<ListSortType>?) : Boolean{
        if(sortTypes != null)
            for(item in sortTypes)
                if(item.isChecked){
                    return true
                }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expanded_list_sort)

        mItemsList = findViewById(R.id.tools_list)
        mApply = findViewById(R.id.sort_apply)

        mApply?.setOnClickListener {
            // Hands over the first checked item in adapter order.
            postResult(
                    mAdapter?.stream()?.filter({it.isChecked})?.collect(Collectors.toList())?.get(0)
            )
        }

        mAdapter = BaseRecyclerViewAdapter(this)

        mAdapter?.setOnCreateViewHolderListener { inflater, parent, viewType ->
            return@setOnCreateViewHolderListener inflater.inflate(R.layout.layout_item_sort_type, parent, false)
        }

        // Each row shows its title, and the check mark is only visible for a checked option;
        // INVISIBLE rather than GONE keeps the row's layout the same in both states.
        mAdapter?.addOnBindViewHolderListener(object : BaseRecyclerViewAdapter.OnBindViewHolderListener<ListSortType>{
            override fun onBindViewHolder(holder: BaseItemViewHolder<ListSortType>, sortType: ListSortType, adapterPosition: Int, viewPosition: Int) {
                val primary : TextView = holder.findViewById(R.id.title)
                val checkBox : ImageView = holder.findViewById(R.id.item_checkbox)

                primary.text = sortType.title
                checkBox.visibility = if(sortType.isChecked) View.VISIBLE else View.INVISIBLE
            }
        })

        mAdapter?.addOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ListSortType>{
            override fun onItemClick(holder: BaseItemViewHolder<out ListSortType>?, sortType: ListSortType, adapterPosition: Int, viewPosition: Int) {
                // The clicked row toggles against the first checked item. Tapping the checked item
                // unchecks it, tapping another item moves the check there, and with nothing
                // checked the tapped item becomes checked.
                val checkedOptional = mAdapter?.stream()?.filter({it.isChecked})?.findFirst()
                if(checkedOptional != null && checkedOptional.isPresent){
                    val model = checkedOptional.get()
                    if(model == sortType){
                        // deselect
                        setItemChecked(model, false)
                    }
                    else{
                        // The uncheck must run before the check, because setItemChecked sets Apply
                        // to its own flag. For example, with A checked and B tapped, A→false
                        // briefly disables Apply and B→true enables it again; the reverse order
                        // would leave Apply disabled.
                        setItemChecked(model,false)
                        setItemChecked(sortType, true)
                    }
                }
                else{
                    setItemChecked(sortType, true)
                }
            }
        })

        val intent = intent
        val extras = intent.extras
        if(extras != null){
            val obj = extras.get(EXTRA_SORT_TYPES_LIST)
            if(obj != null && obj is ArrayList<*>) {
                // The cast is unchecked, so the elements are assumed to be ListSortType.
                val data = obj as ArrayList<ListSortType>
                val selectedItem = intent.getStringExtra(EXTRA_SELECTED_VALUE_ID)

                // Without a selected id, nothing is preselected; every item whose id matches is
                // checked.
                if(selectedItem != null){
                    for(item in data){
                        if(item.id == selectedItem){
                            item.isChecked = true
                        }
                    }
                }

                mApply?.isEnabled = isApplyEnabled(data)
                mAdapter?.addAll(data)
            }
        }

        mItemsList?.adapter = mAdapter
        mItemsList?.setHasFixedSize(true)
        mItemsList?.layoutManager = LinearLayoutManager(this)
        // With no item animator, notifyItemChanged redraws the row in place without a change
        // animation.
        mItemsList?.itemAnimator = null
        mItemsList?.addItemDecoration(ColoredDividerDecoration.vertical(this))
    }

    private fun setItemChecked(item: ListSortType, checked: Boolean){
        // An item missing from the adapter gives -1 and is ignored, so neither its flag nor Apply
        // changes.
        val position = mAdapter?.indexOf(item) ?: 0
        if(position < 0) return

        item.isChecked = checked
        mAdapter?.notifyItemChanged(position)
        mApply?.isEnabled = checked
    }

    /**
     * Runs block with the receiver as T only when the receiver is a T; otherwise, including for
     * null, nothing happens.
     */
    inline fun <reified T : Any> Any?.tryCast(block: T.() -> Unit) {
        if (this is T) {
            block()
        }
    }

    companion object {
        private const val EXTRA_SORT_TYPES_LIST : String = "EXTRA_SORT_TYPES_LIST"
        const val EXTRA_SELECTED_VALUE_ID : String = "EXTRA_SELECTED_VALUE_ID"

        /**
         * Each emitted list is mapped to one Intent with that list and selectedValueId; a null id
         * means no option is preselected when the activity opens.
         */
        fun createIntent(context: Context?, observable: Observable<List<ListSortType>>, selectedValueId: String?) : Observable<Intent>{
            return observable.flatMap { list ->
                val intent = Intent(context, ExpandedListSortActivity::class.java)
                intent.putParcelableArrayListExtra(EXTRA_SORT_TYPES_LIST, list as ArrayList<ListSortType>)
                intent.putExtra(EXTRA_SELECTED_VALUE_ID, selectedValueId)

                Observable.just(intent)
            }
        }
    }
}
