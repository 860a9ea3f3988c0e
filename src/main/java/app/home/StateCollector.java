package app.home;

import Kd.g0_2;

import app.markdown.ScreenViewModel;

/**
 * Writes a load result into the view model's state. Both kinds run the same code.
 */
public final class StateCollector implements Kd.j_2 {

    public final int kind;

    public final ContentViewModel viewModel;

    public StateCollector(ContentViewModel contentViewModel, int i) {
        this.kind = i;
        this.viewModel = contentViewModel;
    }

    @Override
    public final Object emit(Object obj, ld.c_2 continuation) {
        switch (this.kind) {
            case 0:
                {
                    // obj2 is the wrapped value. a returns its Throwable, or null, and only on
                    // null is obj2 a HomeLandingContent.
                    Object obj2 = ((hd.n_2) obj).a;
                    Throwable error = hd.n_2.a(obj2);
                    ScreenViewModel screenViewModel = this.viewModel;
                    if (error == null) {
                        HomeLandingContent content = (HomeLandingContent) obj2;
                        g0_2 state = screenViewModel.state;
                        Object value;
                        // The loop retries while k returns false, rebuilding the update from a
                        // fresh read each time. The last int is 56 (0b111000) here and 60
                        // (0b111100) on failure, which also covers the content argument.
                        while (!state.k(value = state.getValue(), HomeLandingUiState.copy((HomeLandingUiState) value, false, false, content, null, 0L, false, 56))) {}
                    } else {
                        g0_2 state = screenViewModel.state;
                        Object value;
                        // On failure the second flag is set to true, and null is passed for
                        // content.
                        while (!state.k(value = state.getValue(), HomeLandingUiState.copy((HomeLandingUiState) value, false, true, null, null, 0L, false, 60))) {}
                    }
                    return app.runtime2.A_2.a;
                }
            default:
                {
                    Object obj2 = ((hd.n_2) obj).a;
                    Throwable error = hd.n_2.a(obj2);
                    ScreenViewModel screenViewModel = this.viewModel;
                    if (error == null) {
                        HomeLandingContent content = (HomeLandingContent) obj2;
                        g0_2 state = screenViewModel.state;
                        Object value;
                        while (!state.k(value = state.getValue(), HomeLandingUiState.copy((HomeLandingUiState) value, false, false, content, null, 0L, false, 56))) {}
                    } else {
                        g0_2 state = screenViewModel.state;
                        Object value;
                        while (!state.k(value = state.getValue(), HomeLandingUiState.copy((HomeLandingUiState) value, false, true, null, null, 0L, false, 60))) {}
                    }
                    return app.runtime2.A_2.a;
                }
        }
    }
}
