/*
 * Caches one suggestion row's text view; the field is non-null, so a layout without
 * suggestion_text fails at construction.
 */
package com.landevo.app.content_search.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R

class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val suggestion: TextView = view.findViewById(R.id.suggestion_text)

}
