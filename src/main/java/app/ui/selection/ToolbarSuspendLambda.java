/*
 * Shows the toolbar menu as a one-argument suspend function: invoke binds a fresh copy of the
 * lambda to the caller's continuation through create, then runs invokeSuspend, which hands the
 * stored ConfigResolver to the toolbar's onShowMenu callback.
 */
package app.ui.selection;

import config.ConfigResolver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * The block SelectionToolbar.consume runs under its mutex: shows the toolbar's menu for the given
 * ConfigResolver through onShowMenu. The body never suspends.
 */
public final class ToolbarSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final SelectionToolbar toolbar;
    public final ConfigResolver configResolver;

    public ToolbarSuspendLambda(SelectionToolbar selectionToolbar, ConfigResolver configResolver, Continuation continuation) {
        // Arity 1, since invoke takes only the continuation.
        super(1, continuation);
        this.toolbar = selectionToolbar;
        this.configResolver = configResolver;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ToolbarSuspendLambda(this.toolbar, this.configResolver, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance per call keeps each caller's continuation separate.
        return ((ToolbarSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Returning Unit rather than a suspension marker completes the call at once.
        this.toolbar.onShowMenu.invoke(this.configResolver);
        return Unit.INSTANCE;
    }
}
