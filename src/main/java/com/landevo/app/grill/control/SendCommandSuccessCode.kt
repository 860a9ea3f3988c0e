/*
 * Maps any boolean result to the success code 1, ignoring its value, alongside the 0 and -1 codes
 * from SendCommandErrorCode.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Function

internal object SendCommandSuccessCode : Function<Boolean, Int> {
    override fun apply(it: Boolean): Int {
        return 1
    }
}
