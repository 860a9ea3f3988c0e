/*
 * Caches the views of one instruction-page row for a RecyclerView adapter, looked up once at
 * construction. Each property has a non-null type, so a layout missing any of these ids fails when
 * the holder is built rather than later when it is bound.
 */
package com.landevo.app.rendaren

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R

class InstructionPageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    var sectionIdentifierContainer: View = view.findViewById(R.id.section_identifier_container)
    var sectionIdentifierView: View = view.findViewById(R.id.section_identifier)
    var sectionIdentifierTextView: TextView = view.findViewById(R.id.section_identifier_text)
    var sectionImage: ImageView = view.findViewById(R.id.section_image)
    var sectionAmount: TextView = view.findViewById(R.id.section_amount)
    var sectionUnderline: View = view.findViewById(R.id.underline)
}
