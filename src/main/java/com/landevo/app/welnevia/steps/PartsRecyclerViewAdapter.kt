/*
 * Fills a RecyclerView with parts. Each row shows an image and either the part's identifier with
 * its count or, when there is no identifier, the tool name. The adapter keeps a list in which the
 * list itself and any entry may be null, and passes the list and position to the holder's bind.
 * bind uses safe calls to tolerate those nulls.
 */
package com.landevo.app.welnevia.steps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.landevo.app.R
import com.landevo.app.welnevia.model.DigitalAssemblyPart

class PartsRecyclerViewAdapter(
    private val listOfParts: List<DigitalAssemblyPart?>?
) :
    RecyclerView.Adapter<PartsRecyclerViewAdapter.AdapterViewHolder>() {
    /**
     * A null list shows zero rows.
     */
    override fun getItemCount() = listOfParts?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder =
        AdapterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.parts_digital_assebly_item_list, parent, false)
        )

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        val list = listOfParts
        holder.bind(list, position)
    }

    inner class AdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var identifierCountText: TextView = itemView.findViewById(R.id.identifier_count_text)
        private var toolNameText: TextView = itemView.findViewById(R.id.tool_name_text)
        private val identifier: TextView = itemView.findViewById(R.id.identifier_text)
        private val toolImageView: ImageView = itemView.findViewById(R.id.tool_image_view)

        fun bind(listOfParts: List<DigitalAssemblyPart?>?, position: Int) {
            // This is null if the list, the entry, its part or the identifier is null.
            val identifierValue = listOfParts?.get(position)?.part?.identifier

            // For an identifier "A1" with count 3, the row shows "A1" and "X3" and hides the tool
            // name. Every branch sets the visibility of all three text views, because recycled
            // rows keep whatever state the previous item left.
            if (listOfParts != null && identifierValue?.isNotEmpty() == true) {
                toolNameText.visibility = View.GONE
                identifier.visibility = View.VISIBLE
                identifierCountText.visibility = View.VISIBLE
                identifier.text = identifierValue
                identifierCountText.text = "X" + listOfParts[position]?.count.toString()
            } else {
                identifier.visibility = View.GONE
                identifierCountText.visibility = View.GONE
                toolNameText.visibility = View.VISIBLE
                toolNameText.text = listOfParts?.get(position)?.part?.toolName
            }

            // The placeholder is displayed until the image at the nested URL has loaded.
            Glide.with(itemView.context)
                .load(listOfParts?.get(position)?.part?.image?.image?.url)
                .placeholder(R.drawable.pro_20)
                .into(toolImageView)
        }
    }
}
