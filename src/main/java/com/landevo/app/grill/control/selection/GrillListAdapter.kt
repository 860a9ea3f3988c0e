/*
 * Shows grills as RecyclerView rows and highlights the one whose thingName matches the last
 * selected grill stored in Preferences. getItemViewType picks a ViewType value for each row, and
 * onCreateViewHolder maps that value to a layout. Tapping a row stores its thingName and calls
 * onGrillSelect. The row's menu button opens a popup that asks selectionPresenter to prompt a
 * removal, and hands it a callback that removes the grill from grillList and animates the row
 * away.
 */
package com.landevo.app.grill.control.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.grill.model.Grill
import com.landevo.app.util.Preferences

class GrillListAdapter(
    var grillList: MutableList<Grill>,
    private val onGrillSelect: () -> Unit,
    private val selectionPresenter: SelectionPresenter
) : RecyclerView.Adapter<GrillListAdapter.ViewHolder>() {
    /**
     * The Int values here are what getItemViewType returns and what onCreateViewHolder compares
     * against, so both must use the same enum.
     */
    enum class ViewType(val value: Int) {
        SELECTED(1),
        NOT_SELECTED(0),
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    if (viewType == ViewType.SELECTED.value) {
                        R.layout.select_grill_list_item_selected
                    } else {
                        R.layout.select_grill_list_item
                    },
                    parent,
                    false
                )
        )
    }

    override fun getItemViewType(position: Int): Int {
        val grill = grillList[position]

        // Preferences is read on every call, so a new selection only changes the highlight once
        // rows are rebound.
        return if (grill.thingName == Preferences.lastSelectedGrillUUID) {
            ViewType.SELECTED.value
        } else {
            ViewType.NOT_SELECTED.value
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val grill = grillList[position]

        // Each bind replaces the listener, so a recycled holder always acts on the grill currently
        // bound to it.
        holder.itemView.setOnClickListener {
            Preferences.lastSelectedGrillUUID = grill.thingName
            onGrillSelect()
        }

        holder.grillName?.text = grill.displayName

        holder.grillType?.text = "WiFIRE"

        // The holder's views are nullable, so a layout that lacks one of these ids skips that
        // field instead of failing.
        holder.grillStatusIndicator?.setColorFilter(holder.itemView.context.getColor(grill.grillStatus.getColorResId))

        holder.grillStatusText?.text = holder.itemView.context.getString(grill.grillStatus.description)

        holder.menuButton?.setOnClickListener { v ->
            val popup = PopupMenu(v.context, v, 0, 0, R.style.grill_selection_list_item_popup_menu_style)

            popup.menuInflater.inflate(R.menu.grill_select_list_item_popup_menu, popup.menu)

            (popup.menu as? MenuBuilder)?.setOptionalIconsVisible(true)

            // The clicked item is not checked, so every entry in the menu starts a removal.
            popup.setOnMenuItemClickListener {
                // The index is looked up when the item is clicked, not captured at bind time,
                // because earlier removals shift row positions.
                val removalIndex = grillList.indexOf(grill)
                selectionPresenter.promptRemoveDialog(
                    grillList[removalIndex],
                    removalIndex
                ) { grillToRemove, index ->
                    updateGrillList(grillToRemove, index)
                }

                true
            }

            popup.show()
        }
    }

    /**
     * The index must be the grill's position before it is removed; notifyItemRemoved uses it to
     * animate that row.
     */
    fun updateGrillList(grillToRemove: Grill, index: Int) {
        grillList.remove(grillToRemove)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = grillList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val grillName: TextView? = view.findViewById(R.id.grill_name)
        val grillType: TextView? = view.findViewById(R.id.grill_type)
        val grillStatusIndicator: ImageView? = view.findViewById(R.id.grill_status_indicator)
        val grillStatusText: TextView? = view.findViewById(R.id.grill_status_text)
        val menuButton: AppCompatImageButton? = view.findViewById(R.id.menu_button)
    }
}
