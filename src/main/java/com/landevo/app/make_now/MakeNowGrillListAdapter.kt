/*
 * Lists grills for the make-now flow and marks one of them as selected, drawing that row with its
 * own layout. The first selection is worked out while the adapter is built, from the last viewed
 * grill name, and each tap moves the selection and writes the tapped grill's thing name to
 * Preferences.lastSelectedGrillUUID. Status texts are read from resources once per GrillStatus and
 * then reused.
 */
package com.landevo.app.make_now

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillStatus
import com.landevo.app.util.Preferences

class MakeNowGrillListAdapter(
    var grillList: List<Grill>,
    private val lastViewedGrillThingName: String?
) : RecyclerView.Adapter<MakeNowGrillListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    if (viewType == ViewType.SELECTED.value) R.layout.make_now_select_grill_list_item_selected
                    else R.layout.make_now_select_grill_list_item,
                    parent,
                    false
                )
        )
    }

    /**
     * The view type follows selectedPosition, so a row whose selection changes must be rebound to
     * switch layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (selectedPosition == position) ViewType.SELECTED.value
        else ViewType.NOT_SELECTED.value
    }

    /**
     * Runs at construction and needs a non-empty grillList, since grillList[0] is always read.
     */
    var selectedPosition = checkInitialSelectedPosition()
    /**
     * A cache filled by setupHolderValues, keyed by status.
     */
    private val grillStatusTextValues = HashMap<GrillStatus, String>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentGrill = grillList[position]
        if (selectedPosition == position) {
            holder.viewType = ViewType.SELECTED
        } else {
            holder.viewType = ViewType.NOT_SELECTED
        }
        // Moving the selection notifies both the old and the new row, so each gets its view type
        // again and is rebound with the other layout. The preference is written even when the
        // tapped row was already selected.
        holder.itemView.setOnClickListener {
            if (selectedPosition != position) {
                val lastSelectedPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(lastSelectedPosition)
                notifyItemChanged(position)
            }
            Preferences.lastSelectedGrillUUID = currentGrill.thingName
        }
        setupHolderValues(holder, currentGrill)
    }

    override fun getItemCount() = grillList.size

    /**
     * With grills A, B, C and the last viewed name "B", this returns 1. A null, empty or unmatched
     * name falls back to the first grill and returns 0. The chosen grill is also stored as the
     * last selected one.
     */
    private fun checkInitialSelectedPosition(): Int {
        var grill: Grill = grillList[0]
        lastViewedGrillThingName?.let { lastUUID ->
            if (lastUUID.isNotEmpty())
                grill = grillList.stream().filter { it.thingName == lastUUID }.findFirst().orElse(grillList[0])
        }
        Preferences.lastSelectedGrillUUID = grill.thingName
        return grillList.indexOf(grill)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val grillName: TextView? = view.findViewById(R.id.make_now_grill_name)

        val grillType: TextView? = view.findViewById(R.id.make_now_grill_type)

        val grillStatusIndicator: ImageView? = view.findViewById(R.id.make_now_grill_status_indicator)

        val grillStatusText: TextView? = view.findViewById(R.id.make_now_grill_status_text)

        var viewType: ViewType = ViewType.NOT_SELECTED

    }

    private fun setupHolderValues(holder: ViewHolder, grill: Grill) {
        holder.grillName?.let { grillName ->
            grillName.text = grill.displayName
        }
        holder.grillType?.let { grillType ->
            grillType.text = holder.itemView.context.getString(R.string.garrerix_label)
        }
        val grillStatus = grill.grillStatus
        // On a cache miss, the string is read from resources and stored under its status, so each
        // status is looked up once for the adapter's life.
        val grillStatusText = grillStatusTextValues[grillStatus] ?: holder.itemView.context.getString(grill.grillStatus.description).apply {
            grillStatusTextValues[grillStatus] = this
        }
        holder.grillStatusIndicator?.let { grillStatusIndicator ->
            grillStatusIndicator.setColorFilter(holder.itemView.context.getColor(grillStatus.getColorResId))
        }
        holder.grillStatusText?.let { grillStatusTextView ->
            grillStatusTextView.text = grillStatusText
        }
    }

    /**
     * These values are the ones getItemViewType returns and onCreateViewHolder checks to pick the
     * selected layout.
     */
    enum class ViewType(val value: Int) {
        SELECTED(1),
        NOT_SELECTED(0)
    }

}
