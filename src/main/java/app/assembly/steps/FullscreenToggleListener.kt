/*
 * Switches a DigitalAssemblyStepFragment between its normal layout and fullscreen video. Type 0
 * enters fullscreen, and any other type leaves it. Each direction loads the current step's MP4
 * into the target view, starting at the source view's current position, and then stops the source,
 * so playback continues where it was. An empty URL skips the video transfer but still swaps
 * visibility.
 */
package app.assembly.steps

import android.view.View

internal class FullscreenToggleListener(
    private val stepFragment: DigitalAssemblyStepFragment,
    private val type: Int) : View.OnClickListener
{
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                stepFragment.stepLayoutForHandlingVisibility.visibility = View.GONE
                stepFragment.fullscreenVideoView.visibility = View.VISIBLE
                stepFragment.exitFullscreenButton.visibility = View.VISIBLE
                stepFragment.previousStepButton.visibility = View.GONE
                stepFragment.nextStepButton.visibility = View.GONE
                // With both step buttons and the step layout gone, exitFullscreenButton is the
                // only visible control until a video is prepared again.
                stepFragment.mediaController.hide()

                val url = stepFragment.assemblyListOfStep[stepFragment.stepNumber].urlVideoStringMp4
                if (url.isNotEmpty()) {
                    stepFragment.loadVideo(stepFragment.fullscreenVideoView, stepFragment.normalScreenVideoView.currentPosition, url, true)
                    stepFragment.normalScreenVideoView.stopPlayback() // Stop after transferring state/time
                }
            }
            else -> {
                val url = stepFragment.assemblyListOfStep[stepFragment.stepNumber].urlVideoStringMp4
                if (url.isNotEmpty()) {
                    stepFragment.loadVideo(stepFragment.normalScreenVideoView, stepFragment.fullscreenVideoView.currentPosition, url, true)
                    stepFragment.fullscreenVideoView.stopPlayback() // Stop after transferring state/time
                }

                // Leaving fullscreen loads the video before swapping visibility, the reverse of
                // the enter branch, and restores the step layout and both navigation buttons.
                stepFragment.stepLayoutForHandlingVisibility.visibility = View.VISIBLE
                stepFragment.fullscreenVideoView.visibility = View.GONE
                stepFragment.exitFullscreenButton.visibility = View.GONE
                stepFragment.previousStepButton.visibility = View.VISIBLE
                stepFragment.nextStepButton.visibility = View.VISIBLE
            }
        }
    }
}
