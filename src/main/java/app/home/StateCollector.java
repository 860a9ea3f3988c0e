/*
 * Collects load results for ContentViewModel and folds each one into its HomeLandingUiState. Each
 * emitted value is unboxed and checked for an error. On success the content is replaced; on
 * failure the old content is kept and the second flag is set. In both cases the first flag is
 * cleared and the avatar URL, scroll trigger and padding flag are copied across. Both kinds run
 * identical code.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.markdown.ScreenViewModel;

public final class StateCollector implements kotlinx.coroutines.flow.FlowCollector {

    /**
     * Either value gives the same behavior, since the default branch repeats case 0 word for word.
     */
    public final int kind;

    public final ContentViewModel viewModel;

    public StateCollector(ContentViewModel contentViewModel, int i) {
        this.kind = i;
        this.viewModel = contentViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    Object obj2 = hd.n_2.unbox(obj);
                    Throwable error = hd.n_2.a(obj2);
                    // Held as ScreenViewModel to reach getState_, the mutable flow the update
                    // loops write to.
                    ScreenViewModel screenViewModel = this.viewModel;
                    if (error == null) {
                        // A null error means obj2 is the content; state (true, false, old, url, 5,
                        // true) becomes (false, false, new, url, 5, true).
                        HomeLandingContent content = (HomeLandingContent) obj2;
                        MutableStateFlow state = screenViewModel.getState_();
                        Object value;
                        // The loop retries while compareAndSet returns false, rebuilding the update
                        // from a fresh read each time. Avatar, scroll trigger and padding are kept;
                        // on failure the content is kept too.
                        while (!state.compareAndSet(value = state.getValue(), ((HomeLandingUiState) value).copy(false, false, content, ((HomeLandingUiState) value).getUserAvatarUrl(), ((HomeLandingUiState) value).getScrollToTopTrigger(), ((HomeLandingUiState) value).getShouldShowGrillPadding()))) {}
                    } else {
                        // The same starting state becomes (false, true, old, url, 5, true) when an
                        // error is present.
                        MutableStateFlow state = screenViewModel.getState_();
                        Object value;
                        // On failure the second flag is set to true, and the content is left as
                        // it was.
                        while (!state.compareAndSet(value = state.getValue(), ((HomeLandingUiState) value).copy(false, true, ((HomeLandingUiState) value).getContent(), ((HomeLandingUiState) value).getUserAvatarUrl(), ((HomeLandingUiState) value).getScrollToTopTrigger(), ((HomeLandingUiState) value).getShouldShowGrillPadding()))) {}
                    }
                    // Returns the constant directly, so emit never suspends.
                    return app.runtime2.A_2.a;
                }
            default:
                {
                    // Same unbox and error check as case 0.
                    Object obj2 = hd.n_2.unbox(obj);
                    Throwable error = hd.n_2.a(obj2);
                    ScreenViewModel screenViewModel = this.viewModel;
                    if (error == null) {
                        HomeLandingContent content = (HomeLandingContent) obj2;
                        MutableStateFlow state = screenViewModel.getState_();
                        Object value;
                        // Mirrors the success loop of case 0, clearing both flags and keeping
                        // avatar, trigger and padding.
                        while (!state.compareAndSet(value = state.getValue(), ((HomeLandingUiState) value).copy(false, false, content, ((HomeLandingUiState) value).getUserAvatarUrl(), ((HomeLandingUiState) value).getScrollToTopTrigger(), ((HomeLandingUiState) value).getShouldShowGrillPadding()))) {}
                    } else {
                        MutableStateFlow state = screenViewModel.getState_();
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(), ((HomeLandingUiState) value).copy(false, true, ((HomeLandingUiState) value).getContent(), ((HomeLandingUiState) value).getUserAvatarUrl(), ((HomeLandingUiState) value).getScrollToTopTrigger(), ((HomeLandingUiState) value).getShouldShowGrillPadding()))) {}
                    }
                    return app.runtime2.A_2.a;
                }
        }
    }
}
