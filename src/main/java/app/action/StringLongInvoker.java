/*
 * Captures a String key and a Long value and, on invoke(), forwards them to one of three static
 * methods chosen by kind.
 */
package app.action;

import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.r1_2;
import functions.Action;

public final class StringLongInvoker implements Action {
    public final int kind;
    public final String key;
    public final Long value;

    public StringLongInvoker(String key, Long value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The two provider companions take value before key, while the default r1_2.a takes key
        // first.
        switch (kind) {
            case 0: return PushDeliveryDataStoreProvider$Companion.b(value, key);
            case 1: return PushMaxDataStoreProvider$Companion.a(value, key);
            default: return r1_2.a(key, value);
        }
    }
}
