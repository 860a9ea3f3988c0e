/*
 * Shows a full-height bottom sheet that walks through pairing steps in a ViewPager2, with one page
 * set per controller type: three pages for MAJORA and four for GOOEY. Pages change through swipes,
 * tab taps or the back and forward chevrons. Each of these paths ends in
 * updateButtonStateForPosition, which shows or hides the chevrons and fades the search-for-grill
 * container in on the last page and out on middle pages. onCreate stores the views in nullable
 * fields before setUpViewPager runs, since the page callback and the button logic read those
 * fields. Calls to dismiss() run the override, which clears the composite disposable first.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth.how_to_pair_grill

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.landevo.app.R
import com.landevo.app.grill.pairing.model.ControllerType
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.max
import kotlin.math.min

class HowToPairGrillDialog(
    val fragmentActivity: FragmentActivity,
    val controllerType: ControllerType
) : BottomSheetDialog(fragmentActivity) {
    /**
     * These views are looked up in onCreate and stay null if the layout lacks the id. Every use
     * goes through a safe call, so a missing view is skipped.
     */
    private var viewPager: ViewPager2? = null
    private var tabLayout: TabLayout? = null
    private var backButton: ImageButton? = null
    private var forwardButton: ImageButton? = null
    /**
     * This holds the search-for-grill container, which is faded in on the last page and faded out
     * to GONE on middle pages.
     */
    private var buttonContainer: View? = null
    /**
     * This is cleared in dismiss. clear() disposes what the container holds but leaves it usable
     * for later additions.
     */
    private val disposable = CompositeDisposable()

    companion object {
        // Length of the container fade, in milliseconds.
        private const val ANIMATION_DURATION = 250L
        // These are the page counts: MAJORA uses 3 and GOOEY uses 4. Both the adapter and
        // updateButtonStateForPosition read them, so a change must match the pages built in
        // createFragment.
        private const val NUMBER_OF_WOODRIDGE_DALVETRO = 3
        private const val NUMBER_OF_TIMBERLINE_DALVETRO = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.how_to_pair_grill_dialog)
        findViewById<TextView>(R.id.title)?.apply {
            text = resources.getString(R.string.how_to_pair_your_grill)
        }
        // The sheet opens fully expanded, and dragging is turned off so a swipe can't pull it down
        // or collapse it.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        findViewById<ImageButton>(R.id.down_button)?.apply {
            setOnClickListener {
                dismiss()
            }
        }
        // These fields are set before setUpViewPager runs, because its page callback and the
        // chevron listeners read them.
        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_layout)
        buttonContainer = findViewById(R.id.search_for_grill_container)
        forwardButton = findViewById(R.id.forward_button_chevron)
        backButton = findViewById<ImageButton>(R.id.back_button_chevron)?.apply {
            setOnClickListener {
                // Steps back one page, clamped at 0. For example, page 2 goes to 1, and page 0
                // stays at 0.
                val newIndex = max(0, (viewPager?.currentItem ?: 0) - 1)
                viewPager?.currentItem = newIndex
                // The button state is updated here with the computed index as well as through
                // onPageSelected. Both calls produce the same view state for one index.
                updateButtonStateForPosition(newIndex)
            }
        }
        forwardButton?.apply {
            setOnClickListener {
                // Steps forward one page, capped by the adapter's count; for example, page 1 goes
                // to 2. With no pager or adapter, both values fall back to 0, so the index becomes
                // 0.
                val newIndex = min(viewPager?.adapter?.itemCount ?: 0,  (viewPager?.currentItem ?: 0) + 1)
                viewPager?.currentItem = newIndex
                updateButtonStateForPosition(newIndex)
            }
        }
        // The search button does nothing but close this sheet.
        findViewById<Button>(R.id.search_for_grill_button)?.apply {
            setOnClickListener {
                dismiss()
            }
        }
        // This runs last, after every view field above has been set.
        setUpViewPager()
    }

    /**
     * A null position does nothing. A controller type other than GOOEY or MAJORA returns before
     * any view changes.
     */
    private fun updateButtonStateForPosition(position: Int?) {
        position?.let {
            // This mirrors the adapter's count for these two types. For GOOEY, 4 pages give a last
            // index of 3; for MAJORA, 3 pages give a last index of 2.
            val itemCount = when (controllerType) {
                ControllerType.GOOEY -> NUMBER_OF_TIMBERLINE_DALVETRO
                ControllerType.MAJORA -> NUMBER_OF_WOODRIDGE_DALVETRO
                else -> return
            }
            when (it) {
                // On the first page, only the back chevron is hidden; the forward chevron and the
                // container keep whatever state they had.
                0 -> backButton?.visibility = View.GONE
                // On the last page, the forward chevron is hidden and the container fades in from
                // fully transparent.
                itemCount.minus(1) -> {
                    forwardButton?.visibility = View.GONE
                    buttonContainer?.apply {
                        alpha = 0f
                        visibility = View.VISIBLE
                        // setListener(null) drops the listener left by an earlier fade-out.
                        // Otherwise that listener's onAnimationEnd would hide the container again
                        // when this fade-in ends.
                        animate().alpha(1f).setDuration(ANIMATION_DURATION).setListener(null)
                    }
                }
                else -> {
                    // Middle pages show both chevrons. The visibility checks skip setting a value
                    // the view already has.
                    forwardButton?.apply {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    }
                    backButton?.apply {
                        if (visibility != View.VISIBLE) {
                            visibility = View.VISIBLE
                        }
                    }
                    buttonContainer?.apply {
                        // The fade-out starts only if the container isn't already gone. When the
                        // fade ends, it is set to GONE so it stops taking space and receiving
                        // touches.
                        if (visibility != View.GONE) {
                            animate().alpha(0f).setDuration(ANIMATION_DURATION)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        visibility = View.GONE
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    private fun setUpViewPager() {
        // The progress bar is hidden before the pages are set up.
        findViewById<ProgressBar>(R.id.loading_progress_bar)?.apply {
            visibility = View.GONE
        }
        viewPager?.apply {
            // Swipes and tab taps reach the button logic through this callback.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateButtonStateForPosition(position)
                    super.onPageSelected(position)
                }
            })

            // The pages are hosted by the activity's fragment manager.
            adapter = object : FragmentStateAdapter(fragmentActivity) {
                override fun getItemCount(): Int {
                    // Any type other than MAJORA counts 4 pages, the same as GOOEY.
                    return if (controllerType == ControllerType.MAJORA) {
                        NUMBER_OF_WOODRIDGE_DALVETRO
                    } else {
                        NUMBER_OF_TIMBERLINE_DALVETRO
                    }
                }

                // Pages are built by position. Within each type, the else branch builds the final
                // page, so MAJORA's third page and GOOEY's fourth come from it.
                override fun createFragment(position: Int): Fragment {
                    return when (controllerType) {
                        ControllerType.MAJORA -> {
                            when (position) {
                                0 -> {
                                    HowToPairGrillPage(
                                        imageRes = R.drawable.where_is_my_model_x_face_plate,
                                        body = resources.getString(R.string.tap_menu_on_grill_body_model_x),
                                        title = resources.getString(R.string.tap_menu_on_grill),
                                        imageGravity = HowToPairGrillPage.ImageGravity.RIGHT,
                                        contentAccessibilityDescription = context.getString(R.string.where_is_may_grill_model_x_accessibility_screen_1)
                                    )
                                }
                                1 -> {
                                    HowToPairGrillPage(
                                        imageRes = R.drawable.where_is_my_model_x_pairing_button,
                                        body = resources.getString(R.string.press_dial_body_model_x),
                                        title = resources.getString(R.string.press_dial_to_select),
                                        imageGravity = HowToPairGrillPage.ImageGravity.LEFT,
                                        contentAccessibilityDescription = context.getString(R.string.where_is_may_grill_model_x_accessibility_screen_2)
                                    )
                                }
                                else -> HowToPairGrillPage(
                                    imageRes = R.drawable.where_is_my_model_x_wifire_connectivity,
                                    body = resources.getString(R.string.pair_your_grill_body),
                                    title = resources.getString(R.string.pair_your_grill),
                                    imageGravity = HowToPairGrillPage.ImageGravity.CENTER,
                                    contentAccessibilityDescription = context.getString(R.string.where_is_may_grill_model_x_accessibility_screen_3)
                                )
                            }
                        }
                        ControllerType.GOOEY -> {
                            when (position) {
                                0 -> {
                                    HowToPairGrillPage(
                                        imageRes = R.drawable.where_is_my_timberline_face_plate,
                                        body = resources.getString(R.string.tap_menu_on_grill_body),
                                        title = resources.getString(R.string.tap_menu_on_grill),
                                        imageGravity = HowToPairGrillPage.ImageGravity.RIGHT,
                                        contentAccessibilityDescription = context.getString(R.string.orange_indicator_menu_icon)
                                    )
                                }
                                1 -> {
                                    HowToPairGrillPage(
                                        imageRes = R.drawable.where_is_my_timberline_menu,
                                        body = resources.getString(R.string.press_dial_body),
                                        title = resources.getString(R.string.press_dial_to_select),
                                        imageGravity = HowToPairGrillPage.ImageGravity.LEFT,
                                        contentAccessibilityDescription = context.getString(R.string.orange_circle_knob)
                                    )
                                }
                                2 -> {
                                    HowToPairGrillPage(
                                        imageRes = R.drawable.where_is_my_timberline_wifire_connectivity,
                                        body = resources.getString(R.string.press_dial_again_to_select_body),
                                        title = resources.getString(R.string.press_dial_again_to_select),
                                        imageGravity = HowToPairGrillPage.ImageGravity.CENTER,
                                        contentAccessibilityDescription = context.getString(R.string.orange_circle_knob)
                                    )
                                }
                                else -> {
                                    HowToPairGrillPage(
                                        imageRes = R.drawable.where_is_my_timberline_pairing_button,
                                        body = resources.getString(R.string.tap_on_grill_body),
                                        title = resources.getString(R.string.tap_on_grill),
                                        imageGravity = HowToPairGrillPage.ImageGravity.CENTER,
                                        contentAccessibilityDescription = context.getString(R.string.orange_circle_start_pairing)
                                    )
                                }
                            }
                        }
                        else -> {
                            // For any other controller type, the sheet closes and a blank Fragment
                            // is returned, because createFragment has to return one.
                            dismiss()
                            Fragment()
                        }
                    }
                }
            }
            tabLayout?.let {
                // The mediator makes one tab per adapter page and keeps tab and page selection in
                // sync. The empty lambda leaves the tabs without text or icons.
                TabLayoutMediator(it, this) { _, _ -> }.attach()
            }
        }
    }

    override fun dismiss() {
        // Subscriptions are cleared before the normal dismiss. The down button, the search button
        // and the fallback page branch all come through here.
        disposable.clear()
        super.dismiss()
    }
}
