/*
 * Shows an onboarding screen that pairs a horizontal strip of four slideshow images with a
 * four-page pager of title-and-message pages. The user drives only the pager: touches on the image
 * strip and on the spacer below it are forwarded to the pager, and the pager's scroll callback
 * turns each page position and fraction into a pixel scroll of the strip. Page selection
 * separately raises the selected image's opacity and dims its neighbours. onViewCreated binds the
 * lateinit views and builds the strip; onStart then builds the pager, wires the sign-in and skip
 * buttons, and records in preferences that onboarding was shown. The nested fragment renders one
 * message page from its arguments.
 */
package com.landevo.app.welcome

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.R
import com.landevo.app.auth.SignInFragment
import com.landevo.app.debug.QualityActivity
import com.landevo.app.supers.BaseActivity
import com.landevo.app.supers.BaseFragment
import com.landevo.app.util.BuildFlavor
import com.landevo.app.util.Reachability

import me.relex.circleindicator.CircleIndicator3

class WelcomeFragment(private val skipLogin: Boolean = false) :
    BaseFragment(R.layout.fragment_on_boarding_welcome) {
    init {
        // Copies the flag into the arguments Bundle because the framework restores arguments when
        // it recreates a fragment through the no-argument constructor; skipLogin is then false, so
        // onStart checks both sources.
        if (skipLogin) arguments = (arguments ?: Bundle()).apply { putBoolean(ARG_SKIP_LOGIN, true) }
    }

    private lateinit var slideShowRecyclerView: RecyclerView
    private lateinit var skipButton: Button
    private lateinit var viewPager: ViewPager2
    private lateinit var welcomeMessageIndicator: CircleIndicator3
    private lateinit var welcomeSignInButton: Button
    private lateinit var welcomeSignUpButton: Button
    private lateinit var spaceBetweenViewPagerRecyclerView: View
    private lateinit var bottomGradient: View
    /**
     * Nullable because this container is looked up only in the branch below, and the layout may
     * not contain it.
     */
    private var qaButtonContainer: CardView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        slideShowRecyclerView = view.findViewById(R.id.slideshow_recycler_view)
        skipButton = view.findViewById(R.id.skip)
        viewPager = view.findViewById(R.id.view_pager)
        welcomeMessageIndicator = view.findViewById(R.id.welcome_message_indicator)
        welcomeSignInButton = view.findViewById(R.id.welcome_sign_in)
        welcomeSignUpButton = view.findViewById(R.id.welcome_sign_up)
        spaceBetweenViewPagerRecyclerView =
            view.findViewById(R.id.space_between_view_pager_recyclerView)
        bottomGradient = view.findViewById(R.id.gradient)

        setupSlideshow()

        welcomeSignUpButton.setOnClickListener {
            if (Reachability.checkReachability(childFragmentManager)) {
                (requireActivity() as BaseActivity).startFragment(
                    WelcomeSplashFragment()
                )
            }
        }

        if("prod" != BuildFlavor.PROD.key) {
            qaButtonContainer = view.findViewById(R.id.qa_button_container)
            if(qaButtonContainer != null) {
                qaButtonContainer!!.visibility = View.VISIBLE
                val qaButton = qaButtonContainer!!.findViewById<ImageView>(R.id.qa_button)
                if (qaButton != null) {
                    qaButton.setOnClickListener {
                        requireActivity().startActivity(
                            Intent(
                                requireContext(),
                                QualityActivity::class.java
                            )
                        )
                    }
                }
            }
        }


    }

    override fun onStart() {
        super.onStart()
        // Returns the image strip to its first item each time the fragment becomes visible again.
        slideShowRecyclerView.smoothScrollToPosition(0)

        // In skip mode the sign-up and sign-in buttons are hidden, so the skip button is the only
        // way forward.
        if (skipLogin || arguments?.getBoolean(ARG_SKIP_LOGIN, false) == true) {
            skipButton.visibility = View.VISIBLE
            welcomeSignUpButton.visibility = View.GONE
            welcomeSignInButton.visibility = View.GONE
        }

        // Keeps the pager drawn above the strip; the strip's touches reach the pager only through
        // delegateTouchEventsFor.
        viewPager.bringToFront()
        viewPager.setPageTransformer(MarginPageTransformer(VIEWPAGER_PAGES_MARGIN_IN_PIXELS))
        viewPager.adapter = object : FragmentStateAdapter(this) {
            // Kept equal to the four slideshow drawables, because the scroll translation treats a
            // pager position as a strip position and takes the last position from the strip's item
            // count.
            override fun getItemCount(): Int = 4
            // The strings are resolved here and passed as text, so each page carries ready-made
            // title and message values in its arguments.
            override fun createFragment(position: Int): Fragment =
                when (position) {
                    0 -> WelcomeMessageFragment.newInstance(
                        getString(R.string.welcome_message_1_title),
                        getString(R.string.welcome_message_1)
                    )
                    1 -> WelcomeMessageFragment.newInstance(
                        getString(R.string.welcome_message_2_title),
                        getString(R.string.welcome_message_2)
                    )
                    2 -> WelcomeMessageFragment.newInstance(
                        getString(R.string.welcome_message_3_title),
                        getString(R.string.welcome_message_3)
                    )
                    3 -> WelcomeMessageFragment.newInstance(
                        getString(R.string.welcome_message_4_title),
                        getString(R.string.welcome_message_4)
                    )
                    else -> Fragment()
                }
        }
        // Linked after the adapter is assigned so the indicator sees the four pages.
        welcomeMessageIndicator.setViewPager(viewPager)

        welcomeSignInButton.setOnClickListener {
            val signInFragment = SignInFragment.newInstanceRespectingTransparency()
            (requireContext() as BaseActivity).startFragment(signInFragment)
        }

        skipButton.setOnClickListener {
            startActivity(Intent(context, MainActivity::class.java))
        }

        // Written on every onStart, not only the first; apply() saves asynchronously and does not
        // report failure.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .putBoolean("on_boarding_showed", true).apply()
    }

    /**
     * Highlights the selected item and dims only the items next to it. With 4 items: 0 dims item
     * 1; 1 or 2 dims both neighbours; 3 dims item 2. Holders that are not currently attached
     * return null and are skipped. With a single item the middle range 1..-1 is empty, and
     * position 0 takes the first branch.
     */
    private fun selectRecyclerViewItemChangeAlpha(selectedItemPosition: Int) {
        slideShowRecyclerView.adapter?.let {
            val itemCount: Int = it.itemCount
            when (selectedItemPosition) {
                0 -> {
                    slideShowRecyclerView.findViewHolderForAdapterPosition(1)?.itemView?.alpha =
                        DEFAULT_ITEM_OPACITY
                    slideShowRecyclerView.findViewHolderForAdapterPosition(selectedItemPosition)?.itemView?.alpha =
                        HIGHLIGHTED__ITEM_OPACITY
                }
                in 1..(itemCount - 2) -> {
                    slideShowRecyclerView.findViewHolderForAdapterPosition(selectedItemPosition - 1)?.itemView?.alpha =
                        DEFAULT_ITEM_OPACITY
                    slideShowRecyclerView.findViewHolderForAdapterPosition(selectedItemPosition + 1)?.itemView?.alpha =
                        DEFAULT_ITEM_OPACITY
                    slideShowRecyclerView.findViewHolderForAdapterPosition(selectedItemPosition)?.itemView?.alpha =
                        HIGHLIGHTED__ITEM_OPACITY
                }
                (itemCount - 1) -> {
                    slideShowRecyclerView.findViewHolderForAdapterPosition(selectedItemPosition - 1)?.itemView?.alpha =
                        DEFAULT_ITEM_OPACITY
                    slideShowRecyclerView.findViewHolderForAdapterPosition(selectedItemPosition)?.itemView?.alpha =
                        HIGHLIGHTED__ITEM_OPACITY
                }
            }
        }
    }

    /**
     * Sets the starting state: item 0 at full opacity and every other attached holder dimmed. It
     * needs a completed layout, because before that findViewHolderForAdapterPosition finds no
     * holders.
     */
    private fun initializeRecyclerViewItemsAlpha() {
        slideShowRecyclerView.adapter?.let {
            val itemCount: Int = it.itemCount
            slideShowRecyclerView.findViewHolderForAdapterPosition(0)?.itemView?.alpha =
                HIGHLIGHTED__ITEM_OPACITY
            (1..itemCount).forEach { position ->
                slideShowRecyclerView.findViewHolderForAdapterPosition(position)?.itemView?.alpha =
                    DEFAULT_ITEM_OPACITY
            }
        }
    }

    // Forwards every touch on listenerView to delegatedView, clicking it on release.
    private fun delegateTouchEventsFor(listenerView: View, delegatedView: View) {
        // Returning true consumes the event on listenerView, so the strip never scrolls from a
        // finger and only follows the pager.
        listenerView.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP)
                delegatedView.performClick()

            // obtain() gives the pager its own copy, so the two views do not share one event
            // instance.
            delegatedView.dispatchTouchEvent(MotionEvent.obtain(event))

            true
        }
    }

    private fun setupSlideshow() {
        val welcomeSlideshowItems =
            arrayListOf(
                R.drawable.slideshow0,
                R.drawable.slideshow1,
                R.drawable.slideshow2,
                R.drawable.slideshow3,
            )
        slideShowRecyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        slideShowRecyclerView.adapter = SlideAdapter(welcomeSlideshowItems)

        delegateTouchEventsFor(slideShowRecyclerView, viewPager)
        delegateTouchEventsFor(spaceBetweenViewPagerRecyclerView, viewPager)

        // If a layout has already finished, the holders exist and alpha can be set at once.
        // Otherwise the work waits for the next layout.
        if (slideShowRecyclerView.isLaidOut && !slideShowRecyclerView.isLayoutRequested)
            initializeRecyclerViewItemsAlpha()
        else
            slideShowRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself first so the initial alpha runs once, not on every later
                    // layout change.
                    view.removeOnLayoutChangeListener(this)
                    initializeRecyclerViewItemsAlpha()
                }
            })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Refreshed from the adapter and the RecyclerView on every scroll, because neither is
            // known until measuring is done.
            var itemWidth = 0
            var recyclerWidth = 0

            var recyclerViewPosition = 0
            var recyclerViewPixelOffset = 0

            fun isDesignPossible(): Boolean {
                // True when the strip is narrower than two items. The offset formulas below assume
                // that the selected item sits with partial neighbours showing.
                return recyclerWidth < (itemWidth * 2)
            }

            private fun isScrollTranslationPossible(): Boolean {
                // Also guards the division and modulo by itemWidth below against zero before
                // measurement.
                return itemWidth > 0 && recyclerWidth > 0 && isDesignPossible()
            }

            // Maps the pager's scroll position onto a slideshow item position and pixel offset.
            private fun translateViewPagerScrollToRecyclerView(
                pagerPosition: Int,
                pagerPositionOffset: Float
            ) {
                itemWidth = (slideShowRecyclerView.adapter as SlideAdapter).measuredItemWidth
                recyclerWidth = slideShowRecyclerView.measuredWidth

                if (!isScrollTranslationPossible()) return

                // Worked example with itemWidth 400 and recyclerWidth 600: first = 400 - 100 = 300
                // and last = 800 - 600 + 200 = 400. Pager 0 at 0.5 gives 150. Pager 1 starts at
                // 300 and adds 400 times the fraction. Pager 2 starts at 700. Pager 3 is fixed at
                // 300 + 400 + 400 = 1100. Each page's start equals the previous page's end, so the
                // strip moves without jumps.
                val firstTransitionOffset = (itemWidth - (recyclerWidth - itemWidth) / 2)
                val lastTransitionOffset = (itemWidth * 2 - recyclerWidth + itemWidth / 2)
                val itemCount: Int = (slideShowRecyclerView.adapter as SlideAdapter).itemCount
                val lastItemPosition = itemCount - 1
                var recyclerViewOffsetPixels = 0
                var recyclerViewOffsetInitialPixels = 0

                // The branch order matters: position 0 is tested first, then the last position,
                // then the one before it. Every other page advances one full itemWidth per page.
                if (pagerPosition == 0) recyclerViewOffsetPixels =
                    (firstTransitionOffset * pagerPositionOffset).toInt()
                else if (pagerPosition == lastItemPosition) recyclerViewOffsetInitialPixels =
                    firstTransitionOffset + lastTransitionOffset + (itemWidth * (pagerPosition - 2))
                else if (pagerPosition == (itemCount - 2))
                    recyclerViewOffsetPixels = (lastTransitionOffset * pagerPositionOffset)
                        .toInt()
                        .also {
                            recyclerViewOffsetInitialPixels =
                                (firstTransitionOffset + (itemWidth * (pagerPosition - 1)))
                        }
                else
                    recyclerViewOffsetPixels = (itemWidth * pagerPositionOffset)
                        .toInt()
                        .also {
                            recyclerViewOffsetInitialPixels =
                                (firstTransitionOffset + (itemWidth * (pagerPosition - 1)))
                        }

                val recyclerViewOffsetTotal =
                    recyclerViewOffsetInitialPixels + recyclerViewOffsetPixels

                // Splits the total pixel distance into a whole item index and a remainder. For
                // example, 1100 becomes item 2 with 300 px left over.
                recyclerViewPosition = recyclerViewOffsetTotal / itemWidth
                recyclerViewPixelOffset = recyclerViewOffsetTotal % itemWidth
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                translateViewPagerScrollToRecyclerView(position, positionOffset)
                if (isScrollTranslationPossible()) {
                    val recyclerViewLayoutManager =
                        slideShowRecyclerView.layoutManager as LinearLayoutManager
                    // The offset is negated because it measures from the strip's start edge to the
                    // item's start. A negative value moves the item 300 px past the edge.
                    recyclerViewLayoutManager.scrollToPositionWithOffset(
                        recyclerViewPosition,
                        -recyclerViewPixelOffset
                    )
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Opacity changes only when a page settles as selected, not during the drag.
                selectRecyclerViewItemChangeAlpha(position)
            }
        })
    }

    companion object {
        /**
         * Alpha for items that are not selected; the selected item gets 1F.
         */
        const val DEFAULT_ITEM_OPACITY = 0.4F
        const val HIGHLIGHTED__ITEM_OPACITY = 1F
        /**
         * A raw pixel gap passed to MarginPageTransformer, so it is not scaled for screen density.
         */
        const val VIEWPAGER_PAGES_MARGIN_IN_PIXELS = 120
        private const val ARG_SKIP_LOGIN = "ARG_SKIP_LOGIN"
        val TAG = WelcomeFragment::class.java.name
    }

    class WelcomeMessageFragment : Fragment(R.layout.fragment_welcome_message) {
        private lateinit var welcomeMessageTitle: TextView
        private lateinit var welcomeMessageContent: TextView

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            welcomeMessageTitle = view.findViewById(R.id.title)
            welcomeMessageContent = view.findViewById(R.id.content)
            // An empty string is used when the key is absent. If arguments itself is null, the
            // text is set to null.
            welcomeMessageTitle.text = arguments?.getString(EXTRA_TITLE, "")
            // The title also becomes the content description, so accessibility services read the
            // same text.
            welcomeMessageTitle.contentDescription = arguments?.getString(EXTRA_TITLE, "")
            welcomeMessageContent.text = arguments?.getString(EXTRA_CONTENT, "")
        }

        override fun onStart() {
            super.onStart()
        }

        override fun onStop() {
            super.onStop()
        }

        companion object {
            const val EXTRA_TITLE = "EXTRA_TITLE"
            const val EXTRA_CONTENT = "EXTRA_CONTENT"

            /**
             * Callers pass already-resolved strings, not resource ids. The values are stored in
             * arguments so they survive the fragment being recreated.
             */
            fun newInstance(titleRes: String, contentRes: String): WelcomeMessageFragment {
                return WelcomeMessageFragment().apply {
                    arguments = Bundle().apply {
                        putString(EXTRA_TITLE, titleRes)
                        putString(EXTRA_CONTENT, contentRes)
                    }
                }
            }
        }
    }
}
