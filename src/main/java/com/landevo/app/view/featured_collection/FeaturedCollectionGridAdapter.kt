/*
 * Fills grid cells from a list of image URL and label pairs. Each cell is inflated from a layout,
 * loads its thumbnail through loadImage, and uses the label as the thumbnail's content
 * description. Every cell sends taps to the same optional callback, which takes no arguments, so
 * the callback cannot tell which item was tapped.
 */
package com.landevo.app.view.featured_collection

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.util.loadImage

class FeaturedCollectionGridAdapter(
        private var assetList: List<FeaturedCollectionAssetData>,
        private val onItemCallback: (() -> Unit)? = null): RecyclerView.Adapter<FeaturedCollectionGridAdapter.ViewHolder>() {

    data class FeaturedCollectionAssetData(
            val url: String?,
            val accessibilityLabel: String?
    )

    class ViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        /**
         * This is nullable because findViewById returns null when the layout lacks this id. In
         * that case binding skips both the image and its label.
         */
        val thumbnail: ImageView? = view.findViewById(R.id.thumbnail)
    }

    override fun getItemCount() = assetList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_featured_collection_grid_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = assetList[position]

        // A null url gives a null Uri, which is still passed to loadImage.
        val contentUri = data.url?.let { Uri.parse(it) }
        holder.thumbnail?.let {
            loadImage(contentUri, it)
            it.contentDescription = data.accessibilityLabel
        }

        // The listener is set again on every bind because holders are reused for different
        // positions.
        holder.view.setOnClickListener { onItemCallback?.invoke() }
    }
}
