/*
 * Moves focus between two FocusRequesters. Variant 0 frees the switch requester and requests the
 * timer; other variants free both, request the switch and log the request.
 */
package app.ui.content2;

import app.runtime2.Unit;
import androidx.compose.ui.focus.FocusRequester;
import functions.Action;
import timber.log.Timber;

public final class FocusTimerAction implements Action {
    public final int variant;
    /**
     * The requester that receives focus in the default variant, and the one freed in both
     * variants.
     */
    public final FocusRequester focusRequesterTimerSwitch;
    public final FocusRequester focusRequesterTimer;

    public FocusTimerAction(FocusRequester focusRequester, FocusRequester focusRequester2, int i) {
        this.variant = i;
        this.focusRequesterTimerSwitch = focusRequester;
        this.focusRequesterTimer = focusRequester2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.focusRequesterTimerSwitch.freeFocus();
                this.focusRequesterTimer.requestFocus();
                return Unit.UNIT;
            default:
                FocusRequester focusRequester = this.focusRequesterTimerSwitch;
                focusRequester.freeFocus();
                this.focusRequesterTimer.freeFocus();
                focusRequester.requestFocus();
                // Logged through Timber only in the default variant; variant 0 logs nothing.
                Timber.a.a("Requested focus on set timer");
                return Unit.UNIT;
        }
    }
}
