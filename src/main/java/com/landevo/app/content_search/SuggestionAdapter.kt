/*
 * Shows suggestion strings as RecyclerView rows and turns a tapped row into a new search. Each
 * bind sets the row text and a click handler; getItemCount reads the list size, so list changes
 * need a notify call.
 */
package com.landevo.app.content_search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.content_search.viewholder.SuggestionViewHolder

/**
 * Adapter for suggestion list.
 */
class SuggestionAdapter internal constructor(
    private val suggestions: List<String>,
    private val fragment: SearchFragment
) : RecyclerView.Adapter<SuggestionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.content_search_suggestion, parent, false)
        return SuggestionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val suggestion = suggestions[position]
        holder.suggestion.text = suggestion
        holder.itemView.setOnClickListener {
            // The query field may be null; then the search still starts, but the field's text is
            // not updated.
            fragment.searchQueryEditText?.let {
                it.setText(suggestion)
                // Puts the cursor after the last character, for example at index 5 for "pasta".
                it.setSelection(suggestion.length)
            }
            fragment.beginSearch()
        }
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }
}
