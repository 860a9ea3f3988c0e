/*
 * Handles the step pager's buttons: type 0 advances, and any other type delegates to
 * AssemblyStepFragment.goToPreviousStep.
 */
package app.assembly.steps

import com.landevo.app.R
import android.view.View
import android.widget.VideoView
import androidx.fragment.app.commit
import app.screens.SplashFragment

internal class NavigationClickListener(private val fragment: AssemblyStepFragment, private val type: Int)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                val videoView = fragment.requireActivity().findViewById<View>(R.id.video_view) as VideoView
                // current is the next index. On page 4 of 5, 4 + 1 == 5 equals itemCount, so the
                // host's container is replaced by SplashFragment on the back stack instead of
                // paging. A null adapter never matches, so it just pages.
                val current = fragment.mPager.currentItem + 1
                val size = fragment.mPager.adapter?.itemCount
                if (size != null && current == size) {
                    with(fragment.requireActivity()) {
                        supportFragmentManager.commit {
                            replace(fragment.id, SplashFragment())
                            addToBackStack(null)
                        }
                    }
                } else {
                    fragment.mPager.setCurrentItem(current, false)
                    videoView.stopPlayback()
                }
            }
            else -> fragment.goToPreviousStep()
        }
    }
}
