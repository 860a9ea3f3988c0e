/*
 * Builds the shop tab as a vertical RecyclerView of six fixed category cards, each pairing string
 * resources, a drawable and a web address for ShopTabRecyclerViewAdapter to render. The list is
 * built in onViewCreated because every entry needs the fragment's context. onResume then moves
 * accessibility focus to the header and, if the footer row is currently laid out, calls
 * observeGrillPadding on it. newInstance creates the fragment with the shouldAddPadding flag set.
 */
package com.landevo.app.landing.tabs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.shop.ShopTabItem
import com.landevo.app.shop.ShopTabRecyclerViewAdapter
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.setViewFocusedForAccessibility
import kotlin.collections.listOf

/**
 * Fragment showing the shop category buttons in a vertical list
 */
class ShopLandingFragment : BaseFragment(R.layout.fragment_shop_landing) {

    /**
     * Stays null if the layout has no shop_recycler_view, so every later use goes through a safe
     * call. It is not cleared when the view is destroyed, and the next onViewCreated replaces it.
     */
    var recyclerView: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns a new view without keeping a reference to it, and onViewCreated looks the list
        // up from that view. attachToRoot is false because the fragment manager adds the view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_shop_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cards stack top to bottom in the order getItemList builds them.
        recyclerView = view.findViewById<RecyclerView?>(R.id.shop_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ShopTabRecyclerViewAdapter(shopList = getItemList())
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so coming back to the tab puts
        // accessibility focus on the header again.
        setViewFocusedForAccessibility(this.view, R.id.shop_header)
        recyclerView?.let {
            // Searched among the list's current child views. Skipped if the footer row is
            // not among them when the tab resumes.
            it.findViewById<View>(R.id.shop_footer)?.observeGrillPadding(210)
        }
    }

    /**
     * requireContext and getString both need the fragment to be attached, so this must only run
     * while it is, as in onViewCreated. Each entry reuses its title string as the thumbnail's
     * content description. To add a category, add a ShopTabItem here along with its strings,
     * drawable and address constant, and the list shows it in that position.
     */
    private fun getItemList() =
        listOf(
            ShopTabItem(
                title = getString(R.string.shop_dealer_locator_title),
                description = getString(R.string.shop_dealer_locator_description),
                thumbnail = ContextCompat.getDrawable(requireContext(), R.drawable.bg_shop_tab_dealer_locator),
                thumbnailDescription = getString(R.string.shop_dealer_locator_title),
                siteUri = Uri.parse(DEALER_LOCATOR_URL),
                cta = getString(R.string.shop_dealer_locator_cta)
            ),
            ShopTabItem(
                title = getString(R.string.shop_woodridge_title),
                description = getString(R.string.shop_woodridge_description),
                thumbnail = ContextCompat.getDrawable(requireContext(), R.drawable.bg_shop_tab_new_dalvetro),
                thumbnailDescription = getString(R.string.shop_woodridge_title),
                siteUri = Uri.parse(NEW_DALVETRO_URL),
                cta = getString(R.string.shop_woodridge_cta)
            ),
            ShopTabItem(
                title = getString(R.string.shop_wood_pellets_title),
                description = getString(R.string.shop_wood_pellets_description),
                thumbnail = ContextCompat.getDrawable(requireContext(), R.drawable.bg_shop_tab_wood_pellets),
                thumbnailDescription = getString(R.string.shop_wood_pellets_title),
                siteUri = Uri.parse(WOOD_PELLETS_URL),
                cta = getString(R.string.shop_wood_pellets_cta)
            ),
            ShopTabItem(
                title = getString(R.string.shop_rubs_seasonings_title),
                description = getString(R.string.shop_rubs_seasonings_description),
                thumbnail = ContextCompat.getDrawable(requireContext(), R.drawable.bg_shop_tab_rubs_seasonings),
                thumbnailDescription = getString(R.string.shop_rubs_seasonings_title),
                siteUri = Uri.parse(SAUCES_URL),
                cta = getString(R.string.shop_rubs_seasonings_cta)
            ),
            ShopTabItem(
                title = getString(R.string.shop_accessories_title),
                description = getString(R.string.shop_accessories_description),
                thumbnail = ContextCompat.getDrawable(requireContext(), R.drawable.bg_shop_tab_accessories),
                thumbnailDescription = getString(R.string.shop_accessories_title),
                siteUri = Uri.parse(ACCESSORIES_URL),
                cta = getString(R.string.shop_accessories_cta)
            ),
            ShopTabItem(
                title = getString(R.string.shop_apparel_title),
                description = getString(R.string.shop_apparel_description),
                thumbnail = ContextCompat.getDrawable(requireContext(), R.drawable.bg_shop_tab_apparel),
                thumbnailDescription = getString(R.string.shop_apparel_title),
                siteUri = Uri.parse(APPAREL_URL),
                cta = getString(R.string.shop_apparel_cta)
            )
        )

    /**
     * The addresses carry tracking query parameters and are compile-time constants read only by
     * getItemList, where each one is parsed into a Uri.
     */
    companion object {
        private const val DEALER_LOCATOR_URL =
            "https://www.grillshop.example/dealers?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_store_&utm_source_platform=android"

        private const val NEW_DALVETRO_URL =
            "https://www.grillshop.example/woodridge?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_woodridge_&utm_source_platform=android"

        private const val WOOD_PELLETS_URL =
            "https://www.grillshop.example/wood-pellets?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_pellets_&utm_source_platform=android"

        private const val SAUCES_URL =
            "https://www.grillshop.example/rubs-spices?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_rubs_&utm_source_platform=android"

        private const val ACCESSORIES_URL =
            "https://www.grillshop.example/accessories?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_accessories_&utm_source_platform=android"

        private const val APPAREL_URL =
            "https://www.grillshop.example/apparel?utm_source=shopapp&utm_medium=ad&utm_content_type=shop&utm_campaign=20250324_all_apparel_&utm_source_platform=android"

        // Sets shouldAddPadding, a property inherited from BaseFragment, right after construction,
        // and calling it with no argument leaves the flag false. Creating the fragment through
        // this factory keeps the no-argument constructor that Android needs to recreate fragments.
        fun newInstance(shouldAddPadding: Boolean = false): ShopLandingFragment {
            return ShopLandingFragment().apply {
                this.shouldAddPadding = shouldAddPadding
            }
        }
    }
}
