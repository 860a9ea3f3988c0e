package app.assembly.steps

import android.media.MediaPlayer
import android.widget.VideoView

internal class VideoPreparedListener(
    private val videoView: VideoView, // The view being prepared
    private val stepFragment: DigitalAssemblyStepFragment,
    private val seekOnPrepare: Boolean, // Whether to seek to the seekPosition on prepare
    private val seekPosition: Int          // Position to seek to (if seekOnPrepare)
) : MediaPlayer.OnPreparedListener {

    /**
     * Runs once the player is ready: it attaches the shared controller, seeks if asked, and
     * starts.
     */
    override fun onPrepared(mp: MediaPlayer) {
        videoView.setMediaController(stepFragment.mediaController)
        stepFragment.mediaController.setAnchorView(videoView)

        // The scroll view's tag holds the one listener added, so a later prepare (a new listener
        // per loadVideo) replaces it instead of adding another.
        (stepFragment.scrollView.tag as? ScrollHideListener)?.let {
            stepFragment.scrollView.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        stepFragment.scrollView.tag = ScrollHideListener(
            stepFragment
        )
        stepFragment.scrollView.viewTreeObserver.addOnScrollChangedListener(
            stepFragment.scrollView.tag as ScrollHideListener
        )

        // Seek if required
        if (seekOnPrepare) {
            videoView.seekTo(seekPosition)
        }

        videoView.start()

        // Every video loops and plays muted, with volume 0 on both channels.
        mp.isLooping = true
        mp.setVolume(0f, 0f)
    }
}
