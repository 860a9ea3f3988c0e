package com.landevo.app.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import app.ui.guide.ClickHandler
import app.video.listeners.VideoControlClickListener
import app.video.listeners.VideoViewRunnable
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays one YouTube video on the full-screen video layout: the player, play and pause, ten seconds
 * back and forward, back, rotate, the seek bar and the times. A tap on the player shows the controls,
 * which hide again after three seconds; at the video's end the times show its end.
 */
class FullScreenVideoActivity : BaseActivity() {
    /** The player, once ready. */
    @JvmField var youTubeHelper: YouTubePlayer? = null
    /** Whether the video is playing; the play and pause button flips it. */
    @JvmField var autoPlay: Boolean = true
    /** Whether the screen is in its portrait layout; the rotate control flips it. */
    @JvmField var paused: Boolean = false
    @JvmField var totalSeconds: Int = 0
    @JvmField var currentSecond: Int = 0
    @JvmField var controlsOverlay: View? = null
    @JvmField var currentTimeView: TextView? = null
    @JvmField var seekBar: SeekBar? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video)
        controlsOverlay = findViewById(R.id.video_controllers_container)
        // The layout starts the controls hidden; this player opens with them shown until a tap.
        controlsOverlay?.visibility = View.VISIBLE
        currentTimeView = findViewById(R.id.video_current_time)
        seekBar = findViewById(R.id.video_seek_bar)
        val totalTimeView = findViewById<TextView>(R.id.video_total_time)
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID)
        val startSecond = intent.getIntExtra(EXTRA_START_SECOND, 0)
        autoPlay = intent.getBooleanExtra(EXTRA_AUTO_PLAY, true)

        findViewById<ImageButton>(R.id.video_play_pause)?.let {
            it.setImageResource(if (autoPlay) R.drawable.video_default_pause else R.drawable.video_default_play)
            it.setOnClickListener(ClickHandler(13, it, this))
        }
        findViewById<View>(R.id.video_back)?.setOnClickListener(VideoControlClickListener(this, 1))
        findViewById<View>(R.id.video_rotate)?.setOnClickListener(VideoControlClickListener(this, 2))
        findViewById<View>(R.id.video_seek_ten_forward)?.setOnClickListener(VideoControlClickListener(this, 3))
        findViewById<View>(R.id.video_seek_ten_backward)?.setOnClickListener(VideoControlClickListener(this, 4))
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) youTubeHelper?.seekTo(progress.toFloat())
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })

        val playerView = findViewById<YouTubePlayerView>(R.id.youtube_player) ?: return
        playerView.setOnClickListener(VideoControlClickListener(this, 0))
        lifecycle.addObserver(playerView)
        playerView.enableAutomaticInitialization = false
        playerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubeHelper = youTubePlayer
                if (videoId == null) return
                if (autoPlay) youTubePlayer.loadVideo(videoId, startSecond.toFloat())
                else youTubePlayer.cueVideo(videoId, startSecond.toFloat())
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                totalSeconds = duration.toInt()
                seekBar?.max = totalSeconds
                totalTimeView?.text = formatTime(this@FullScreenVideoActivity, totalSeconds)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                currentSecond = second.toInt()
                seekBar?.progress = currentSecond
                currentTimeView?.text = formatTime(this@FullScreenVideoActivity, currentSecond)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                if (state == PlayerConstants.PlayerState.ENDED) handler.post(VideoViewRunnable(this@FullScreenVideoActivity, 1))
            }
        })
    }

    /** Shows the controls, or hides them when shown; shown controls hide again after three seconds. */
    fun toggleControls() {
        val overlay = controlsOverlay ?: return
        handler.removeCallbacksAndMessages(null)
        if (overlay.visibility == View.VISIBLE) {
            VideoViewRunnable(this, 0).run()
        } else {
            overlay.visibility = View.VISIBLE
            setControlsAccessibility(true)
            handler.postDelayed(VideoViewRunnable(this, 0), 3000L)
        }
    }

    /** Hidden controls are left out of accessibility, so a screen reader does not reach them. */
    fun setControlsAccessibility(visible: Boolean) {
        controlsOverlay?.importantForAccessibility =
            if (visible) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val NO_FLAGS = 0
        private const val EXTRA_VIDEO_ID = "extra_video_id"
        private const val EXTRA_START_SECOND = "extra_start_second"
        private const val EXTRA_AUTO_PLAY = "extra_auto_play"

        /** The video id from a full link (its v parameter or last path segment); a bare id stays as given. */
        private fun videoIdOf(link: String?): String? {
            if (link == null) return null
            val uri = Uri.parse(link)
            if (uri.host == null) return link
            uri.getQueryParameter("v")?.let { return it }
            return uri.lastPathSegment ?: link
        }

        /** Minutes and seconds, as 1:05. */
        @JvmStatic
        fun formatTime(context: Context, seconds: Int): String = String.format("%d:%02d", seconds / 60, seconds % 60)

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, link: String?, startSecond: Int = 0, autoPlay: Boolean = true): Intent =
            Intent(context, FullScreenVideoActivity::class.java)
                .putExtra(EXTRA_VIDEO_ID, videoIdOf(link))
                .putExtra(EXTRA_START_SECOND, startSecond)
                .putExtra(EXTRA_AUTO_PLAY, autoPlay)
    }
}
