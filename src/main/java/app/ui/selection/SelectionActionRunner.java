/*
 * Callback whose behavior is chosen by kind, with each instance bound to one SelectionToolbar.
 * SelectionToolbar builds kinds 0, 1 and 2 itself. Kind 0 goes to the u_2 constructor and runs
 * actions on the view's thread. Kinds 1 and 2 forward to the current ActionMode when one is set.
 * The default calls rectManager.e() and returns a PairingDisposable for the toolbar.
 */
package app.ui.selection;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;

import app.ui.effect.PairingDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionActionRunner implements Function1 {
    // 0 runs a change callback on the view's thread, 1 invalidates the action mode,
    // 2 invalidates its content rect, any other value starts observing and returns the dispose handle
    public final int kind;
    public final SelectionToolbar $tmp0;

    public SelectionActionRunner(SelectionToolbar selectionToolbar, int kind) {
        this.kind = kind;
        this.$tmp0 = selectionToolbar;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    Function0 action = (Function0) obj;
                    SelectionToolbar toolbar = this.$tmp0;
                    Handler handler = toolbar.view.getHandler();
                    // Runs inline when the caller is already on the view handler's looper, and
                    // posts otherwise. With no handler, a thread that has no Looper also runs
                    // inline, because both sides of the comparison are null.
                    if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                        action.invoke();
                    } else {
                        Handler viewHandler = toolbar.view.getHandler();
                        // With no handler and a calling thread that has a Looper, the action is
                        // neither run nor posted.
                        if (viewHandler != null) {
                            viewHandler.post(new InvokeRunnable(0, action));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ActionMode actionMode = this.$tmp0.actionMode;
                    if (actionMode != null) {
                        actionMode.invalidate();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ActionMode actionMode = this.$tmp0.actionMode;
                    if (actionMode != null) {
                        actionMode.invalidateContentRect();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SelectionToolbar toolbar = this.$tmp0;
                    toolbar.rectManager.e();
                    return new PairingDisposable(1, toolbar);
                }
        }
    }
}
