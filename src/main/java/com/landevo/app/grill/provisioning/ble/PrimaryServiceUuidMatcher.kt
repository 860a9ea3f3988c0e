package com.landevo.app.grill.provisioning.ble

import java.util.function.Predicate

/**
 * A simple filter function that will try to match the [BLEService.getUuid] to the constant [YosBleCharKeys.getPrimaryService].
 */
internal object PrimaryServiceUuidMatcher : Predicate<BLEService>
{
    override fun test(service: BLEService): Boolean
    {
        // Kotlin == compares by equals, not identity, so equal UUID values match.
        return service.uuid == YosBleCharKeys.primaryService
    }
}
