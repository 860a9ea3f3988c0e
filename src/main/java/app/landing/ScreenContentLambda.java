/*
 * Wraps GrillDetailScreen for a landing view model, a content callback and an overlay callback as
 * a function of a Composer and an Integer. The three-argument constructor fixes kind 1. Kind 1
 * passes the low bits of the flags to S and calls V instead of drawing when S returns false. Any
 * other kind, set through the five-argument constructor, always draws, using flags from t_2.L(9).
 */
package app.landing;

import androidx.compose.runtime.Composer;

import app.ui.grill.GrillSelectionKt;

import functions.Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Kind 0 (landingContent, a screen that exists nowhere) is left out: nothing constructs it.
/**
 * Kind 1 draws grillContent (GrillDetailScreen) behind a skip check. Kind 0 calls landingContent and other kinds call
 * grillContent, each with a fixed changed value.
 */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final LandingViewModel viewModel;
    public final Callback content;
    public final Callback overlay;

    public ScreenContentLambda(LandingViewModel viewModel, Callback content, Callback overlay) {
        kind = 1;
        this.viewModel = viewModel;
        this.content = content;
        this.overlay = overlay;
    }

    public ScreenContentLambda(LandingViewModel viewModel, Callback content, Callback overlay, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.content = content;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 1: {
                int intValue = changed;
                // Example: flags 2 give z false and i 0, while flags 3 give z true and i 1.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                if (composerImpl.S(i, z)) {
                    // This call passes a fixed 8 as its flags, not the incoming value.
                    GrillSelectionKt.GrillDetailScreen(this.viewModel, this.content, this.overlay, composerImpl, 8);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The Integer is only null-checked here; its value does not reach
                // GrillDetailScreen.
                changed.getClass();
                int i3 = androidx.compose.runtime.t_2.L(9);
                Callback content = this.content;
                Callback overlay = this.overlay;
                // Here composer is cast to m_2, while kind 1 casts it to r_2.
                GrillSelectionKt.GrillDetailScreen(this.viewModel, content, overlay, (androidx.compose.runtime.m_2) composer, i3);
                return Unit.INSTANCE;
            }
        }
    }
}
