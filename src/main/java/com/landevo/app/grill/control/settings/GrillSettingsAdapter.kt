/*
 * Binds grill setting rows to RecyclerView items inflated from a single layout, filling the title,
 * value and optional icon. Only the row titled with the grill-name string is clickable, and it
 * calls the supplied callback.
 */
package com.landevo.app.grill.control.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R

/**
 * Nothing here calls notify after settingList is reassigned, so the caller has to do it.
 */
class GrillSettingsAdapter(
    var settingList: List<GrillSettingsViewModel.GrillSetting> = emptyList(),
    private val onGrillNameClick: () -> Unit
) : RecyclerView.Adapter<GrillSettingViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GrillSettingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_grill_settings_item, parent, false)

        return GrillSettingViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: GrillSettingViewHolder,
        position: Int
    ) {
        val context = holder.itemView.context
        val setting = settingList[position]

        holder.title?.text = context.getString(setting.titleResId)
        holder.value?.text = setting.value
        // -1 is GrillSetting's default iconResId and means the row has no icon; GONE also removes
        // the icon's space.
        if (setting.iconResId != -1) {
            holder.icon?.setImageResource(setting.iconResId)
            holder.icon?.visibility = View.VISIBLE
        } else {
            holder.icon?.visibility = View.GONE
        }
        if (setting.titleResId == R.string.grill_settings_name) {
            holder.itemView.setOnClickListener {
                onGrillNameClick()
            }
        } else {
            // Recycled holders may still carry the name row's listener, so other rows clear it
            // explicitly.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun getItemCount() = settingList.size
}
