/*
 * Holds one String and, on invoke(), passes it to one of thirty static methods chosen by kind,
 * returning that method's result; only kind 9 adds a second argument, a fixed string literal. The
 * callees span eleven storage classes plus BrazeFileUtils, with p_2 taking twelve of the indices
 * (10 to 21) and j1_2 taking six (3 to 8).
 */
package app.action;

import com.braze.storage.e1_2;
import com.braze.storage.f1_2;
import com.braze.storage.j1_2;
import com.braze.storage.j_2;
import com.braze.storage.k2_2;
import com.braze.storage.p_2;
import com.braze.storage.t_2;
import com.braze.storage.v1_2;
import com.braze.storage.w2_2;
import com.braze.storage.y1_2;
import com.braze.storage.z0_2;
import com.braze.support.BrazeFileUtils;
import functions.Action;

public final class StringKeyInvoker implements Action {
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever method kind selects; no null check
     * happens here, so null handling is left to the callee.
     */
    public final String key;

    public StringKeyInvoker(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        int target = this.kind;
        String receiver = this.key;
        // Any kind outside 0 to 28, for example 29 or -1, calls BrazeFileUtils.a.
        switch (target) {
            case 0: return e1_2.a(receiver);
            case 1: return f1_2.a(receiver);
            case 2: return j_2.a(receiver);
            case 3: return j1_2.f(receiver);
            case 4: return j1_2.d(receiver);
            case 5: return j1_2.e(receiver);
            case 6: return j1_2.a(receiver);
            case 7: return j1_2.b(receiver);
            case 8: return j1_2.c(receiver);
            case 9: return k2_2.a(receiver, "40.1.1");
            case 10: return p_2.e(receiver);
            case 11: return p_2.g(receiver);
            case 12: return p_2.h(receiver);
            case 13: return p_2.k(receiver);
            case 14: return p_2.l(receiver);
            case 15: return p_2.m(receiver);
            case 16: return p_2.c(receiver);
            case 17: return p_2.j(receiver);
            case 18: return p_2.d(receiver);
            case 19: return p_2.o(receiver);
            case 20: return p_2.p(receiver);
            case 21: return p_2.n(receiver);
            case 22: return t_2.a(receiver);
            case 23: return v1_2.b(receiver);
            case 24: return w2_2.a(receiver);
            case 25: return y1_2.a(receiver);
            case 26: return y1_2.b(receiver);
            case 27: return y1_2.c(receiver);
            case 28: return z0_2.a(receiver);
            default: return BrazeFileUtils.a(receiver);
        }
    }
}
