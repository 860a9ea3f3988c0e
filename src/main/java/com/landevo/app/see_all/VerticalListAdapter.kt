/*
 * RecyclerView adapter on PaginatedAdapter, with a header row at position 0 followed by item rows,
 * plus the base class's progress-bar row. The list type fixed at construction picks both the item
 * layout and which views ItemViewHolder looks up; views a layout lacks stay null and binding skips
 * them through safe calls. Each bind fills in text and visibility, wires the click to the item's
 * callback, sets the bottom margin, and reports the position to checkEndOfList.
 */
package com.landevo.app.see_all

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.recipe.review.PaginatedAdapter
import com.landevo.app.util.dpToPx
import com.landevo.app.util.loadImage
import com.landevo.app.view.vertical_list.VerticalListItem
import com.landevo.app.view.vertical_list.VerticalListType

class VerticalListAdapter(itemList: MutableList<VerticalListItem>,
                          private val verticalListType: VerticalListType = VerticalListType.VL1,
                          private var headerTitle: String? = null,
                          private var headerSubtitle: String? = null

) : PaginatedAdapter<VerticalListItem>(itemList, hasHeaderLayout = true) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewHolderType.getFromInt(viewType)) {
            ViewHolderType.HEADER -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_vertical_list_header, parent, false)
                HeaderViewHolder(view)
            }

            // The loading row comes from PaginatedAdapter.
            ViewHolderType.PROGRESS_BAR -> super.getProgressBarViewHolder(parent)


            else -> {

                // The same verticalListType must also drive ItemViewHolder's view lookups, or
                // findViewById would target ids the layout lacks.
                val view = LayoutInflater.from(parent.context).inflate(
                    when (verticalListType) {
                        VerticalListType.VL1 -> R.layout.layout_vertical_list_item_1
                        VerticalListType.VL2 -> R.layout.layout_vertical_list_item_2
                        VerticalListType.VL4 -> R.layout.layout_vertical_list_item_4

                    },
                    parent, false
                )
                ItemViewHolder(view as View)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {

            headerTitle?.let { setTextContent(holder.titleTextView, it) }
            headerSubtitle?.let { setTextContent(holder.subtitleTextView, it) }

        } else if (holder is ItemViewHolder) {

            // Subtracts the header row at position 0: adapter position 1 binds itemList[0].
            val item = itemList[position - 1]

            // An empty thumbnailUrl still parses to a Uri and is handed to loadImage.
            val imgUri = Uri.parse(item.thumbnailUrl)

            holder.titleTextView?.text = item.title
            // Blank text hides the view.
            holder.subtitleTextView?.let { setTextContent(it, item.subtitle) }
            holder.badgeTextView?.let { setTextContent(it, item.badge) }
            // Resets the icon and caps on each bind, since rows are recycled.
            showVideoIc(item.isGarrerixTopPick, holder)
            holder.thumbnailImageView?.let { loadImage(imgUri, it) }
            holder.thumbnailImageView?.contentDescription = item.thumbnailDescription
            // The image is hidden from accessibility, so its content description is not read
            // aloud.
            holder.thumbnailImageView?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO

            // Rows whose item has no callback get a listener that does nothing.
            holder.view.setOnClickListener {
                item.onItemClickCallback?.invoke()
            }
        }
        // Applies to every row type, the header included.
        configureMarginBottom(holder)
        // PaginatedAdapter decides from the bound position whether the end of the list was
        // reached.
        checkEndOfList(position)
    }

    /**
     * Both header views are required, so the header layout must contain both ids.
     */
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleTextView: TextView = view.findViewById(R.id.vertical_list__header_title)
        var subtitleTextView: TextView = view.findViewById(R.id.vertical_list_header_subtitle)
    }

    inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        var titleTextView: TextView? = null
        var subtitleTextView: TextView? = null
        var thumbnailImageView: ImageView? = null
        var badgeTextView: TextView? = null
        var videoPlayerIc: ImageView? = null

        /**
         * VL1 alone looks up the video icon, and VL4 has no badge and uses a different subtitle
         * id.
         */
        init {
            when (verticalListType) {
                VerticalListType.VL1 -> {
                    titleTextView = view.findViewById(R.id.vertical_list_title)
                    subtitleTextView = view.findViewById(R.id.vertical_list_subtitle)
                    badgeTextView = view.findViewById(R.id.vertical_list_badge)
                    thumbnailImageView = view.findViewById(R.id.vertical_list_thumbnail)
                    videoPlayerIc = view.findViewById(R.id.video_play_ic)
                }

                VerticalListType.VL2 -> {
                    titleTextView = view.findViewById(R.id.vertical_list_title)
                    subtitleTextView = view.findViewById(R.id.vertical_list_subtitle)
                    badgeTextView = view.findViewById(R.id.vertical_list_badge)
                    thumbnailImageView = view.findViewById(R.id.vertical_list_thumbnail)
                }

                VerticalListType.VL4 -> {
                    titleTextView = view.findViewById(R.id.vertical_list_title)
                    subtitleTextView = view.findViewById(R.id.vertical_list_subheader)
                    thumbnailImageView = view.findViewById(R.id.vertical_list_thumbnail)
                }
            }

        }
    }


    /**
     * Rebinds the header only when the title or subtitle actually changed.
     */
    fun changeHeaderInfo(headerTitle: String, headerSubtitle: String) {
        if (this.headerTitle != headerTitle || this.headerSubtitle != headerSubtitle) {
            this.headerTitle = headerTitle
            this.headerSubtitle = headerSubtitle

            notifyHeaderChanged()
        }
    }

    // Shows non-blank text, hides the view for blank text, and makes "hr" read out as "hour" for accessibility.
    private fun setTextContent(textView: TextView, text: String) {
        if (!text.isBlank()) {
            textView.visibility = View.VISIBLE
            textView.text = text
            // ignoreCase is true, so every match of the R.string.hr text in any letter case
            // becomes the R.string.hour text in the spoken description.
            textView.contentDescription =
                text.replace(textView.context.getString(R.string.hr),
                textView.context.getString(R.string.hour),
                    true)
        } else {
            textView.visibility = View.GONE
        }
    }

    private fun showVideoIc(isVideo: Boolean?, holder: RecyclerView.ViewHolder) {
       // A null isVideo prints as "null", so only true shows the icon.
       if (isVideo.toString() == "true" && holder is ItemViewHolder) {
           holder.videoPlayerIc?.visibility = View.VISIBLE
           holder.subtitleTextView?.isAllCaps = true
       } else if (holder is ItemViewHolder) {
           // A recycled row may have shown a video item.
           holder.videoPlayerIc?.visibility = View.GONE
           holder.subtitleTextView?.isAllCaps = false
       }
    }

    /**
     * Every row ends up with zero side and top margins and a 40 dp bottom margin; this assumes the
     * item view already carries RecyclerView.LayoutParams.
     */
    private fun configureMarginBottom(holder: RecyclerView.ViewHolder) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(0, 0, 0, 40.dpToPx)
        holder.itemView.layoutParams = layoutParams
    }
}
