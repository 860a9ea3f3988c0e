/*
 * Sends a delete-cook-cycle command to one grill once a Cognito session is available. A present
 * session supplies the id token for a REST sendCommand call addressed to the grill uuid; the
 * response goes to DeleteCookCycleResultConsumer and errors to DeleteCookCycleLogger.
 */
package com.landevo.app.grill.control

import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.grill.mqtt.CommandFactory
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.network.foundation.model.SendCommandRequest

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Optional

internal class DeleteCookCycleSessionConsumer(
    val manager: GrillManager,
    val uuid: String
) : Consumer<Optional<AWSCognitoSession>> {
    override fun accept(optionalAWSCognitoSession: Optional<AWSCognitoSession>) {
        // An empty Optional sends nothing and reports nothing.
        if (optionalAWSCognitoSession.isPresent) {
            val awsCognitoSession = optionalAWSCognitoSession.get()
            val idToken: String = awsCognitoSession.idToken
            val disposable: Disposable = OSTServiceClient.getInstance().getRestClient().sendCommand(idToken, uuid, SendCommandRequest(CommandFactory.getDeleteCookCycleCommand(4))).subscribe(
                DeleteCookCycleResultConsumer(this), DeleteCookCycleLogger
            )
            // Handing the subscription to the manager makes the manager responsible for its
            // lifetime.
            manager.addDisposable(disposable)
        }
    }

}
