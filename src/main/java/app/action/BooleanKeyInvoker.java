/*
 * Wraps a key and a Boolean flag so that a later invoke() call forwards both to one of two
 * companion methods, chosen by kind, and returns the result as a plain Object.
 */
package app.action;

import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;
import functions.Action;

public final class BooleanKeyInvoker implements Action {
    public final int kind;
    public final Boolean flag;
    public final String key;

    public BooleanKeyInvoker(String key, Boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reaches the banners call; every other value, negatives included, goes to the
        // feature-flags call.
        switch (kind) {
            case 0: return BannersDataStoreProvider$Companion.b(key, flag);
            default: return FeatureFlagsDataStoreProvider$Companion.g(key, flag);
        }
    }
}
