/*
 * Swaps the visibility of two buttons whenever the player starts or stops playing.
 */
package app.rendaren;

import androidx.media3.common.Player;

import android.view.View;
import android.widget.ImageButton;

public final class PlayPauseVisibilityListener implements Player.Listener {
    /**
     * Shown while the player is not playing; LoadVideoSourceCoroutine passes the play button here.
     */
    public final ImageButton firstButton;
    public final ImageButton secondButton;

    public PlayPauseVisibilityListener(ImageButton firstButton, ImageButton secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsPlayingChanged(boolean playing) {
        View view = this.secondButton;
        View view2 = this.firstButton;
        // Playing hides the first button (GONE, 8) and shows the second (VISIBLE, 0), and stopping
        // reverses this. A null button is skipped, so the other still updates.
        if (playing) {
            if (view2 != null) {
                view2.setVisibility(8);
            }
            if (view != null) {
                view.setVisibility(0);
                return;
            }
            return;
        }
        if (view2 != null) {
            view2.setVisibility(0);
        }
        if (view != null) {
            view.setVisibility(8);
        }
    }
}
