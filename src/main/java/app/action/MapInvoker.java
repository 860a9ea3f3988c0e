/*
 * Keeps one LinkedHashMap and, on invoke(), passes it as the sole argument to one of seven static
 * methods chosen by kind, returning whatever that method returns. The field holds the map
 * reference given to the constructor, so the callee sees any changes made to that map before
 * invoke().
 */
package app.action;

import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;
import com.braze.storage.r1_2;
import com.braze.storage.z0_2;
import com.braze.triggers.managers.f_2;
import com.braze.triggers.managers.h_2;
import functions.Action;

import java.util.LinkedHashMap;

public final class MapInvoker implements Action {
    public final int kind;
    public final LinkedHashMap map;

    public MapInvoker(LinkedHashMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final Object invoke() {
        int target = this.kind;
        LinkedHashMap receiver = this.map;
        // Kinds 0 to 5 each pick one call; kind 6 and any value outside 0 to 5 use h_2.a.
        switch (target) {
            case 0: return PushDeliveryDataStoreProvider$Companion.d(receiver);
            case 1: return PushMaxDataStoreProvider$Companion.c(receiver);
            case 2: return SessionStorageDataStoreProvider$Companion.c(receiver);
            case 3: return r1_2.a(receiver);
            case 4: return z0_2.a(receiver);
            case 5: return f_2.a(receiver);
            default: return h_2.a(receiver);
        }
    }
}
