/*
 * Shows a bottom sheet that pages through controller pictures, each with the grill models that use
 * it, after loading the model list from the product repository. onCreate wires the views and
 * chevrons, then starts the load. When the load succeeds, setUpViewPager splits the models by
 * device type id into page lists, hides the spinner and installs the adapter, page callback and
 * tabs. The page count and the continue button's page both come from the size of ControllerType
 * plus one when the model X flag is on, so the two must keep the same formula. Dismissing clears
 * the pending load.
 */
package com.landevo.app.grill.pairing.a_pre_pairing.i_dont_see_my_controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.widget.Button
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
import com.garrerix.ListGrillModelsQuery
import com.landevo.app.R
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.network.graphql.repository.ProductRepository
import com.landevo.app.remote_config.GarrerixRemoteConfig

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class IDontSeeMyControllerDialog(val fragmentActivity: FragmentActivity) :
    BottomSheetDialog(fragmentActivity) {
    /**
     * Holds the model-list subscription so dismiss can dispose it and a late response no longer
     * builds pages.
     */
    private val disposable = CompositeDisposable()

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var continueButton: Button? = null
    private var rightChevron: ImageButton? = null
    private var leftChevron: ImageButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cant_find_grill_controller_dialog)

        // Opens fully and turns off dragging, so the sheet cannot be swiped down and is closed
        // through the down or continue buttons.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        findViewById<ImageButton>(R.id.down_button)?.setOnClickListener {
            dismiss()
        }

        // rightChevron is bound to the back_button_chevron view and steps backward below;
        // leftChevron is bound to forward_button_chevron and steps forward.
        rightChevron = findViewById(R.id.back_button_chevron)
        leftChevron = findViewById(R.id.forward_button_chevron)

        // Set up ViewPager
        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_layout)

        continueButton = findViewById(R.id.continue_button)
        continueButton?.setOnClickListener {
            dismiss()
        }

        rightChevron?.setOnClickListener {
            viewPager?.let { vp ->
                var currentIndex = vp.currentItem
                // Clamps at zero, so pressing back on the first page stays on page zero.
                currentIndex = maxOf(
                    0, currentIndex - 1
                )
                vp.setCurrentItem(
                    currentIndex
                )
            }
            // Refreshes the continue button right away; the page-change callback, once registered,
            // also calls it when the page changes.
            updateButtonStateForPosition(viewPager?.currentItem)
        }

        leftChevron?.setOnClickListener {
            viewPager?.let { vp ->
                val max = vp.adapter?.itemCount ?: 0
                var currentIndex = vp.currentItem
                // The upper bound is the adapter's itemCount; before setUpViewPager installs the
                // adapter, max is 0 and the index stays at 0.
                currentIndex = minOf(
                    max, currentIndex + 1
                )
                vp.setCurrentItem(
                    currentIndex
                )
            }
            updateButtonStateForPosition(viewPager?.currentItem)
        }

        // Starts the load last, after every view and listener is in place, since the success path
        // uses viewPager and tabLayout.
        getDalvetro()
    }

    // The continue button fades in on the last page and fades out elsewhere
    private fun updateButtonStateForPosition(position: Int?) {
        position?.let { pos ->
            val max = ControllerType.entries.size - 1 + (if (GarrerixRemoteConfig.isModelXEnabled()) 1 else 0)
            continueButton?.let { button ->
                if (pos == max - 1) {
                    // The button is made visible while transparent, then fades in over 250 ms;
                    // setListener(null) removes the fade-out listener from the other branch, since
                    // a view's animator keeps its listener between calls.
                    button.alpha = 0f
                    button.visibility = View.VISIBLE
                    button.animate().alpha(1f).setDuration(250).setListener(null)
                } else {
                    // Sets GONE only when the fade ends, so the button disappears smoothly before
                    // it stops taking layout space.
                    button.animate().alpha(0f).setDuration(250).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            button.visibility = View.GONE
                        }
                    })
                }
            }
        }
    }

    // Setup ViewPager with Majora, Gooey, and Link/AC/Samus
    private fun setUpViewPager(listGrillModels: List<ListGrillModelsQuery.ListGrillModel>) {

        // Models are grouped by deviceTypeId; a model whose id is in none of the three lists
        // appears on no page.
        val majoraList = listGrillModels.filter { it.deviceTypeId in listOf("2301", "2302", "2303") }
        val gooeyList =
            listGrillModels.filter { it.deviceTypeId in listOf("2201", "2202", "2203", "2204", "2205", "2206") }
        val linkSamusAcList = listGrillModels.filter {
            it.deviceTypeId in listOf(
                "1",
                "2001",
                "2101",
                "2102",
                "2103",
                "2104",
                "2105",
                "2106",
                "2107",
                "2108",
                "2109",
                "2110",
                "2111",
                "2112",
                "2113",
                "2114"
            )
        }

        // Set up ViewPager
        findViewById<ProgressBar?>(R.id.loading_progress_bar)?.visibility = View.GONE
        // Runs once per successful load, registering the page callback and replacing the adapter.
        viewPager?.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateButtonStateForPosition(position)
                    super.onPageSelected(position)
                }
            })

            adapter = object :
                FragmentStateAdapter(fragmentActivity) {
                override fun getItemCount(): Int {
                    return ControllerType.entries.size - 1 + (if (GarrerixRemoteConfig.isModelXEnabled()) 1 else 0)
                }

                override fun createFragment(position: Int): Fragment {

                    // With the flag on, positions 0 to 2 show the majora, gooey and link lists and
                    // every later position gets PageType2; with the flag off, the majora page is
                    // dropped and the rest shift down by one. SelectControllerAction later matches
                    // on the drawable id passed in here.
                    return if (GarrerixRemoteConfig.isModelXEnabled()) {
                        when (position) {
                            0 -> IDontSeeMyControllerPageType1(
                                R.drawable.majora_controller, majoraList
                            )
                            1 -> IDontSeeMyControllerPageType1(
                                R.drawable.yosemite_controller, gooeyList
                            )
                            2 -> IDontSeeMyControllerPageType1(
                                R.drawable.link_controller, linkSamusAcList
                            )
                            else -> IDontSeeMyControllerPageType2()
                        }
                    } else {
                        when (position) {
                            0 -> IDontSeeMyControllerPageType1(
                                R.drawable.yosemite_controller, gooeyList
                            )
                            1 -> IDontSeeMyControllerPageType1(
                                R.drawable.link_controller, linkSamusAcList
                            )
                            else -> IDontSeeMyControllerPageType2()
                        }
                    }
                }
            }

            tabLayout?.let {
                // The empty configure lambda leaves tabs without text or icons; attach keeps the
                // number of tabs matched to the adapter's pages.
                TabLayoutMediator(it, this) { tab: TabLayout.Tab, position: Int ->

                }.attach()
            }
        }
    }

    private fun getDalvetro() {
        disposable.add(
            ProductRepository().getGrillModelList().subscribe({ dalvetro ->

                setUpViewPager(dalvetro.orEmpty().filterNotNull())

            }, {
                // On failure the error is only logged, so the spinner stays visible and no pages
                // are built.
                Timber.e(it)
            })
        )
    }

    override fun dismiss() {
        // Disposes the pending subscription before closing; clear, unlike dispose, leaves the
        // container usable if the dialog is shown again.
        disposable.clear()
        super.dismiss()
    }
}
