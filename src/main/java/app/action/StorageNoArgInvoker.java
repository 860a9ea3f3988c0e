/*
 * Dispatches on a kind index to one of thirty no-argument static methods across ten storage
 * classes and returns the selected method's result as an Object.
 */
package app.action;

import com.braze.storage.q2_2;
import com.braze.storage.r1_2;
import com.braze.storage.u0_2;
import com.braze.storage.v0_2;
import com.braze.storage.v1_2;
import com.braze.storage.w0_2;
import com.braze.storage.w2_2;
import com.braze.storage.y0_2;
import com.braze.storage.y1_2;
import com.braze.storage.y_2;
import functions.Action;

public final class StorageNoArgInvoker implements Action {
    /**
     * Read only by invoke(); no other state is captured, so an instance can be invoked repeatedly
     * and reaches the same method each time.
     */
    public final int kind;

    public StorageNoArgInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 28 each map to one call; y1_2.b is reached by 29 and by any kind outside that
        // range, such as 40 or -3.
        switch (kind) {
            case 0: return q2_2.b();
            case 1: return r1_2.a();
            case 2: return r1_2.b();
            case 3: return r1_2.c();
            case 4: return r1_2.d();
            case 5: return u0_2.b();
            case 6: return v0_2.b();
            case 7: return v0_2.c();
            case 8: return v0_2.d();
            case 9: return v0_2.a();
            case 10: return v1_2.c();
            case 11: return w0_2.f();
            case 12: return w0_2.d();
            case 13: return w0_2.h();
            case 14: return w0_2.i();
            case 15: return w0_2.j();
            case 16: return w2_2.k();
            case 17: return w2_2.i();
            case 18: return w2_2.e();
            case 19: return w2_2.f();
            case 20: return w2_2.d();
            case 21: return y_2.a();
            case 22: return y_2.b();
            case 23: return y0_2.e();
            case 24: return y0_2.d();
            case 25: return y0_2.a();
            case 26: return y0_2.b();
            case 27: return y1_2.a();
            case 28: return y1_2.c();
            default: return y1_2.b();
        }
    }
}
