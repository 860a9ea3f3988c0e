/*
 * Hosts a paged walkthrough of assembly steps. onCreate reads the step count and step list from
 * the arguments. onViewCreated backs a ViewPager2 with StepPagerAdapter, which reads totalSteps
 * and assemblyListOfStep back from this fragment, and hooks the two buttons to
 * NavigationClickListener. Swiping is turned off, so pages change only through those buttons.
 */
package app.assembly.steps

import com.landevo.app.R
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.datepicker.B_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.landevo.app.welnevia.model.AssemblyListOfStep

class AssemblyStepFragment : B_2(R.layout.fragment_step) {

    private lateinit var nextStepButton : FloatingActionButton
    private lateinit var previousStepButton : FloatingActionButton

    var totalSteps = 0
    lateinit var assemblyListOfStep: ArrayList<AssemblyListOfStep>
    lateinit var mPager : ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            totalSteps = it.getInt("EXTRA_NUMBER_OF_TOTAL_STEPS")
            assemblyListOfStep = it.getParcelableArrayList<AssemblyListOfStep>("EXTRA_LIST_OF_STEP") as ArrayList<AssemblyListOfStep>
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPager = view.findViewById(R.id.steps_viewpager)
        val stepPagerAdapter = StepPagerAdapter(this, this)
        mPager.adapter = stepPagerAdapter
        mPager.isUserInputEnabled = false

        nextStepButton = view.findViewById(R.id.next_step)
        previousStepButton = view.findViewById(R.id.previous_step)

        // Type 0 moves to the next page, and any other type moves to the previous one.
        nextStepButton.setOnClickListener(NavigationClickListener(this, 0))
        previousStepButton.setOnClickListener(NavigationClickListener(this, 1))
    }

    /**
     * On page 0 there is no earlier step, so it falls back to the activity's back handling.
     * Otherwise it moves one page back without animation and stops the activity's video_view.
     */
    fun goToPreviousStep() {
        val videoView = requireActivity().findViewById<View>(R.id.video_view) as VideoView
        val current = mPager.currentItem
        if (current != 0) {
            mPager.setCurrentItem(current - 1, false)
            videoView.stopPlayback()
        } else {
            requireActivity().onBackPressed()
        }
    }
}
