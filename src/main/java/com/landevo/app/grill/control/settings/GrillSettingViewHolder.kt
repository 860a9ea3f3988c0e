/*
 * Holds the title, value and icon views of one settings row; each is nullable, so a layout missing
 * one of these ids gives null instead of failing.
 */
package com.landevo.app.grill.control.settings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R

class GrillSettingViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val title: TextView? = view.findViewById(R.id.grill_setting_name)
    val value: TextView? = view.findViewById(R.id.grill_setting_value)
    val icon: ImageView? = view.findViewById(R.id.grill_setting_icon)
}
