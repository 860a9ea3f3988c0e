/*
 * Binds a list of carousel items to RecyclerView rows. One layout, picked by the adapter-wide item
 * type, is used for every row. Binding fills in the title and optional subtitle and loads the
 * thumbnail. It also wires the click callback, sets the end margin and plays a fade-in.
 */
package com.landevo.app.view.carousel

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.util.dpToPx
import com.landevo.app.util.loadImage
import timber.log.Timber

class CarouselAdapter(
    private val dataSet: ArrayList<ContentCarouselItem>,
    private val itemType: CarouselItemType,
    private val onItemClick: ((ContentCarouselItem) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The non-null property types make construction throw if any of the three ids is missing from
     * the inflated layout.
     */
    class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemTitle: TextView = view.findViewById(R.id.carousel_item_title)
        val itemSubTitle: TextView = view.findViewById(R.id.carousel_item_subtitle)
        val thumbnail: ImageView = view.findViewById(R.id.carousel_item_image)
    }

    companion object {
        private const val FADE_DURATION = 300L
    }

    /**
     * viewType is ignored; every row uses the layout for the single itemType given to the adapter.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        @LayoutRes val layout =
            when (itemType) {
                CarouselItemType.C1 -> R.layout.layout_carousel_item1
                CarouselItemType.C4 -> R.layout.layout_carousel_item4
                CarouselItemType.C5 -> R.layout.layout_carousel_item5
                CarouselItemType.F1_5 -> R.layout.layout_carousel_item_f1_5
            }
        val view = inflater.inflate(layout, viewGroup, false)
        return DefaultViewHolder(view)
    }

    private fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = FADE_DURATION
        view.startAnimation(anim)
    }

    /**
     * A position outside dataSet is logged rather than thrown.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            val item = dataSet[position]
            val viewHolder = viewHolder as DefaultViewHolder

            viewHolder.let {
                it.itemTitle.text = item.title
                // An empty subtitle hides the view. Otherwise its spoken description swaps the
                // R.string.hr text for R.string.hour, ignoring case.
                if (item.subtitle.isNotEmpty()) {
                    it.itemSubTitle.visibility = View.VISIBLE
                    it.itemSubTitle.text = item.subtitle
                    it.itemSubTitle.contentDescription = item.subtitle.replace(
                        it.itemSubTitle.context.getString(R.string.hr),
                        it.itemSubTitle.context.getString(R.string.hour),
                        true
                    )
                } else {
                    it.itemSubTitle.visibility = View.GONE
                }
            }

            loadImage(Uri.parse(item.thumbnail), viewHolder.thumbnail, animate = true)
            // Items with an empty id are not clickable even when a callback is set.
            viewHolder.itemView.setOnClickListener {
                if (item.id.isNotEmpty()) {
                    onItemClick?.invoke(item)
                }
            }

            val params = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
            // Every item except the last gets a 20dp end margin. With three items, positions 0 and
            // 1 get it and position 2 gets 0. The else branch is needed because recycled holders
            // keep their old margin.
            if (position != dataSet.lastIndex) {
                val dpMargin = 20
                val endMargin = dpMargin.dpToPx
                params.rightMargin = endMargin
            } else {
                params.rightMargin = 0
            }

            viewHolder.itemView.layoutParams = params
            // The fade runs on every bind, including rebinding a recycled row.
            setFadeAnimation(viewHolder.itemView)
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
    }

    override fun getItemCount() = dataSet.size
}
