/*
 * Holds the title and body text views of one exit bullet row in a RecyclerView. Both are looked up
 * once, when the holder is created.
 */
package com.landevo.app.rendaren

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R

class ExitBulletViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    var sectionTitle: TextView = view.findViewById(R.id.section_title)
    var sectionBody: TextView = view.findViewById(R.id.section_body)
}
