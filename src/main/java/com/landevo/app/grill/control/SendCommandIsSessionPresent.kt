/*
 * Predicate that lets only present auth sessions through, so the following unwrap step never meets
 * an empty optional.
 */
package com.landevo.app.grill.control

import com.landevo.app.model.AWSCognitoSession

import io.reactivex.functions.Predicate

import java.util.Optional

internal object SendCommandIsSessionPresent : Predicate<Optional<AWSCognitoSession>> {
    override fun test(authSession: Optional<AWSCognitoSession>) =
        authSession.isPresent
}
