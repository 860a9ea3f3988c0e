/*
 * Shows a non-draggable bottom sheet that walks the user through four troubleshooting pages for a
 * grill that can't reach its Wi-Fi network. The pages live in a ViewPager2, and a TabLayout is
 * linked to it as a page indicator. The back and forward chevrons compute a clamped target page,
 * move the pager there and then call updateButtonStateForPosition to hide whichever chevron would
 * lead off either end. Every chevron tap, the down button and the pager setup also hide the
 * loading progress bar.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet.where_is_my_network

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.landevo.app.R

class WhereIsMyNetworkDialog(val fragmentActivity: FragmentActivity) : BottomSheetDialog(fragmentActivity) {

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var backButton: ImageButton? = null
    private var forwardButton: ImageButton? = null
    private var progressBar: ProgressBar? = null

    companion object {
        /**
         * Drives both the adapter's item count and the last-page check in
         * updateButtonStateForPosition, so the two stay in step.
         */
        private const val NUMBER_OF_PAGES = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.how_to_pair_grill_dialog)
        // Opening fully expanded and turning off dragging means a swipe can't collapse or hide the
        // sheet, so the down button is the on-screen way out.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false

        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_layout)
        findViewById<ImageButton>(R.id.down_button)?.setOnClickListener {
            progressBar?.visibility = View.GONE
            dismiss()
        }
        backButton = findViewById<ImageButton?>(R.id.back_button_chevron)?.apply {
            setOnClickListener {
                // Clamped at 0, so from page 2 this goes to page 1, and from page 0 it stays at 0.
                val previousPosition = Math.max(0, (viewPager?.currentItem ?: 0) - 1)
                viewPager?.setCurrentItem(previousPosition, true)
                updateButtonStateForPosition(previousPosition)
            }
        }
        forwardButton = findViewById<ImageButton?>(R.id.forward_button_chevron)?.apply {
            setOnClickListener {
                val maxSize = viewPager?.adapter?.itemCount ?: 0
                // Upper bound is the adapter's item count, with 0 used when no adapter is set;
                // from page 1 with 4 pages this gives page 2.
                val nextPosition = Integer.min(maxSize, (viewPager?.currentItem ?: 0) + 1)

                viewPager?.setCurrentItem(nextPosition, true)
                updateButtonStateForPosition(nextPosition)
            }
        }

        progressBar = findViewById(R.id.loading_progress_bar)

        // Must come after the findViewById calls above, because setup reads viewPager, tabLayout
        // and progressBar and would do nothing while they are still null.
        setUpViewPager()
    }

    private fun updateButtonStateForPosition(position: Int) {
        progressBar?.visibility = View.GONE
        backButton?.visibility = if (position == 0) View.GONE else View.VISIBLE
        // With 4 pages, the forward chevron shows on positions 0 to 2 and is hidden on 3, the last
        // page.
        forwardButton?.visibility = if (position < (NUMBER_OF_PAGES - 1)) View.VISIBLE else View.GONE
    }

    private fun setUpViewPager() {
        progressBar?.visibility = View.GONE
        viewPager?.apply {
            // FragmentStateAdapter builds each page fragment lazily through the activity's
            // fragment manager as the user reaches it.
            adapter = object : FragmentStateAdapter(fragmentActivity) {
                override fun getItemCount(): Int = NUMBER_OF_PAGES

                override fun createFragment(position: Int): Fragment =
                    when(position) {
                        // Pages 0 to 2 show an illustration with a spoken description and no
                        // contact button.
                        0 -> WhereIsMyNetworkPage(
                                iconId = R.drawable.move_router_or_grill,
                                title = context.getString(R.string.close_the_gap),
                                description = context.getString(R.string.your_grill_might_be_too_far_from_your_router_move_them_closer_together_or_get_a_wi_fi_extender_if_the_problem_persists),
                                showContactButton = false,
                                contentDescription = "A red circle encases a wifi router in a room with a grill outside the room"
                            )
                        1 -> WhereIsMyNetworkPage(
                            iconId = R.drawable.five_ghz_not_supported,
                            title = context.getString(R.string._5ghz_incompatibility),
                            description = context.getString(R.string.your_grill_is_picky_with_wi_fi_and_it_will_only_connect_to_2_4_ghz_wi_fi_because_it_has_a_stronger_connection_to_objects_farther_away),
                            showContactButton = false,
                            contentDescription = "A red circle encases a wifi router in a room with a grill outside the room and a 5 Ghz label"
                        )
                        2 -> WhereIsMyNetworkPage(
                            iconId = R.drawable.boost_your_connection,
                            title = context.getString(R.string.boost_your_connection),
                            description = context.getString(R.string.if_you_like_your_grill_where_it_s_at_we_recommend_installing_a_wi_fi_range_extender),
                            showContactButton = false,
                            contentDescription = "A wifi router signals to a grill with the signal becoming weaker as it reaches the grill"
                        )
                        else -> WhereIsMyNetworkPage(
                            iconId = null,
                            title = context.getString(R.string.have_you_tried_everything),
                            description = context.getString(R.string.no_network_cs),
                            showContactButton = true
                        )
                    }

            }

            // Attach only after the adapter is set, since TabLayoutMediator throws if the pager
            // has no adapter; the empty callback leaves the tabs unlabeled, one per page.
            tabLayout?.let {
                TabLayoutMediator(it, this) { _, _ ->
                }.attach()
            }
        }
    }
}
