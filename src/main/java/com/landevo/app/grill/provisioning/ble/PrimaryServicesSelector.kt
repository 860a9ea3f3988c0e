package com.landevo.app.grill.provisioning.ble

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object PrimaryServicesSelector : Function<ArrayList<BLEService>, ObservableSource<BLEService>>
{

    /**
     * Selects the first service whose [BLEService.getUuid] matches [YosBleCharKeys.getPrimaryService]
     * and wraps it into an Observable.
     * Returns an error Observable, emitting a [BleException] with `MALFORMED_PRIMARY_SERVICE`,
     * when none of the provided [BLEService]s matches.
     *
     * @param services the list of [BLEService]s provided when we load them.
     */
    override fun apply(services: ArrayList<BLEService>): ObservableSource<BLEService>
    {
        // Services are scanned in list order and the first match wins; an empty list or no match
        // yields the MALFORMED_PRIMARY_SERVICE error.
        return services.let {
            services.stream()
                .filter(PrimaryServiceUuidMatcher)
                .findFirst()
        }.map(WrapPrimaryService).orElseGet(MalformedPrimaryServiceError)
    }
}
