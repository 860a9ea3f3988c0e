/*
 * Shows grills in a RecyclerView, each row with the grill's name, product image and a tap action.
 * onBindViewHolder looks up the grill by position and sets the name as both text and content
 * description. It then loads the image with a fallback drawable, applies a fixed top margin and
 * wires a click that opens that grill's controls.
 */
package com.landevo.app.profile.profile_tab

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillCache
import com.landevo.app.util.dpToPx
import com.landevo.app.util.loadImage

class ProfileGrillAdapter(
    private var grillList: List<Grill>,
    private val currentContext: Context
) :
    RecyclerView.Adapter<ProfileGrillAdapter.ViewHolder>() {

    companion object {
        private const val NO_THUMBNAIL_MARGIN_TOP = 10
    }

    override fun getItemCount(): Int {
        return grillList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            inflater.inflate(
                R.layout.layout_profile_grill_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val grill = grillList[position]
        val productImageUri =
            grill.productImageUri

        holder.view.findViewById<TextView>(R.id.grill_name).text = grill.name
        holder.view.contentDescription = grill.name

        // An empty URI is given the placeholder drawable as fallback; any other URI is given
        // transparent instead.
        val fallbackResId = if (productImageUri == Uri.EMPTY) {
            R.drawable.placeholder_grill_image
        } else {
            android.R.color.transparent
        }
        loadImage(
            productImageUri,
            holder.view.findViewById(R.id.grill_image),
            fallbackResId
        )
        configureMarginTop(holder)
        holder.view.setOnClickListener {
            GrillCache.openGrillControls(grill.thingName)
        }
    }

    private fun configureMarginTop(
        holder: ViewHolder
    ) {
        val params = holder.view.layoutParams as RecyclerView.LayoutParams
        // Every row gets the same 10 dp top margin, converted to pixels by dpToPx; requestLayout
        // applies the changed params.
        params.setMargins(0, NO_THUMBNAIL_MARGIN_TOP.dpToPx, 0, 0)
        holder.view.requestLayout()
    }

    /**
     * The holder's itemView is the grill_container child of the inflated layout, while view keeps
     * the inflated root for lookups and clicks.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(
        view.findViewById<View>(R.id.grill_container)
    )
}
