/*
 * Given an optional session, sends the fragment's recipe grill command for uuid with the session's
 * ID token, holding the subscription in the fragment's compositeDisposable. Success passes that
 * same token to SaveCookCycleSuccessConsumer, which runs the cycle on the grill; failure goes to
 * SaveCookCycleErrorConsumer.
 */
package com.landevo.app.burger.recipe

import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.network.foundation.model.SendCommandRequest
import io.reactivex.functions.Consumer
import java.util.Optional

internal class SaveCookCycleConsumer(
        internal val fragment: RecipeDetailsFragment,
        internal val uuid: String
): Consumer<Optional<AWSCognitoSession>>
{
    override fun accept(session: Optional<AWSCognitoSession>) {
        if (session.isPresent) {
            val access = session.get().getIdToken()

            this.fragment.compositeDisposable.add(
                    OSTServiceClient.getInstance().restClient.sendCommand(access, this.uuid, SendCommandRequest(fragment.mRecipe?.grillCommand))
                            .subscribe(SaveCookCycleSuccessConsumer(this, access), SaveCookCycleErrorConsumer(this))
            )
        }
        else {
            // Unlike the cancel and delete consumers, an empty session dismisses the make-now
            // loader here.
            this.fragment.dismissMakeNowLoader()
        }
    }
}
