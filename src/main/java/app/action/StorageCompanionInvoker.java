/*
 * Takes no data beyond a kind index and, on invoke(), calls one no-argument method on one of nine
 * storage provider companions, returning its result. The index table groups callees by provider: 0
 * to 4 banners, 5 to 9 content cards, 10 to 15 feature flags, 16 and 17 push delivery, 18 and 19
 * push max, 20 to 22 SDK metadata, 23 to 26 server config, 27 and 28 session storage, and every
 * other value the trigger store.
 */
package app.action;

import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;
import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.SdkMetadataDataStoreProvider$Companion;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;
import com.braze.storage.TriggerDataStoreProvider$Companion;
import functions.Action;

public final class StorageCompanionInvoker implements Action {
    /**
     * Fixed at construction; it alone decides which companion method invoke() calls, so two
     * instances with equal kind call the same method.
     */
    public final int kind;

    public StorageCompanionInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Renumbering these cases changes what every existing caller's index means; for example,
        // kind 12 reaches FeatureFlagsDataStoreProvider$Companion.d, and 29, 30 or -1 all reach
        // the trigger call.
        switch (kind) {
            case 0: return BannersDataStoreProvider$Companion.g();
            case 1: return BannersDataStoreProvider$Companion.i();
            case 2: return BannersDataStoreProvider$Companion.f();
            case 3: return BannersDataStoreProvider$Companion.c();
            case 4: return BannersDataStoreProvider$Companion.e();
            case 5: return ContentCardsDataStoreProvider$Companion.g();
            case 6: return ContentCardsDataStoreProvider$Companion.f();
            case 7: return ContentCardsDataStoreProvider$Companion.e();
            case 8: return ContentCardsDataStoreProvider$Companion.c();
            case 9: return ContentCardsDataStoreProvider$Companion.d();
            case 10: return FeatureFlagsDataStoreProvider$Companion.h();
            case 11: return FeatureFlagsDataStoreProvider$Companion.a();
            case 12: return FeatureFlagsDataStoreProvider$Companion.d();
            case 13: return FeatureFlagsDataStoreProvider$Companion.e();
            case 14: return FeatureFlagsDataStoreProvider$Companion.j();
            case 15: return FeatureFlagsDataStoreProvider$Companion.c();
            case 16: return PushDeliveryDataStoreProvider$Companion.a();
            case 17: return PushDeliveryDataStoreProvider$Companion.c();
            case 18: return PushMaxDataStoreProvider$Companion.b();
            case 19: return PushMaxDataStoreProvider$Companion.d();
            case 20: return SdkMetadataDataStoreProvider$Companion.d();
            case 21: return SdkMetadataDataStoreProvider$Companion.a();
            case 22: return SdkMetadataDataStoreProvider$Companion.c();
            case 23: return ServerConfigDataStoreProvider$Companion.b();
            case 24: return ServerConfigDataStoreProvider$Companion.a();
            case 25: return ServerConfigDataStoreProvider$Companion.d();
            case 26: return ServerConfigDataStoreProvider$Companion.e();
            case 27: return SessionStorageDataStoreProvider$Companion.d();
            case 28: return SessionStorageDataStoreProvider$Companion.b();
            default: return TriggerDataStoreProvider$Companion.e();
        }
    }
}
