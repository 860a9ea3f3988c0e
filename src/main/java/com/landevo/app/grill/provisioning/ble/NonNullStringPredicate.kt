package com.landevo.app.grill.provisioning.ble

import io.reactivex.functions.Predicate

import java.util.Objects

/**
 * A simple filter function checking if the String is not null.
 */
internal object NonNullStringPredicate : Predicate<String?>
{

    /**
     * Passes only non-null strings; an empty string still passes.
     */
    override fun test(value: String): Boolean = Objects.nonNull(value)
}
