package app.rendaren;

import player.EngineController;

import android.view.View;

/**
 * Mode 0 pauses and any other value plays. A null player makes both a no-op.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
    public final int mode;
    public final EngineController player;

    public PlayerControlClickListener(EngineController engineController, int i) {
        this.mode = i;
        this.player = engineController;
    }

    private final void onPauseClick(View view) {
        EngineController engineController = this.player;
        if (engineController != null) {
            // The thread check runs before the play-when-ready change is applied.
            engineController.verifyApplicationThread();
            engineController.updatePlayWhenReady(1, false);
        }
    }

    private final void onPlayClick(View view) {
        EngineController engineController = this.player;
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
