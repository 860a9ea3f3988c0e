package com.landevo.app.burger.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.landevo.app.R

/**
 * One view is inflated once and reused for every marker; each render rewrites only the title.
 */
class CustomMarkerInfoWindowAdapter
    (context: Context) : GoogleMap.InfoWindowAdapter {
    private val mWindow: View
    // A non-null view returned here replaces the whole default info window, so the map does not
    // call getInfoContents.
    override fun getInfoWindow(marker: Marker): View {
        renderWindowText(marker, mWindow)
        return mWindow
    }

    override fun getInfoContents(marker: Marker): View {
        renderWindowText(marker, mWindow)
        return mWindow
    }

    /**
     * A helper method to put the marker's title into the info window view.
     *
     * @param marker the marker to render
     * @param view   the info window view that shows the marker data
     */
    private fun renderWindowText(marker: Marker, view: View) {
        marker.title?.let {
            // A null or empty title leaves the previous marker's title in the reused view.
            if (it.isNotEmpty()) {
                val title = view.findViewById<TextView>(R.id.title)
                title!!.text = it
            }
        }
    }

    // Initializing view
    init {
        mWindow = LayoutInflater.from(context).inflate(R.layout.custom_marker_info_window, null)
    }
}
