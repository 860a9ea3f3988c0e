/*
 * Holds one DataStoreKey and, when invoke() runs, passes it to
 * ServerConfigDataStoreProvider$Companion.g for kind 0 or to .c for any other kind, returning that
 * call's result unchanged.
 */
package app.action;

import com.braze.enums.DataStoreKey;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;
import functions.Action;

public final class DataStoreKeyInvoker implements Action {
    public final int kind;
    public final DataStoreKey key;

    public DataStoreKeyInvoker(DataStoreKey key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        int target = this.kind;
        DataStoreKey receiver = this.key;
        // Kind 5 or -1 both land on the default branch.
        switch (target) {
            case 0: return ServerConfigDataStoreProvider$Companion.g(receiver);
            default: return ServerConfigDataStoreProvider$Companion.c(receiver);
        }
    }
}
