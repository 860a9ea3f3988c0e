/*
 * Caches one Wi-Fi network row's name text and signal strength icon; both are nullable, so a
 * layout lacking either view still constructs.
 */
package com.landevo.app.content_search.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R

class WifiConnectionsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    var networkName: TextView? = view.findViewById(R.id.network_name)
    var signalStrengthIcon: ImageView? = view.findViewById(R.id.network_strength_icon)

}
