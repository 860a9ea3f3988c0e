/*
 * Keeps a Set and, on invoke(), passes it to SdkMetadataDataStoreProvider$Companion.b when kind is
 * 0 or to y1_2.a otherwise.
 */
package app.action;

import com.braze.storage.SdkMetadataDataStoreProvider$Companion;
import com.braze.storage.y1_2;
import functions.Action;

import java.util.Set;

public final class SetInvoker implements Action {
    public final int kind;
    public final Set set;

    /**
     * Kind comes first in this constructor, unlike the other invokers, where it is the last
     * parameter.
     */
    public SetInvoker(int kind, Set set) {
        this.kind = kind;
        // Every kind stores the same set.
        switch (kind) {
            case 1:
                this.set = set;
                break;
            default:
                this.set = set;
                break;
        }
    }

    @Override
    public final Object invoke() {
        int target = this.kind;
        Set receiver = this.set;
        // Kind 1, the only other case the constructor names, reaches y1_2.a through default.
        switch (target) {
            case 0: return SdkMetadataDataStoreProvider$Companion.b(receiver);
            default: return y1_2.a(receiver);
        }
    }
}
