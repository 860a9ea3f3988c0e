/*
 * Filter predicate that passes only non-empty tokens, checked with TextUtils.isEmpty.
 */
package com.landevo.app.grill.control

import android.text.TextUtils

import io.reactivex.functions.Predicate

internal object DeleteGrillIsTokenNotEmpty : Predicate<String> {
    override fun test(token: String) =
        !TextUtils.isEmpty(token)
}
