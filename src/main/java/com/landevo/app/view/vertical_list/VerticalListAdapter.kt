/*
 * Binds VerticalListItem values to RecyclerView rows, with one row layout for the whole adapter
 * chosen by the list type. VL1 and VL2 rows show a title, subtitle, optional badge and thumbnail.
 * VL4 rows add colours, an optional subheader, a text position that edits constraints, and a
 * call-to-action button. Every click reports the item to VerticalListSegment before running its
 * callback. VL4 binding mutates the layout, so each holder keeps the inflated state for reuse.
 */
package com.landevo.app.view.vertical_list

import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.type.VerticalListTextColor
import com.garrerix.type.VerticalListTextPosition
import com.landevo.app.R
import com.landevo.app.segment.VerticalListSegment
import com.landevo.app.util.loadImage

class VerticalListAdapter(
    private val itemList: List<VerticalListItem> = ArrayList<VerticalListItem>(),
    private val verticalListType: VerticalListType = VerticalListType.VL1
) : RecyclerView.Adapter<VerticalListAdapter.VerticalListItemViewHolder>() {
    /**
     * Any id absent from the chosen layout leaves its reference null, and the binding for that
     * view is skipped.
     */
    class VerticalListItemViewHolder(val view: ConstraintLayout): RecyclerView.ViewHolder(view) {
        var titleTextView: TextView? = view.findViewById(R.id.vertical_list_title)
        var subtitleTextView: TextView? = view.findViewById(R.id.vertical_list_subtitle)
        var badgeTextView: TextView? = view.findViewById(R.id.vertical_list_badge)
        var thumbnailImageView: ImageView? = view.findViewById(R.id.vertical_list_thumbnail)
        var subHeader : TextView? = view.findViewById(R.id.vertical_list_subheader)
        var callToAction : Button? = view.findViewById(R.id.vertical_list_call_to_action)
        /**
         * Snapshot of the constraints as inflated, taken once per holder. VL4 binding reapplies it
         * first, so a recycled row does not keep another item's cleared constraint.
         */
        val initialConstraints = ConstraintSet().apply { clone(view) }
        /**
         * Inflated alignments, restored on each VL4 bind for the same reason. INHERIT is used only
         * when the view is missing.
         */
        val initialTitleAlignment = titleTextView?.textAlignment ?: View.TEXT_ALIGNMENT_INHERIT
        val initialSubHeaderAlignment = subHeader?.textAlignment ?: View.TEXT_ALIGNMENT_INHERIT
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * viewType is ignored, so every row uses the layout picked by the adapter's list type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalListItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            when (verticalListType) {
                VerticalListType.VL1 -> R.layout.layout_vertical_list_item_1
                VerticalListType.VL2 -> R.layout.layout_vertical_list_item_2
                VerticalListType.VL4 -> R.layout.layout_vertical_list_item_4
            }, parent, false
        ) as? ConstraintLayout

        // A root that is not a ConstraintLayout is replaced by an empty one. The row then renders
        // blank, and all of its view lookups return null.
        return if (view != null)
            VerticalListItemViewHolder(view)
        else
            VerticalListItemViewHolder(
                ConstraintLayout(parent.context)
            )
    }

    override fun onBindViewHolder(holder: VerticalListItemViewHolder, position: Int) {
        // get item at position
        val item = itemList[position]

        val uri = Uri.parse(item.thumbnailUrl)

        //set title
        holder.titleTextView?.text = item.title

        //set thumbnail
        with(holder.thumbnailImageView) {
            this?.contentDescription = item.thumbnailDescription
            // The description is set, but the image is excluded from accessibility, so screen
            // readers skip it.
            this?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        //set on click
        holder.view.setOnClickListener {
            // The segment call runs first, then the optional item callback. A click is recorded
            // even when the callback is null.
            VerticalListSegment.callToActionClicked(item)
            item.onItemClickCallback?.invoke()
        }

        when(verticalListType){
            VerticalListType.VL1, VerticalListType.VL2 -> {
                //show or hide subtitle depending on if it was received
                holder.subtitleTextView?.apply {
                    text = item.subtitle
                    visibility = View.VISIBLE
                    // The spoken description swaps the R.string.hr text for R.string.hour,
                    // ignoring case, so the abbreviation is read as the full word.
                    contentDescription = item.subtitle.replace(
                        context?.getString(R.string.hr) ?: "",
                        context?.getString(R.string.hour) ?: "",
                        true
                    )
                }

                //show or hide badge tag depending on if it was received
                if (item.badge.isNotBlank())
                    // A blank badge (empty or whitespace) hides the badge view. Otherwise it is
                    // shown with the same hour substitution in its description.
                    holder.badgeTextView?.apply {
                        visibility = View.VISIBLE
                        text = item.badge
                        contentDescription = item.badge.replace(
                            this.context.getString(R.string.hr),
                            this.context.getString(R.string.hour),
                            true
                        )
                    }
                else
                    holder.badgeTextView?.visibility = View.GONE

                //loads thumbnail
                holder.thumbnailImageView?.let { uri.loadImage(it) }
            }
            VerticalListType.VL4 -> {
                // Resets constraints and alignments before the position logic below. That logic
                // only removes a constraint or sets start alignment, so without this reset the
                // changes would build up across recycled rows.
                holder.initialConstraints.applyTo(holder.view)
                holder.titleTextView?.textAlignment = holder.initialTitleAlignment
                holder.subHeader?.textAlignment = holder.initialSubHeaderAlignment
                //loads thumbnail
                val backgroundColor = R.color.ash
                // R.color.ash is passed as the placeholder while the thumbnail loads.
                holder.thumbnailImageView?.let { uri.loadImage(it, placeholderId = backgroundColor) }

                //set Title Color

                holder.titleTextView?.setTextColor(
                    holder.titleTextView!!.context.getColor(
                        when(item.primaryColor){
                            // Only WHITE gives white title text. Every other primaryColor value
                            // falls to black.
                            VerticalListTextColor.WHITE -> R.color.garrerix_white
                            else -> R.color.garrerix_black
                        }
                    )
                )

                //Set subHeader

                if (item.subHeader.isNotEmpty()) {
                    // A non-empty subheader gets the same white-or-black rule as the title. An
                    // empty one is hidden.
                    holder.subHeader?.apply {
                        text = item.subHeader
                        contentDescription = item.subHeader
                        visibility = View.VISIBLE
                        setTextColor(
                            context.getColor(
                                when(item.primaryColor){
                                    VerticalListTextColor.WHITE -> R.color.garrerix_white
                                    else -> R.color.garrerix_black
                                }
                            )
                        )
                    }
                } else {
                    holder.subHeader?.visibility = View.GONE
                }

                // Example: TOP_LEFT clears the title's bottom constraint and start-aligns both
                // texts, while MIDDLE_LEFT only aligns. Any other position keeps the reset layout.
                when(item.textPosition) {
                    //if the text is at the top middle, detach the title's bottom constraint
                    VerticalListTextPosition.TOP_MIDDLE -> {
                        // Cloning from the current view changes only this one constraint. Once
                        // BOTTOM is cleared, the title's remaining constraints hold it.
                        val set = ConstraintSet()
                        set.clone(holder.view)
                        set.clear(R.id.vertical_list_title, ConstraintSet.BOTTOM)
                        set.applyTo(holder.view)
                    }
                    //if the text is at the top left, detach the title's bottom constraint and align the subheader and title to the start
                    VerticalListTextPosition.TOP_LEFT -> {
                        val set = ConstraintSet()
                        set.clone(holder.view)
                        set.clear(R.id.vertical_list_title, ConstraintSet.BOTTOM)
                        set.applyTo(holder.view)

                        holder.subHeader?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        holder.titleTextView?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    }
                    //if the text is at the middle left, align the subheader and title to the start
                    VerticalListTextPosition.MIDDLE_LEFT -> {
                        holder.subHeader?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        holder.titleTextView?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    }
                    else -> {}
                }

                // The button repeats the row's click behaviour, so either tap records the item and
                // runs its callback.
                holder.callToAction?.apply {
                    setOnClickListener {
                        VerticalListSegment.callToActionClicked(item)
                        item.onItemClickCallback?.invoke()
                    }

                    text = item.displayName

                    //Set Color

                    setTextColor(context.getColor(
                        when(item.contrastColor){
                            // Button text is black only for contrastColor BLACK and white
                            // otherwise, the opposite default from the title rule.
                            VerticalListTextColor.BLACK -> R.color.garrerix_black
                            else -> R.color.garrerix_white
                        }
                    )
                    )

                    // The button fill follows primaryColor like the title. For example,
                    // primaryColor WHITE with contrastColor BLACK gives black text on white.
                    backgroundTintList = ColorStateList.valueOf(
                        context.getColor(
                            when(item.primaryColor){
                                VerticalListTextColor.WHITE -> R.color.garrerix_white
                                else -> R.color.garrerix_black
                            }
                        )
                    )
                }
            }
        }
    }
}
