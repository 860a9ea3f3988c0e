/*
 * Handles clicks on the full-screen video controls, with mode picking the action: toggle the
 * controls, go back, rotate the screen, or seek ten seconds forward or back through the activity's
 * player. The rotation state is kept in the activity's paused field, and seeks read its
 * currentSecond and totalSeconds.
 */
package app.video.listeners;

import android.view.View;

import com.google.android.gms.internal.measurement.z1_2;
import com.landevo.app.video.FullScreenVideoActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import playerweb.WebVideoPlayer;

public final class VideoControlClickListener implements View.OnClickListener {
    public final int mode;
    public final FullScreenVideoActivity activity;

    public VideoControlClickListener(FullScreenVideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FullScreenVideoActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int noFlags = FullScreenVideoActivity.NO_FLAGS;
                activity.toggleControls();
                break;
            }
            case 1: {
                int noFlags = FullScreenVideoActivity.NO_FLAGS;
                activity.onBackPressed();
                break;
            }
            case 2:
                // Switches between portrait and fullscreen landscape
                if (activity.paused) {
                    activity.setRequestedOrientation(7);
                    activity.getWindow().clearFlags(1024);
                } else {
                    activity.setRequestedOrientation(6);
                    activity.getWindow().setFlags(1024, 1024);
                }
                // Flipping paused after each tap makes the next tap take the other branch.
                activity.paused = !activity.paused;
                break;
            case 3: {
                // Seeks 10 seconds forward
                YouTubePlayer device = activity.youTubeHelper;
                // With no player yet, the tap does nothing.
                if (device != null) {
                    Object[] args = new Object[1];
                    int totalSeconds = activity.totalSeconds;
                    // The seek target is z1_2.u of currentSecond + 10, 0 and totalSeconds, stored
                    // as a float.
                    float seekSecond = z1_2.u(activity.currentSecond + 10, 0, totalSeconds);
                    // The cast fails if youTubeHelper holds another YouTubePlayer type. The target
                    // goes in a one-element array passed to bridge.a under the name seekTo.
                    WebVideoPlayer bridge = (WebVideoPlayer) device;
                    args[0] = seekSecond;
                    bridge.a(bridge.a, "seekTo", args);
                }
                break;
            }
            default: {
                // Seeks 10 seconds back
                YouTubePlayer device = activity.youTubeHelper;
                if (device != null) {
                    Object[] args = new Object[1];
                    int totalSeconds = activity.totalSeconds;
                    // Ten seconds before the current one, with bounds 0 and totalSeconds.
                    float seekSecond = z1_2.u(activity.currentSecond - 10, 0, totalSeconds);
                    WebVideoPlayer bridge = (WebVideoPlayer) device;
                    args[0] = seekSecond;
                    bridge.a(bridge.a, "seekTo", args);
                }
                break;
            }
        }
    }
}
