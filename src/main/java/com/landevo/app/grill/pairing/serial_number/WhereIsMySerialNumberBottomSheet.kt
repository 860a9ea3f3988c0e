/*
 * Shows a bottom-sheet dialog with two swipeable help pages about finding the serial number, built
 * when the dialog is created. onCreate sets the layout, forces the sheet fully open and
 * non-draggable, and wires the down button to dismiss it. It also binds a ViewPager2 to a
 * FragmentStateAdapter owned by the passed-in activity. The chevron buttons jump straight to page
 * 0 or 1, and a page-change callback shows only the chevron that leads to the other page. A
 * TabLayoutMediator keeps the tab strip in step with the pager.
 */
package com.landevo.app.grill.pairing.serial_number

import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.landevo.app.R

/**
 * A half-height modal that helps the customer locate their Garrerix's serial number.
 *
 * _Initial_ usage:
 * ```
 * // Display the bottom sheet
 * WhereIsMySerialNumberBottomSheet(fragmentAcivity).show()
 * ```
 */
class WhereIsMySerialNumberBottomSheet(
    val fragmentActivity: FragmentActivity,
) : BottomSheetDialog(fragmentActivity) {

    // region IBOutlets
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    private var backButton: ImageButton? = null
    private var forwardButton: ImageButton? = null
    // endregion IBOutlets

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.where_is_my_serial_number_bottom_sheet)

        // Expand the half-height modal
        behavior.apply {
            // STATE_EXPANDED opens the sheet fully at once, and turning off dragging stops the
            // user from swiping it down or resizing it.
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }

        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_layout)
        backButton = findViewById(R.id.back_button_chevron)
        forwardButton = findViewById(R.id.forward_button_chevron)

        findViewById<ImageButton>(R.id.down_button)?.setOnClickListener {
            this.dismiss()
        }

        backButton?.setOnClickListener {
            // Fixed indices work because the adapter reports exactly two pages: 0 is the find page
            // and 1 is the still-can't-find page.
            viewPager?.currentItem = 0
        }

        forwardButton?.setOnClickListener {
            viewPager?.currentItem = 1
        }

        viewPager?.let { vp ->
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Cases 0 and 1 cover every page the adapter creates. GONE removes the hidden
                    // chevron from layout entirely.
                    when (position) {
                        0 -> {
                            // On the first panel, show the forward button.
                            backButton?.visibility = View.GONE
                            forwardButton?.visibility = View.VISIBLE
                        }
                        1 -> {
                            // On the second panel, show the back button.
                            backButton?.visibility = View.VISIBLE
                            forwardButton?.visibility = View.GONE
                        }
                    }
                }
            })

            // The adapter is tied to fragmentActivity's fragment manager and lifecycle, not to the
            // dialog.
            vp.adapter = object : FragmentStateAdapter(fragmentActivity) {
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment {
                    // Any position other than 0 gives the second page, so position 1 maps to
                    // StillCantFindSerialNumberFragment.
                    return if (position == 0) {
                        FindSerialNumberFragment()
                    } else {
                        StillCantFindSerialNumberFragment()
                    }
                }
            }
            tabLayout?.let {
                // The empty configure lambda leaves the tabs without text or icons, so they serve
                // only as page indicators. attach() needs the pager's adapter already set, which
                // the line above does.
                TabLayoutMediator(it, vp) { _, _ -> }.attach()
            }
        }
    }
}
