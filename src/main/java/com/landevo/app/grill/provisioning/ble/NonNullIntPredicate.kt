package com.landevo.app.grill.provisioning.ble

import io.reactivex.functions.Predicate

import java.util.Objects

/**
 * A simple filter function checking if the Integer is not null.
 *
 */
internal object NonNullIntPredicate : Predicate<Int?> {

    /**
     * A predicate returning the outcome of [Objects.nonNull]
     *
     * @param value the provided value to test.
     * @return true if [value] is not null.
     */
    override fun test(value: Int): Boolean = Objects.nonNull(value)
}
