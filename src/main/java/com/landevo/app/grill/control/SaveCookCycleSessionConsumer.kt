/*
 * Sends the manager's saved recipe command to one grill once a Cognito session is available, then
 * chains into running it. A present session supplies the id token for a REST sendCommand call to
 * the grill uuid. Success passes that token to SaveCookCycleResponseConsumer, which starts the
 * cook cycle, errors go to SaveCookCycleErrorLogger, and the subscription is given to the manager.
 */
package com.landevo.app.grill.control

import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.network.foundation.model.SendCommandRequest

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Optional

internal class SaveCookCycleSessionConsumer(
    val manager: GrillManager,
    val uuid: String
) : Consumer<Optional<AWSCognitoSession>> {
    override fun accept(optionalAWSCognitoSession: Optional<AWSCognitoSession>) {
        if (optionalAWSCognitoSession.isPresent) {
            val awsCognitoSession = optionalAWSCognitoSession.get()
            val idToken: String = awsCognitoSession.idToken
            // If savedRecipe is null, the request is built with a null grill command.
            val disposable: Disposable = OSTServiceClient.getInstance().restClient.sendCommand(idToken, uuid, SendCommandRequest(
                manager.savedRecipe?.grillCommand
            )).subscribe(
                SaveCookCycleResponseConsumer(this, idToken), SaveCookCycleErrorLogger
            )
            manager.addDisposable(disposable)
        }
    }

}
