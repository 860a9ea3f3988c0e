/*
 * Shows a heading above a RecyclerView that renders the items through VerticalListAdapter with a
 * linear layout manager. The list type chooses the row layout in the adapter and decides here
 * whether the heading is shown.
 */
package com.landevo.app.view.vertical_list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R

class VerticalList: LinearLayout {
    constructor (
        context: Context,
        itemList: ArrayList<VerticalListItem> = ArrayList<VerticalListItem>(),
        listType: VerticalListType = VerticalListType.VL1,
        title: String = "",
        attributeSet: AttributeSet? = null
    ) : super(context,attributeSet) {
        inflate(context,R.layout.vertical_list, this)

        //checking the type of vertical list so that the correct title visibilty can be set
        findViewById<TextView>(R.id.vertical_list_title)?.let { listTitle ->
            when (listType) {
                // VL1 and VL2 show the given title, which is empty by default. VL4 hides the
                // heading view and ignores the title.
                VerticalListType.VL1, VerticalListType.VL2 -> listTitle.text = title
                VerticalListType.VL4 -> listTitle.visibility = GONE
            }
        }

        findViewById<RecyclerView>(R.id.vertical_list_recycler_view)?.let { list ->
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = VerticalListAdapter(itemList, listType)
        }
    }

    /**
     * From XML the list is empty, the type is VL1 and the title is empty.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, ArrayList(), attributeSet = attributeSet)
}
