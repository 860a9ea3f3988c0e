/*
 * Pairs a Target with a value and, on invoke(), forwards both to one of three static methods
 * chosen by kind.
 */
package app.action;

import com.braze.storage.g0_2;
import com.braze.storage.o0_2;
import data.Target;
import functions.Action;

public final class ObjectPairInvoker implements Action {
    public final int kind;
    public final Target target;
    public final Object value;

    /**
     * Shorthand for kind 0, the only branch that passes target before value.
     */
    public ObjectPairInvoker(Target target, Object value) {
        this.kind = 0;
        this.target = target;
        this.value = value;
    }

    /**
     * The parameter order here is value then target, the reverse of the two-argument constructor.
     */
    public ObjectPairInvoker(Object value, Target target, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return g0_2.a(target, value);
            case 1: return o0_2.a(value, target);
            default: return o0_2.b(value, target);
        }
    }
}
