/*
 * Keeps the Learn landing state in the flow from getState_. The starting LearnLandingUiState has
 * both leading flags false and a null header, featured content and landing feature content. It
 * uses r_2.a for both section lists, a scroll trigger of 0 and getShouldShowGrillPadding false.
 * loadLearnContent sets the first two flags to true and false and hands a LearnContentLoader for
 * this model to y_2.x.
 */
package app.learn;

import Hd.y_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.T_2;

import app.markdown.ScreenViewModel;
import app.markdown.UiState;

import id.r_2;

public final class LearnViewModel extends ScreenViewModel {
    public final app.cms.LearnLandingSideEffects sideEffects = new app.cms.LearnLandingSideEffects();

    @Override
    public final UiState createInitialState() {
        return new LearnLandingUiState(false, false, null, null, r_2.a, r_2.a, null, 0L, false);
    }

    public final void loadLearnContent() {
        MutableStateFlow stateFlow = this.getState_();
        // Only load when nothing is loaded yet and no load is running
        if (((LearnLandingUiState) stateFlow.getValue()).getHeader() == null && !((LearnLandingUiState) stateFlow.getValue()).isLoading()) {
            LearnLandingUiState current = (LearnLandingUiState) stateFlow.getValue();
            // Only the first two flags change, to true and false; the other seven fields are
            // copied from the current value.
            LearnLandingUiState loadingState = current.copy(true, false, current.getHeader(), current.getFeaturedContent(), current.getCarouselSections(), current.getVerticalListSections(), current.getLandingFeatureContent(), current.getScrollToTopTrigger(), current.getShouldShowGrillPadding());
            stateFlow.setValue(loadingState);
            y_2.x(T_2.g(this), null, null, new LearnContentLoader(this, null), 3);
        }
    }
}
