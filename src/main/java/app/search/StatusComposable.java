/*
 * Renders one of four small status pieces, chosen by mode and driven by the loading flag and a
 * no-argument callback. Mode 0 shows a ContentBox when loading and an ic_recipe Icon otherwise.
 * Mode 1 shows a decorated text field labelled from loading_label, mode 2 shows helper text
 * reading status_loading or status_ready with the callback wrapped as its handler, and every other
 * mode shows a WifiHelpDialog. Modes 0 to 2 share one gate on the changed bits and call
 * composerImpl.V when composerImpl.S returns false. The callback is only forwarded and is never
 * called here.
 */
package app.search;

import androidx.compose.foundation.layout.B0_2;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.y_2;
import androidx.compose.runtime.l;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import adapter.AdapterUtils;
import app.compose.lambda.IconsKt;
import app.compose.lambda.TextFieldLayout;
import app.dashboard.DashboardAction;
import app.dispatch.HashAndStringHelper;
import app.markdown.AppColors;
import app.markdown.AppDimens;
import app.markdown.TypographyStyles;
import app.pairing2.ComposeCards;
import app.pairing4.PairingScreensKt;
import app.runtime2.Unit;
import com.landevo.app.R;
import composable.ComposableFunction;
import functions.Function0;
import functions.Function2;
import graphics.Painter;
import math.MathUtils;
import modifier.Modifier;
import modifier.ModifierCompanion;

public final class StatusComposable implements Function2 {
    public final int mode;
    public final Function0 content;
    public final boolean loading;

    /**
     * Always selects mode 1, the decorated text field.
     */
    public StatusComposable(Function0 content, boolean loading) {
        this.mode = 1;
        this.content = content;
        this.loading = loading;
    }

    /**
     * The int argument is ignored. mode is always 3, which takes the WifiHelpDialog branch.
     */
    public StatusComposable(boolean loading, Function0 content, int unused) {
        this.mode = 3;
        this.loading = loading;
        this.content = content;
    }

    /**
     * mode is kept as given: 0 to 2 select their own branch, and any other value, including a
     * negative one, takes the WifiHelpDialog branch. The byte only tells this signature apart from
     * the one above.
     */
    public StatusComposable(boolean loading, Function0 content, int mode, byte unused) {
        this.mode = mode;
        this.loading = loading;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
        case 0: {
            m_2 composer = (m_2) composerArg;
            int changed = (Integer) changedArg;
            // Only a low-bit pair equal to 2 clears shouldRun. changed 2 gives shouldRun false and
            // force 0, 3 gives true and 1, and 0 gives true and 0. Both values go to
            // composerImpl.S, and a false result sends control to composerImpl.V instead of the
            // drawing code.
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            r_2 composerImpl = (r_2) composer;
            if (composerImpl.S(force, shouldRun)) {
                boolean loading = this.loading;
                Modifier modifier = ModifierCompanion.INSTANCE;
                if (loading) {
                    // Each branch opens with b0 and its own key, -1743847914 when loading and
                    // -1743347915 otherwise, and closes with p(false). Keep these pairs matched if
                    // a branch changes.
                    composerImpl.b0(-1743847914);
                    Modifier sized = B0_2.k(modifier, 40);
                    ComposableFunction boxContent = StateKeys.errorState;
                    TextFieldLayout.ContentBox(this.content, sized, false, null, null, boxContent, composerImpl, 1572912, 60);
                    composerImpl.p(false);
                } else {
                    composerImpl.b0(-1743347915);
                    Painter painter = MathUtils.painterResource(R.drawable.ic_recipe, composerImpl, 0);
                    String stringResource = AdapterUtils.getStringResource(R.string.search_hint, composerImpl);
                    long hexToLong = AppColors.textColor;
                    IconsKt.Icon(painter, stringResource, B0_2.k(modifier, 20), hexToLong, composerImpl, 392, 0);
                    composerImpl.p(false);
                }
            } else {
                composerImpl.V();
            }
            return Unit.INSTANCE;
        }
        case 1: {
            m_2 composer = (m_2) composerArg;
            int changed = (Integer) changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            r_2 composerImpl = (r_2) composer;
            if (composerImpl.S(force, shouldRun)) {
                Modifier modifier = ModifierCompanion.INSTANCE;
                // The label text comes from loading_label. content and the loading flag go
                // straight to decoratedTextField with AppColors.textColor, and its remaining
                // arguments are fixed.
                String stringResource = HashAndStringHelper.stringResource(modifier, 12, composerImpl, R.string.loading_label, composerImpl);
                ui.Alignment2 padded = b_2.D(B0_2.d(modifier, 1.0F), AppDimens.spacing, 0.0F, 2);
                long indicatorColor = AppColors.textColor;
                ComposeCards.decoratedTextField(stringResource, padded, this.content, this.loading, false, false, indicatorColor, 0L, 0L, 0L, 0L, false, null, null, null, null,
                        false, composerImpl, 0, 0, 130992);
            } else {
                composerImpl.V();
            }
            return Unit.INSTANCE;
        }
        case 2: {
            m_2 composer = (m_2) composerArg;
            int changed = (Integer) changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            r_2 composerImpl = (r_2) composer;
            if (composerImpl.S(force, shouldRun)) {
                int groupKey;
                int stringId;
                // Key and string are chosen together: loading gives -1792919023 with
                // status_loading, otherwise -1792809903 with status_ready.
                if (this.loading) {
                    groupKey = -1792919023;
                    stringId = R.string.status_loading;
                } else {
                    groupKey = -1792809903;
                    stringId = R.string.status_ready;
                }
                String text = HashAndStringHelper.stringResourceWithKey(composerImpl, groupKey, stringId, composerImpl, false);
                Modifier modifier = ModifierCompanion.INSTANCE;
                Function0 content = this.content;
                boolean contentChanged = composerImpl.f(content);
                Object remembered = composerImpl.P();
                // Remember the click handler until the callback changes
                if (contentChanged || remembered == l.a) {
                    // A DashboardAction(27, content) is built only on this path and passed to m0;
                    // on other calls the object returned by P is reused.
                    remembered = new DashboardAction(27, content);
                    composerImpl.m0(remembered);
                }
                // The remembered object is the Function0 argument of y_2.k, whose result goes
                // through b_2.B before reaching helperText with AppColors.textColor.
                TypographyStyles.helperText(text,
                        b_2.B(y_2.k(modifier, false, null, null, (Function0) remembered, 15), 12),
                        AppColors.textColor, 0, null, 0, composerImpl, 0, 120);
            } else {
                composerImpl.V();
            }
            return Unit.INSTANCE;
        }
        // Mode 3 and every unmatched mode land here without the bit gate. The changed argument is
        // only type-checked and t_2.L receives a fixed 1. content is cast to
        // kotlin.jvm.functions.Function0, so a callback that isn't also that type throws
        // ClassCastException.
        default: {
            m_2 composer = (m_2) composerArg;
            ((Integer) changedArg).getClass();
            int changed = t_2.L(1);
            PairingScreensKt.WifiHelpDialog(this.loading, (kotlin.jvm.functions.Function0) this.content, composer, changed);
            return Unit.INSTANCE;
        }
        }
    }
}
