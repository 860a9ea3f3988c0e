/*
 * Coroutine body that logs the "Cook Setup USDA Warning Viewed" analytics event with details of
 * the main grill and its first wired probe. The grill, probe and model are each read behind null
 * checks, and every missing value is replaced by a default, so trackEvent runs whatever GrillCache
 * holds. invoke creates a new instance via create and runs invokeSuspend straight away; the body
 * never suspends.
 */
package app.cook;

import app.analytics.AnalyticsTracker;
import com.landevo.app.network.foundation.model.GrillType;
import db.Accessory;
import db.TemperatureAccessory;
import app.grill.cache.Grill;
import app.grill.cache.GrillCache;

public final class UsdaWarningAnalyticsCoroutine extends nd.i implements wd.e_2 {
    @Override
    public final ld.c_2 create(Object value, ld.c_2 continuation) {
        // There are no fields to copy, so create returns a new instance with arity 2 and ignores
        // value.
        return new UsdaWarningAnalyticsCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UsdaWarningAnalyticsCoroutine coroutine =
                (UsdaWarningAnalyticsCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (ld.c_2) continuation);
        app.runtime2.A_2 unit = app.runtime2.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(result);
        Grill grill = GrillCache.Companion.getMainGrill();
        Accessory probe;
        String probeName;
        // probeName is the first wired probe's label. It is "Probe" when the grill is absent, has
        // no wired probes, or that label is null.
        if (grill == null || (probe = kotlin.collections.CollectionsKt.firstOrNull(grill.getWiredProbes())) == null
                || (probeName = probe.getLabel()) == null) {
            probeName = "Probe";
        }
        AnalyticsTracker analytics = AnalyticsTracker.INSTANCE;
        String grillModel = "";
        String uuid;
        // uuid, name and deviceTypeValue each default to an empty string when the grill or the
        // value is null. grillModel changes only when a model and its name both exist.
        if (grill == null || (uuid = grill.getThing().getUuid()) == null) {
            uuid = "";
        }
        String name;
        if (grill == null || (name = grill.getName()) == null) {
            name = "";
        }
        String deviceTypeValue;
        if (grill == null || (deviceTypeValue = grill.getDeviceTypeValue()) == null) {
            deviceTypeValue = "";
        }
        if (grill != null) {
            GrillType type = grill.getGrillModel();
            if (type != null) {
                String typeName = type.name();
                if (typeName != null) {
                    grillModel = typeName;
                }
            }
        }
        // For example, a cached grill without a model gives grill_model "" while the other keys
        // carry that grill's values.
        analytics.trackEvent("Cook Setup USDA Warning Viewed",
                kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("device_uuid", uuid), new kotlin.Pair<>("grill_device_friendly_name", name),
                new kotlin.Pair<>("grill_device_type_id", deviceTypeValue), new kotlin.Pair<>("grill_model", grillModel),
                new kotlin.Pair<>("probe_name", probeName)));
        return app.runtime2.A_2.a;
    }

    public UsdaWarningAnalyticsCoroutine(int arity, ld.c_2 continuation) {
        super(arity, continuation);
    }
}
