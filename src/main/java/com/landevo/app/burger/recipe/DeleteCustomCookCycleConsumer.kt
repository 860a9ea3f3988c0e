/*
 * Given an optional session, sends a delete-cook-cycle command for uuid with the session's ID
 * token, keeping the subscription in the fragment's compositeDisposable. Success goes to
 * DeleteCustomCookCycleSuccessConsumer, which saves the custom cycle on the grill, and failure
 * goes to DeleteCustomCookCycleErrorConsumer. An empty session sends nothing.
 */
package com.landevo.app.burger.recipe

import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.grill.mqtt.CommandFactory
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.network.foundation.model.SendCommandRequest
import io.reactivex.functions.Consumer
import java.util.Optional

internal class DeleteCustomCookCycleConsumer(
        internal val fragment: RecipeDetailsFragment,
        internal val uuid: String
): Consumer<Optional<AWSCognitoSession>> {
    override fun accept(session: Optional<AWSCognitoSession>) {
        if(session.isPresent) {
            val access = session.get().getIdToken()

            this.fragment.compositeDisposable.add(
                    OSTServiceClient.getInstance().restClient.sendCommand(access, this.uuid, SendCommandRequest(CommandFactory.getDeleteCookCycleCommand(4)))
                            .subscribe(DeleteCustomCookCycleSuccessConsumer(this), DeleteCustomCookCycleErrorConsumer(this))
            )
        }
    }
}
