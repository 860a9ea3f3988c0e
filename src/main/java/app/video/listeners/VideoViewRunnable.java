/*
 * Runnable work for the full-screen video screen. Mode 0 hides the controls overlay and turns off
 * the controls' accessibility. Any other mode shows playback at its end by setting the time label
 * and progress bar to totalSeconds.
 */
package app.video.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landevo.app.video.FullScreenVideoActivity;

public final class VideoViewRunnable implements Runnable {
    public final int mode;
    public final FullScreenVideoActivity activity;
    public VideoViewRunnable(FullScreenVideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                FullScreenVideoActivity activity = this.activity;
                View controlsOverlay = activity.controlsOverlay;
                if (controlsOverlay != null) {
                    // Visibility 4 is View.INVISIBLE, so the overlay keeps its layout space; a
                    // null overlay is skipped, but accessibility is still turned off.
                    controlsOverlay.setVisibility(4);
                }
                activity.setControlsAccessibility(false);
                break;
            }
            default: {
                FullScreenVideoActivity activity = this.activity;
                TextView currentTimeView = activity.currentTimeView;
                if (currentTimeView != null) {
                    // formatTime gets the activity and totalSeconds, not currentSecond, so the
                    // label shows the full length.
                    currentTimeView.setText(com.landevo.app.video.FullScreenVideoActivity.formatTime(activity, activity.totalSeconds));
                }
                ProgressBar seekBar = activity.seekBar;
                if (seekBar != null) {
                    seekBar.setProgress(activity.totalSeconds);
                }
                break;
            }
        }
    }
}
