/*
 * Holds a Target and, when invoked, passes it to one of five single-argument static methods
 * selected by kind, returning that method's result as an Object.
 */
package app.action;

import com.braze.storage.c0_2;
import com.braze.storage.g0_2;
import com.braze.storage.w_2;
import data.Target;
import functions.Action;

public final class ObjectTargetInvoker implements Action {
    public final int kind;
    public final Target target;

    public ObjectTargetInvoker(Target target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int targetIndex = this.kind;
        Target receiver = this.target;
        // Kind 4 and every kind outside 0 to 3 fall through to w_2.b.
        switch (targetIndex) {
            case 0: return c0_2.a(receiver);
            case 1: return c0_2.b(receiver);
            case 2: return g0_2.a(receiver);
            case 3: return w_2.a(receiver);
            default: return w_2.b(receiver);
        }
    }
}
