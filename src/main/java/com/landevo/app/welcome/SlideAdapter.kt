package com.landevo.app.welcome

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The welcome screen's slideshow: one image per drawable id, side by side. measuredItemWidth is
 * the width of a laid-out slide (0 until one has been laid out); the welcome screen scrolls the
 * slideshow with its pager from it.
 */
class SlideAdapter(private val slides: List<Int>) : RecyclerView.Adapter<SlideAdapter.SlideHolder>() {

    var measuredItemWidth: Int = 0
        private set

    class SlideHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder {
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.CENTER_CROP
            addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> measuredItemWidth = view.width }
        }
        return SlideHolder(image)
    }

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        holder.image.setImageResource(slides[position])
    }

    override fun getItemCount(): Int = slides.size
}
