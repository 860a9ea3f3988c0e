package app.ui.content2;

import androidx.compose.foundation.layout.B0_2;

import app.markdown.AppColors;
import app.markdown.AppTextStyle;
import app.markdown.TypographyStyles;
import app.ui.error.ErrorDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import resources.AdapterUtils;

// Mode 0 (a card with a title, an icon button, a message and up to two bottom buttons) is taken out with its
// constructor: nothing constructs it and it needs classes that exist nowhere (TextColors, TextFieldLayout,
// ThemeDefaults, ActionButtonKt, the uicore, uilayout and uinode helpers).
/**
 * Composable body used in two ways, chosen by which constructor builds it: mode 0 draws a card
 * with a title, an icon button, a message and up to two bottom buttons; mode 1 only forwards the
 * stored values to ErrorDialogs.showRetryWithOptionalDismiss.
 */
public final class AlertContent implements Function2 {
    // 0 draws the card, 1 re-invokes ErrorDialogs.showRetryWithOptionalDismiss
    public final int mode;
    public final int firstTextRes;
    public final int secondTextRes;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;

    /**
     * Mode 1. It takes the same field types as the other constructor, and only this parameter
     * order selects it. Here firstTextRes is not read as a string id: it is ORed with 1 before
     * being passed on.
     */
    public AlertContent(Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction,
                        int firstTextRes, int secondTextRes) {
        this.mode = 1;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.firstTextRes = firstTextRes;
        this.secondTextRes = secondTextRes;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.m_2 c = (androidx.compose.runtime.m_2) composer;
        ((Integer) changedFlags).getClass();
        // The stored values are forwarded unchanged except firstTextRes, which is ORed with 1:
        // 4 becomes 5, and 5 stays 5. changedFlags must be a non-null Integer, but its value
        // is unused.
        ErrorDialogs.showRetryWithOptionalDismiss(
                this.primaryAction,
                this.secondaryAction,
                this.tertiaryAction,
                c,
                androidx.compose.runtime.t_2.L(this.firstTextRes | 1),
                this.secondTextRes
        );
        return Unit.INSTANCE;
    }
}
