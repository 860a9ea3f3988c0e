/*
 * Interprets an integer result code from sending a grill command and updates the manager's state
 * and UI. Every code except 0 clears the manager's refresh-token flag; 0 sets the flag and
 * triggers a token refresh and retry.
 */
package com.landevo.app.grill.control

import android.content.Intent

import com.landevo.app.R
import com.landevo.app.burger.startup.MainActivity

import io.reactivex.functions.Consumer

internal class SendCommandResultConsumer constructor(
    val u: String,
    val manager: GrillManager,
    val command: String
) : Consumer<Int?> {
    override fun accept(response: Int?) {
        // -1 shows a generic failure dialog.
        if (response == -1) {
            manager.isRefreshTokenFired = false
            manager.showDialog(manager.getString(R.string.something_went_wrong))
        } else if (response == 0) {
            // 0 means the tokens have to be refreshed before the command is retried
            manager.isRefreshTokenFired = true
            manager.refreshTokensAndRetry()
        } else if (response == 1) {
            manager.isRefreshTokenFired = false
            manager.hideLoadingOverlay()
            // When a grill removal was in progress, success clears that flag and navigates to
            // MainActivity.
            if (manager.isRemovingGrill) {
                manager.isRemovingGrill = false
                val intent = Intent(manager.activity, MainActivity::class.java)
                manager.activity.startActivity(intent)
            }
        } else {
            // Any other code, including null, only clears the refresh flag.
            manager.isRefreshTokenFired = false
        }
    }
}
