/*
 * One lambda class serving two deferred composable calls, chosen by the constructor that built it:
 * kind 0 runs ComponentsKt.TitleWithAction with a String, AppTextStyle and ModifierCompanion, and
 * kind 1 runs TextFieldLayout.render with a ContentState, Animatable and ComposableFunction. The
 * shared Object fields hold different types per kind and invoke casts them back by kind, so each
 * instance only works with the fields its own constructor set.
 */
package app.pairing2;

import app.animation.transition.Animatable;
import app.composable.ComposableFunction;
import app.compose.lambda.ContentState;
import app.compose.lambda.TextFieldLayout;
import app.functions.Action;
import app.functions.Function2;
import app.layout.ModifierCompanion;
import app.markdown.AppTextStyle;
import app.runtime2.Unit;

public final class DeferredComposable implements Function2 {

    public final int kind;
    /**
     * text, option and style are typed Object because their contents depend on kind: style is a
     * ModifierCompanion for kind 0 and a ComposableFunction for kind 1.
     */
    public final Object text;
    public final Action onAction;
    public final long amount;
    public final Object option;
    public final Object style;
    public final int flags;

    public DeferredComposable(String text, Action onAction, long amount, AppTextStyle option, ModifierCompanion style, int flags) {
        this.kind = 0;
        this.text = text;
        this.onAction = onAction;
        this.amount = amount;
        this.option = option;
        this.style = style;
        this.flags = flags;
    }

    /**
     * Parameter order differs from the kind 0 constructor: the action and amount come first.
     */
    public DeferredComposable(Action onAction, long amount, ContentState text, Animatable option, ComposableFunction style, int flags) {
        this.kind = 1;
        this.onAction = onAction;
        this.amount = amount;
        this.text = text;
        this.option = option;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.m_2 composerArg = (androidx.compose.runtime.m_2) composer;
                    ((Integer) changed).getClass();
                    // changed is cast and dropped in both branches; the stored flags get their
                    // lowest bit set before t_2.L.
                    int newFlags = androidx.compose.runtime.t_2.L(this.flags | 1);
                    AppTextStyle option = (AppTextStyle) this.option;
                    ModifierCompanion modifier = (ModifierCompanion) this.style;
                    ComponentsKt.TitleWithAction((String) this.text, this.onAction, this.amount, option, modifier, composerArg, newFlags);
                    return Unit.UNIT;
                }
            default:
                {
                    androidx.compose.runtime.m_2 composerArg = (androidx.compose.runtime.m_2) composer;
                    ((Integer) changed).getClass();
                    int newFlags = androidx.compose.runtime.t_2.L(this.flags | 1);
                    ComposableFunction content = (ComposableFunction) this.style;
                    TextFieldLayout.render(this.onAction, this.amount, (ContentState) this.text, (Animatable) this.option, content, composerArg, newFlags);
                    return Unit.UNIT;
                }
        }
    }
}
