package app.home;

import androidx.lifecycle.T_2;

import app.markdown.ScreenViewModel;
import app.markdown.UiState;

public final class ContentViewModel extends ScreenViewModel<HomeLandingUiState> {
    // The side-effect holder (EventBuffer, kind 8 of a merged singleton that exists nowhere) is
    // left out: nothing reads it, and HomeLoadCollector runs ContentPageFlow itself.

    public ContentViewModel() {
        // Loading starts in the constructor, so it runs once for each view model instance.
        Hd.y_2.x(T_2.g(this), null, null, new HomeLoadCollector(this, null), 3);
    }

    @Override
    public final HomeLandingUiState createInitialState() {
        return new HomeLandingUiState(false, false, null, null, 0L, false);
    }
}
