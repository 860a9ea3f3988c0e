/*
 * Shows one dealer's details from the "store" argument: its name, tier, badge icons, phone,
 * address, weekly hours and a map centred on its coordinates. onViewCreated reads the argument
 * into the store field, fills the views and wires the directions and call buttons. It also
 * requests the map so that onMapReady can later move the camera using the same field. The hours
 * list is built by getStoreOpenHours and bound row by row through onBindViewHolder, which this
 * fragment registers on its own adapter.
 */
package com.landevo.app.burger.shop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.landevo.app.R
import com.landevo.app.adapter.BaseItemViewHolder
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.RecyclerViewModel
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.model.DealerDTO
import com.landevo.app.model.StoreOpen
import timber.log.Timber
import java.util.Locale

class StoreDetailsFragment : BaseFragment(R.layout.fragment_store_details),
    BaseRecyclerViewAdapter.OnBindViewHolderListener<RecyclerViewModel>,
    OnMapReadyCallback {

    /**
     * Set once from the arguments in onViewCreated; stays null if no "store" parcelable was
     * passed, so every read uses safe calls.
     */
    private var store: DealerDTO? = null

    /**
     * Adds the system bar heights to the view's existing padding rather than replacing it, so
     * calling it twice on one view doubles the offset.
     */
    fun offsetContainerViewForTransparency(
        offsetView: View,
        includeNavBar: Boolean
    ) {
        // The platform dimen is looked up by name; getIdentifier returns 0 when it is absent, and
        // the height is then taken as 0.
        val navHeightId =
            requireContext().resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeightEst = when (navHeightId > 0) {
            true -> requireContext().resources.getDimensionPixelSize(navHeightId)
            else -> 0
        }

        val statusHeightId =
            requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeightEst = when (statusHeightId > 0) {
            true -> requireContext().resources.getDimensionPixelSize(statusHeightId)
            else -> 0
        }

        // Example: paddingTop 16 with a 63px status bar becomes 79; the bottom grows only when
        // includeNavBar is true.
        offsetView.setPaddingRelative(
            offsetView.paddingStart,
            offsetView.paddingTop + statusBarHeightEst,
            offsetView.paddingEnd,
            when (includeNavBar) {
                true -> offsetView.paddingBottom + navigationBarHeightEst
                else -> offsetView.paddingBottom
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the status bar height is added here, because includeNavBar is false.
        offsetContainerViewForTransparency(view.findViewById(R.id.offset_view), false)

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(this)

        arguments?.let {
            // Must run before the adapter and views below are filled, since all of them read
            // store.
            store = it.getParcelable("store")
        }

        // Rows are inflated from the store-hours item layout and bound by this fragment's
        // onBindViewHolder.
        val storeHoursAdapter: BaseRecyclerViewAdapter<RecyclerViewModel> =
            BaseRecyclerViewAdapter(requireContext())
        storeHoursAdapter.setOnCreateViewHolderListener { inflater, parent, _ ->
            inflater.inflate(R.layout.layout_item_store_hours, parent, false)
        }
        storeHoursAdapter.addOnBindViewHolderListener(this)
        // Each lookup uses a safe call, so a layout without store_working_hours just skips the
        // list setup.
        requireView().findViewById<RecyclerView>(R.id.store_working_hours)?.layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.store_working_hours)?.setHasFixedSize(false)
        (requireView().findViewById<RecyclerView>(R.id.store_working_hours)?.itemAnimator =
            null)
        // Seven rows are added, Monday first; with a null store each row gets null open and close
        // values.
        storeHoursAdapter.addAll(getStoreOpenHours(store))
        (requireView().findViewById<RecyclerView>(R.id.store_working_hours)?.adapter =
            storeHoursAdapter)

        //icon
        var storeType: String? = null
        if (store?.dealerClassification != null) {
            // Matching ignores case, so "Gold" becomes "gold" and yields "Gold " plus the
            // dealer_title string. Unmatched values leave the icon unchanged and storeType null,
            // which blanks store_category.
            when (store?.dealerClassification?.lowercase(Locale.getDefault())) {
                "hardwood" -> {
                    requireView().findViewById<ImageView>(R.id.store_category_icon)
                        ?.setBackgroundResource(R.drawable.hardwood_dealer)
                    storeType = "Hardwood Only"
                }
                "silver" -> {
                    storeType = "Silver ${getString(R.string.dealer_title)}"
                    requireView().findViewById<ImageView>(R.id.store_category_icon)
                        ?.setBackgroundResource(R.drawable.silver_dealer)
                }
                "gold" -> {
                    storeType = "Gold ${getString(R.string.dealer_title)}"
                    requireView().findViewById<ImageView>(R.id.store_category_icon)
                        ?.setBackgroundResource(R.drawable.gold_dealer)
                }
                "platinum" -> {
                    storeType = "Platinum ${getString(R.string.dealer_title)}"
                    requireView().findViewById<ImageView>(R.id.store_category_icon)
                        ?.setBackgroundResource(R.drawable.platinum_dealer)
                }
                else -> {
                }
            }
        }

        // When dealerSubclass is null, both badge icons keep the visibility set in the layout.
        if (store?.dealerSubclass != null) {
            Timber.e(store?.dealerSubclass.toString())
            // each icon is shown when any of the subclasses matches it
            requireView().findViewById<ImageView>(R.id.pro_series_dealer_icon)?.visibility =
                View.GONE
            requireView().findViewById<ImageView>(R.id.timberline_dealer_icon)?.visibility =
                View.GONE
            // Splits a ';'-separated list and trims each part, so "PROSERIES; Timberline_Dealer"
            // shows both badges. Both badges are hidden first, so a list with no known value
            // leaves them both hidden.
            for (sub in store?.dealerSubclass.toString().split(";")) {
                if (sub.trim() == "Pro_Series_Dealer" || sub.trim() == "PROSERIES") {
                    requireView().findViewById<ImageView>(R.id.pro_series_dealer_icon)?.visibility =
                        View.VISIBLE
                }
                if (sub.trim() == "Timberline_Dealer" || sub.trim() == "TIMBERLINE") {
                    requireView().findViewById<ImageView>(R.id.timberline_dealer_icon)?.visibility =
                        View.VISIBLE
                }
            }
        }

        // A null isServiceCenter counts as false and hides the icon.
        requireView().findViewById<ImageView>(R.id.service_dealer_icon)?.visibility =
            if (store?.isServiceCenter == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

        requireView().findViewById<TextView>(R.id.store_category)?.text = storeType

        requireView().findViewById<TextView>(R.id.store_name)?.text = store?.name

        // The literal text "null" is treated like a missing phone and shows an empty field.
        if (store?.dealerPhone == null || store?.dealerPhone == "" || store?.dealerPhone == "null") {
            requireView().findViewById<TextView>(R.id.store_phone)?.text = ""
        } else {
            requireView().findViewById<TextView>(R.id.store_phone)?.text = store?.dealerPhone
        }

        //Build address string
        val addressString =
            "${store?.shippingAddress}\n${store?.shippingCity}, ${store?.shippingState} ${store?.shippingPostalCode}"
        requireView().findViewById<TextView>(R.id.store_address)?.text = addressString

        // Locale.ENGLISH keeps '.' as the decimal separator in the geo URI. For example, 45.5 and
        // -73.6 give "geo:45.500000,-73.600000?q=45.500000,-73.600000", where q drops a pin at the
        // same point.
        requireView().findViewById<Button>(R.id.store_directions_btn)?.setOnClickListener {
            val gmmIntentUri = Uri.parse(
                "geo:%f,%f?q=%f,%f".format(
                    Locale.ENGLISH,
                    store?.shippingLatitude,
                    store?.shippingLongitude,
                    store?.shippingLatitude,
                    store?.shippingLongitude
                )
            )
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Restricts the intent to the Google Maps app instead of letting the system choose a
            // handler.
            mapIntent.setPackage("com.google.android.apps.maps")
            requireActivity().startActivity(mapIntent)
        }

        requireView().findViewById<Button>(R.id.store_call_btn)?.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in, without placing the call
            // itself.
            val intent = Intent(Intent.ACTION_DIAL)
            // Uri.encode escapes characters such as spaces and '+' so the tel URI stays well
            // formed.
            intent.data = Uri.parse("tel:" + Uri.encode(store?.dealerPhone))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * The list order is the display order, with Monday through Sunday fixed. Each entry pairs a
     * day label with that day's open and close values.
     */
    private fun getStoreOpenHours(store: DealerDTO?) = listOf(
        StoreOpen(
            "Monday", store?.mondayOpen,
            store?.mondayClose, requireContext()
        ),
        StoreOpen(
            "Tuesday", store?.tuesdayOpen,
            store?.tuesdayClose, requireContext()
        ),
        StoreOpen(
            "Wednesday", store?.wednesdayOpen,
            store?.wednesdayClose, requireContext()
        ),
        StoreOpen(
            "Thursday", store?.thursdayOpen,
            store?.thursdayClose, requireContext()
        ),
        StoreOpen(
            "Friday", store?.fridayOpen,
            store?.fridayClose, requireContext()
        ),
        StoreOpen(
            "Saturday", store?.saturdayOpen,
            store?.saturdayClose, requireContext()
        ),
        StoreOpen(
            "Sunday", store?.sundayOpen,
            store?.sundayClose, requireContext()
        )
    )

    override fun onBindViewHolder(
        holder: BaseItemViewHolder<RecyclerViewModel>,
        t: RecyclerViewModel?,
        position: Int,
        viewType: Int
    ) {
        // The cast holds because getStoreOpenHours is the only source of items for this adapter,
        // and it adds only StoreOpen values.
        val timesDto = t as StoreOpen

        (holder.findViewById(R.id.day) as TextView).text = timesDto.day

        (holder.findViewById(R.id.hours) as TextView).text = timesDto.hours
    }

    /**
     * Called back after the getMapAsync request in onViewCreated. It reads the store field
     * assigned there, and missing coordinates fall back to 0.0, 0.0.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setInfoWindowAdapter(CustomMarkerInfoWindowAdapter(requireContext()))
        with(googleMap) {
            uiSettings.isMyLocationButtonEnabled = false
            // Zoom 16 frames roughly street level around the store's shipping coordinates.
            moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        store?.shippingLatitude ?: 0.0, store?.shippingLongitude ?: 0.0
                    ),
                    16f
                )
            )
        }
    }
}
