/*
 * Routes a click to pause or play on the given ExoPlayer, chosen by the mode fixed at
 * construction.
 */
package app.rendaren;

import androidx.media3.exoplayer.ExoPlayer;

import android.view.View;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * 0 pauses; any other value plays.
     */
    public final int mode;
    /**
     * Held in a final field, so the listener always acts on the player it was built with.
     */
    public final ExoPlayer player;

    public PlayerControlClickListener(ExoPlayer engineController, int i) {
        this.mode = i;
        this.player = engineController;
    }

    private final void onPauseClick(View view) {
        ExoPlayer engineController = this.player;
        // A null player turns the click into a no-op.
        if (engineController != null) {
            engineController.pause();
        }
    }

    private final void onPlayClick(View view) {
        ExoPlayer engineController = this.player;
        if (engineController != null) {
            engineController.play();
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        switch (i) {
            case 0:
                onPauseClick(view);
                return;
            default:
                onPlayClick(view);
                return;
        }
    }
}
