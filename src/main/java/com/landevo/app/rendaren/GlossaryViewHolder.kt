/*
 * Caches the views of one glossary row for a RecyclerView adapter: its icon, title, time, number,
 * and top and bottom line views. Each view is found once, when the holder is built, so binding a
 * row does not search the layout again.
 */
package com.landevo.app.rendaren

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R

class GlossaryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    var sectionIconImage: ImageView = view.findViewById(R.id.section_icon_image)
    var sectionTitle: TextView = view.findViewById(R.id.section_title)
    var sectionTime: TextView = view.findViewById(R.id.section_time)
    var bottomLine: View = view.findViewById(R.id.bottom_line)
    var topLine: View = view.findViewById(R.id.top_line)
    var sectionNumber: TextView = view.findViewById(R.id.section_number)
}
