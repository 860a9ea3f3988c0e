/*
 * Captures a b_2 instance and, on invoke(), passes it to the static b_2.a for kind 0 or to b_2.b
 * for any other kind, returning the result.
 */
package app.action;

import com.braze.storage.b_2;
import functions.Action;

public final class StorageObjectInvoker implements Action {
    public final int kind;
    public final b_2 storage;

    public StorageObjectInvoker(b_2 storage, int kind) {
        this.kind = kind;
        this.storage = storage;
    }

    @Override
    public final Object invoke() {
        int target = this.kind;
        b_2 receiver = this.storage;
        switch (target) {
            case 0: return b_2.a(receiver);
            default: return b_2.b(receiver);
        }
    }
}
