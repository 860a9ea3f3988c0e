/*
 * Shows assembly steps one page at a time in a ViewPager2 where swiping is turned off, so the
 * floating next and previous buttons are the only way to move between pages. onCreate reads the
 * step count and step list from the arguments that newInstance stores. onViewCreated then builds
 * the pager, and its inner adapter reads those fields to create one page fragment per position.
 * Each page change stops the activity's normal-screen VideoView. Going back from the first page
 * hands off to the activity's back handling, and going forward from the last page replaces this
 * fragment with LastAssemblyStepFragment on the back stack.
 */
package com.landevo.app.welnevia.steps

import android.os.Bundle
import android.view.View
import android.widget.VideoView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.landevo.app.R
import com.landevo.app.welnevia.LastAssemblyStepFragment
import com.landevo.app.welnevia.model.AssemblyListOfStep
import com.landevo.app.burger.supers.BaseFragment

import java.util.ArrayList
import app.assembly.steps.DigitalAssemblyStepFragment as AssemblyStepsPageFragment

class AssemblyStepsFragment : BaseFragment(R.layout.fragment_assembly_steps) {
    private lateinit var mPager: ViewPager2
    private lateinit var adapter: ScreenStepSlidePagerAdapter
    /**
     * Sets the number of pages through getItemCount, independent of the list's size; a value of
     * zero leaves the pager empty.
     */
    private var numberOfTotalSteps: Int = 0
    private lateinit var assemblyListOfStep: ArrayList<AssemblyListOfStep>
    private lateinit var nextStepButton: FloatingActionButton
    private lateinit var previousStepButton: FloatingActionButton

    companion object {
        private const val ARG_NUMBER_OF_TOTAL_STEPS = "EXTRA_NUMBER_OF_TOTAL_STEPS"
        private const val ARG_LIST_OF_STEPS = "EXTRA_LIST_OF_STEP"
        val TAG: String = this::class.java.name

        /**
         * Puts the values into the arguments bundle instead of fields, so onCreate can read them
         * again when the system recreates the fragment.
         */
        fun newInstance(
            numberOfTotalSteps: Int,
            assemblyListOfStep: ArrayList<AssemblyListOfStep>
        ): AssemblyStepsFragment {
            val fragment = AssemblyStepsFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_NUMBER_OF_TOTAL_STEPS, numberOfTotalSteps)
            bundle.putParcelableArrayList(ARG_LIST_OF_STEPS, assemblyListOfStep)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            numberOfTotalSteps = it.getInt(ARG_NUMBER_OF_TOTAL_STEPS)
            // The !! throws if the list key is absent; if arguments is null, the list stays
            // uninitialised and the adapter's createFragment fails on first access.
            assemblyListOfStep = it.getParcelableArrayList(ARG_LIST_OF_STEPS)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPager = view.findViewById(R.id.viewPager2)
        adapter = ScreenStepSlidePagerAdapter(this)
        mPager.adapter = adapter
        // Turns off swiping, so nextPage and previousPage alone decide when a page changes and
        // when the video is stopped.
        mPager.isUserInputEnabled = false
        nextStepButton = view.findViewById(R.id.next_step_button)
        previousStepButton = view.findViewById(R.id.previous_step_button)
        nextStepButton.setOnClickListener { nextPage() }
        previousStepButton.setOnClickListener { previousPage() }
    }

    /**
     * Zero-based: the first step returns 0.
     */
    fun currentStepIndex(): Int = mPager.currentItem

    fun previousPage() {
        val normalScreenVideoView =
            requireActivity().findViewById<View>(R.id.normal_screen_video_view) as VideoView
        // On the first page there is no earlier step, so the press is passed to the activity as a
        // back press.
        if (mPager.currentItem == 0) {
            requireActivity().onBackPressed()
        } else {
            // Passing false jumps to the page without the scroll animation; the video is stopped
            // after the page is switched.
            mPager.setCurrentItem(mPager.currentItem - 1, false)
            normalScreenVideoView.stopPlayback()
        }
    }

    private fun nextPage() {
        val normalScreenVideoView =
            requireActivity().findViewById<View>(R.id.normal_screen_video_view) as VideoView
        val currentItem = mPager.currentItem
        // With 5 steps and currentItem 4, 4 + 1 equals 5, so the last-step screen opens instead of
        // a sixth page.
        if (currentItem + 1 == mPager.adapter?.itemCount) {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // id is the container this fragment sits in, so the last-step fragment takes its place
            // in the same container.
            fragmentTransaction.replace(id, LastAssemblyStepFragment())
            // Keeping the transaction on the back stack lets Back return to the steps screen.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } else {
            mPager.setCurrentItem(currentItem + 1, false)
            normalScreenVideoView.stopPlayback()
        }
    }



    inner class ScreenStepSlidePagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = numberOfTotalSteps

        /**
         * Each page gets the total count, its own position and the whole list;
         * FragmentStateAdapter may call this again for a position whose page was destroyed.
         */
        override fun createFragment(position: Int): Fragment {
            return AssemblyStepsPageFragment.newInstance(
                numberOfTotalSteps,
                position,
                assemblyListOfStep
            )
        }
    }

}
