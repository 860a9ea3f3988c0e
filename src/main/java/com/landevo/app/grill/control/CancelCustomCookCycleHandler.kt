/*
 * Sends the cancel-cook-cycle command from CommandFactory to the grill identified by uuid, using
 * the session's id token rather than its access token. On success, CancelCustomCookCycleSuccess
 * deletes the custom cook cycle for that uuid, while errors are only logged. An absent session
 * does nothing, and the subscription is registered with the manager's disposables.
 */
package com.landevo.app.grill.control

import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.grill.mqtt.CommandFactory
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.network.foundation.model.SendCommandRequest

import io.reactivex.functions.Consumer

import java.util.Optional

internal class CancelCustomCookCycleHandler(
    val manager: GrillManager,
    val uuid: String
) : Consumer<Optional<AWSCognitoSession>> {
    override fun accept(authSessionOptional: Optional<AWSCognitoSession>) {
        if (authSessionOptional.isPresent) {
            this.manager.addDisposable(
                OSTServiceClient.getInstance().restClient.sendCommand(
                    authSessionOptional.get().idToken,
                    uuid,
                    SendCommandRequest(CommandFactory.getCancelCookCycleCommand())
                )
                    .subscribe(
                        CancelCustomCookCycleSuccess(this),
                        CancelCustomCookCycleFailure
                    )
            )
        }
    }
}
