/*
 * Captures a DataStoreKey and a value and, on invoke(), hands both in that order to
 * DataStoreProvider.g when kind is 0 and to DataStoreProvider.a for every other kind.
 */
package app.action;

import com.braze.enums.DataStoreKey;
import com.braze.storage.DataStoreProvider;
import functions.Action;

public final class DataStoreKeyValueInvoker implements Action {
    public final int kind;
    public final DataStoreKey key;
    public final Object value;

    public DataStoreKeyValueInvoker(DataStoreKey key, Object value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return DataStoreProvider.g(key, value);
            default: return DataStoreProvider.a(key, value);
        }
    }
}
