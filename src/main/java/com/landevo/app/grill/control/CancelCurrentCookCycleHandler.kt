/*
 * Sends the command string "34" to the manager's grill over REST when an auth session is present,
 * using the session's access token. Both the success and failure consumers end by removing the
 * recipe, and the subscription is registered with the manager's disposables. With no session, the
 * recipe is removed directly without a request.
 */
package com.landevo.app.grill.control

import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.network.foundation.model.SendCommandRequest

import io.reactivex.functions.Consumer

import java.util.Optional

internal class CancelCurrentCookCycleHandler(val manager: GrillManager) : Consumer<Optional<AWSCognitoSession>> {
    override fun accept(authSessionOptional: Optional<AWSCognitoSession>) {
        if (authSessionOptional.isPresent) {
            // The thing name is null when mGrill or its thing is null, and it is passed on to
            // sendCommand as is.
            this.manager.addDisposable(
                OSTServiceClient.getInstance().restClient.sendCommand(
                    authSessionOptional.get().accessToken,
                    this.manager.mGrill?.thing?.thingName,
                    SendCommandRequest("34")
                )
                    .subscribe(
                        CancelCurrentCookCycleSuccess(this),
                        CancelCurrentCookCycleFailure(this)
                    )
            )
        } else {
            this.manager.removeRecipe()
        }
    }
}
