package app.learn;

import Hd.y_2;

import Kd.g0_2;

import androidx.lifecycle.T_2;

import app.markdown.ScreenViewModel;
import app.markdown.UiState;

import id.r_2;

public final class LearnViewModel extends ScreenViewModel {
    public final G4.f_2 sideEffects = new G4.f_2(9);

    @Override
    public final UiState createInitialState() {
        return new LearnLandingUiState(false, false, null, null, r_2.a, r_2.a, null, 0L, false);
    }

    /**
     * Calls after content has arrived do nothing. A new load needs header to be null again.
     */
    public final void loadLearnContent() {
        g0_2 stateFlow = this.state;
        // Only load when nothing is loaded yet and no load is running
        if (((LearnLandingUiState) stateFlow.getValue()).header == null && !((LearnLandingUiState) stateFlow.getValue()).isLoading) {
            LearnLandingUiState loadingState = LearnLandingUiState.copy$default((LearnLandingUiState) stateFlow.getValue(), true, false, null, null, null, null, null, 0L, false, 508);
            // The new state is published before LearnContentLoader is launched, so a call arriving
            // meanwhile reads it in the guard above.
            stateFlow.m(null, loadingState);
            y_2.x(T_2.g(this), null, null, new LearnContentLoader(this, null), 3);
        }
    }
}
