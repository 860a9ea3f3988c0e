package com.landevo.app.grill.provisioning.ble

import io.reactivex.Observable

import java.util.function.Supplier

/**
 * Serves as the Optional.orElseGet fallback, so the error Observable is built only when no service
 * matches.
 */
internal object MalformedPrimaryServiceError : Supplier<Observable<BLEService>> {

    /**
     * Returns an error Observable, emitting a [BleException] with `MALFORMED_PRIMARY_SERVICE`,
     * when none of the provided [BLEService]s is the one service we expect, that is
     * the one with [BLEService.getUuid] matching [YosBleCharKeys.getPrimaryService].
     */
    override fun get(): Observable<BLEService> = Observable.error(
            BleException(
                ""
                , BleException.Status.MALFORMED_PRIMARY_SERVICE
        )

    )
}
