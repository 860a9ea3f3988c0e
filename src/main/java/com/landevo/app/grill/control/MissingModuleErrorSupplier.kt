/*
 * Creates a fresh AssertionError with no message on every call, fitting Optional.orElseThrow.
 */
package com.landevo.app.grill.control

import java.util.function.Supplier

object MissingModuleErrorSupplier : Supplier<AssertionError> {
    override fun get(): AssertionError {
        return AssertionError()
    }
}
