/*
 * Offers a shop screen whose buttons open store web pages in an external viewer and whose store
 * locator button opens an in-app store finder behind a location permission check. onViewCreated
 * wires every click handler. Each web link is built from the shared host and the shared tracking
 * query, with a per-button campaign value appended. The locator path either opens
 * StoreLocatorFragment at once or asks for permissions with request code 5000.
 * onRequestPermissionsResult matches that same code and opens the locator only when every
 * requested permission was granted.
 */
package com.landevo.app.burger.shop

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.burger.supers.BaseFragment
import timber.log.Timber

class ShopFragment : BaseFragment(R.layout.fragment_shop) {
    private val baseUrl = "www.grillshop.example"
    /**
     * The string ends with an empty utm_campaign value, so it must stay last in the query for each
     * button's appended campaign text to fill it.
     */
    private val queryTags = "utm_medium=app&utm_source=vendorapp&utm_content=ecom&utm_campaign="

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // open the store locator, asking for location permissions first if needed
        requireView().findViewById<AppCompatButton>(R.id.store_locator_button).setOnClickListener {
            // Both fine and coarse location must already be granted to skip the prompt; if only
            // one is granted, both are requested again.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                (requireActivity() as BaseActivity).startFragment(StoreLocatorFragment())
            } else {
                // This is the fragment's requestPermissions, so the answer comes back to this
                // fragment's onRequestPermissionsResult, where 5000 has to match.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 5000)
            }
        }

        // The path and the campaign value are set per button; here both are "shop", so the
        // campaign query parameter ends up as shop.
        requireView().findViewById<AppCompatTextView>(R.id.title).setOnClickListener {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://$baseUrl/shop?$queryTags" + "shop")))
        }

        // The path is pellet-dalvetro but the appended campaign value is pelletgrills, so the two
        // need not match.
        requireView().findViewById<AppCompatButton>(R.id.dalvetro_button).setOnClickListener {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://$baseUrl/pellet-dalvetro?$queryTags" + "pelletgrills")))
        }

        requireView().findViewById<AppCompatButton>(R.id.wood_pellets_button).setOnClickListener {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://$baseUrl/wood-pellets?$queryTags" + "woodpellets")))
        }

        requireView().findViewById<AppCompatButton>(R.id.accessories_button).setOnClickListener {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://$baseUrl/accessories?$queryTags" + "accessories")))
        }

        requireView().findViewById<AppCompatButton>(R.id.grill_covers_button).setOnClickListener {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://$baseUrl/grill-covers?$queryTags" + "grillcovers")))
        }

        requireView().findViewById<AppCompatButton>(R.id.apparel_button).setOnClickListener {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://$baseUrl/apparel?$queryTags" + "apparel")))
        }

        requireView().findViewById<AppCompatButton>(R.id.gifts_button).setOnClickListener {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://$baseUrl/gift-cards?$queryTags" + "giftcards")))
        }

        requireView().findViewById<AppCompatButton>(R.id.rubs_button).setOnClickListener {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://$baseUrl/rubs-spices?$queryTags" + "rubsspices")))
        }

        requireView().findViewById<AppCompatButton>(R.id.sauces_button).setOnClickListener {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://$baseUrl/sauces?$queryTags" + "sauces")))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array leaves the screen unchanged, with no toast and no
        // navigation.
        if (requestCode == 5000 && grantResults.isNotEmpty()) {
            // A single denial is enough to stop; for example, fine denied and coarse granted shows
            // the toast, and the locator does not open.
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Timber.d("onRequestPermissionsResult: permissions not granted")
                    Toast.makeText(requireContext(), getString(R.string.location_permissions_needed), Toast.LENGTH_SHORT).show()
                    return
                }
            }
            // Reached only when the loop found no denied result, so both permissions are granted
            // at this point.
            Timber.d("onRequestPermissionsResult: permissions granted")
            (requireActivity() as BaseActivity).startFragment(StoreLocatorFragment())
        }
    }
}
