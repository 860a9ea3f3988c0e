/*
 * State holder for a text selection toolbar shown over a View. It keeps the current ActionMode and
 * menu anchor, the show and hide callbacks, and three SelectionActionRunner instances that share
 * this toolbar. consume runs a ToolbarSuspendLambda for a ConfigResolver through y0_2.b, together
 * with the mutex field.
 */
package app.ui.selection;

import android.view.ActionMode;
import android.view.View;

import androidx.compose.foundation.y0_2;

import app.ui.config.ConfigConsumer;
import config.ConfigResolver;
import app.ui.menu.MenuAnchor;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import r0.u_2;

public final class SelectionToolbar implements ConfigConsumer {
    /**
     * actionMode, menuAnchor and pendingRunnable start null because the constructor never sets
     * them; SelectionActionRunner kinds 1 and 2 skip their work while actionMode is null.
     */
    public ActionMode actionMode;
    public MenuAnchor menuAnchor;
    public Runnable pendingRunnable;
    public final View view;
    public final Function1 onShowMenu;
    public final Function0 onHideMenu;
    public final y0_2 mutex;
    public final u_2 rectManager;
    public final SelectionActionRunner invalidateAction;
    public final SelectionActionRunner invalidateRectAction;

    public SelectionToolbar(View view2, Function1 function1, Function0 function0) {
        this.view = view2;
        this.onShowMenu = function1;
        this.onHideMenu = function0;
        this.mutex = new y0_2();
        this.rectManager = new u_2(new SelectionActionRunner(this, 0));
        this.invalidateAction = new SelectionActionRunner(this, 1);
        this.invalidateRectAction = new SelectionActionRunner(this, 2);
    }

    @Override
    public final Object consume(ConfigResolver configResolver, SuspendLambda suspendLambda) {
        ToolbarSuspendLambda block = new ToolbarSuspendLambda(this, configResolver, null);
        Object b = y0_2.b(this.mutex, block, suspendLambda);
        // A COROUTINE_SUSPENDED result is passed up so the caller suspends. Any other result from
        // y0_2.b is replaced by Unit.
        if (b == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return b;
        }
        return Unit.INSTANCE;
    }
}
