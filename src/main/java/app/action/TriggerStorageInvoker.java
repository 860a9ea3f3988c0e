/*
 * Maps a kind index to one of thirty no-argument static calls and returns the result; nothing else
 * is stored. Kinds 0 to 5 go to TriggerDataStoreProvider$Companion, 6 to b_2, 7 to 9 to f1_2, 10
 * and 11 to h0_2, 12 to 14 to j1_2, 15 to 24 to k2_2, 25 to 27 to p_2, and 28 plus every other
 * value to q2_2.
 */
package app.action;

import com.braze.storage.TriggerDataStoreProvider$Companion;
import com.braze.storage.b_2;
import com.braze.storage.f1_2;
import com.braze.storage.h0_2;
import com.braze.storage.j1_2;
import com.braze.storage.k2_2;
import com.braze.storage.p_2;
import com.braze.storage.q2_2;
import functions.Action;

public final class TriggerStorageInvoker implements Action {
    public final int kind;

    public TriggerStorageInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Because default catches every unmatched kind, a kind of 30 or -1 calls q2_2.a instead of
        // failing.
        switch (kind) {
            case 0: return TriggerDataStoreProvider$Companion.i();
            case 1: return TriggerDataStoreProvider$Companion.h();
            case 2: return TriggerDataStoreProvider$Companion.g();
            case 3: return TriggerDataStoreProvider$Companion.d();
            case 4: return TriggerDataStoreProvider$Companion.c();
            case 5: return TriggerDataStoreProvider$Companion.j();
            case 6: return b_2.b();
            case 7: return f1_2.a();
            case 8: return f1_2.b();
            case 9: return f1_2.d();
            case 10: return h0_2.a();
            case 11: return h0_2.b();
            case 12: return j1_2.a();
            case 13: return j1_2.b();
            case 14: return j1_2.c();
            case 15: return k2_2.R();
            case 16: return k2_2.N();
            case 17: return k2_2.O();
            case 18: return k2_2.P();
            case 19: return k2_2.S();
            case 20: return k2_2.h();
            case 21: return k2_2.x();
            case 22: return k2_2.b();
            case 23: return k2_2.c();
            case 24: return k2_2.Q();
            case 25: return p_2.b();
            case 26: return p_2.d();
            case 27: return p_2.e();
            case 28: return q2_2.d();
            default: return q2_2.a();
        }
    }
}
