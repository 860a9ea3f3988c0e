package com.landevo.app.grill.provisioning.ble

import io.reactivex.Observable

import java.util.function.Function

/**
 * Turns the Optional's found service into a one-item Observable for PrimaryServicesSelector.
 */
internal object WrapPrimaryService
    : Function<BLEService, Observable<BLEService>> {

    /**
     * Wraps the provided [service] into a plain Observable.
     *
     * @param service the service to wrap.
     */
    override fun apply(
        service: BLEService
    ): Observable<BLEService> = Observable.just(
            service
    )
}
