/*
 * Given an optional session, sends a cancel-cook-cycle command for uuid with the session's ID
 * token and keeps the subscription in the fragment's compositeDisposable. The outcome goes to
 * CancelCustomCookCycleSuccessConsumer or CancelCustomCookCycleErrorConsumer, which both read this
 * object's fragment and uuid.
 */
package com.landevo.app.burger.recipe

import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.grill.mqtt.CommandFactory
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.network.foundation.model.SendCommandRequest
import io.reactivex.functions.Consumer
import java.util.Optional

internal class CancelCustomCookCycleConsumer(
    internal val fragment: RecipeDetailsFragment,
    internal val uuid: String
): Consumer<Optional<AWSCognitoSession>> {
    override fun accept(session: Optional<AWSCognitoSession>) {
        // With an empty session nothing is sent and the make-now loader is not dismissed here.
        if(session.isPresent) {

            val access = session.get().getIdToken()

            this.fragment.compositeDisposable.add(
                OSTServiceClient.getInstance().restClient.sendCommand(access, this.uuid,
                        SendCommandRequest(CommandFactory.getCancelCookCycleCommand()))
                        .subscribe(
                                CancelCustomCookCycleSuccessConsumer(this),
                                CancelCustomCookCycleErrorConsumer(this)
                        )
            )
        }
    }
}
