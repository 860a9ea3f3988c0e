/*
 * Fetches user info with the session's id token and hands the result to the manager through
 * CheckDalvetroUserInfoSuccess; on error it logs, hides the overlay and navigates back. The
 * disposable is kept on the manager. Without a session it skips the request and performs the same
 * hide-overlay-and-back exit.
 */
package com.landevo.app.grill.control

import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.model.AWSCognitoSession

import io.reactivex.functions.Consumer

import java.util.Optional

internal class CheckDalvetroHandler(val manager: GrillManager) : Consumer<Optional<AWSCognitoSession>> {
    override fun accept(session: Optional<AWSCognitoSession>) {
        if (session.isPresent) {
            val disposable = OSTServiceClient.getInstance()
                .restClient.getUserInfo(session.get().idToken)
                .subscribe(
                    CheckDalvetroUserInfoSuccess(this),
                    CheckDalvetroFailure(this)
                )
            this.manager.addDisposable(disposable)
        } else {
            this.manager.hideLoadingOverlay()
            this.manager.activity.onBackPressed()
        }
    }
}
