/*
 * Sends a text command for the current grill's thing over the REST client, behind a loading modal,
 * using the ID token from the AWSStore session. On success it dismisses the modal and calls
 * onBackPressed. HTTP 400, 401, 403 or 502 get one Cognito token refresh and a resend, and a
 * socket timeout gets one plain resend. Any other error, or a repeat failure, shows a generic
 * error dialog. The callbacks share lastCommand, the two retry flags and the modal handle, and
 * every retry resends through sendCommand with the same string.
 */
package com.landevo.app.grill.supers

import android.text.TextUtils
import com.landevo.app.R
import com.landevo.app.api.cognito.AWSCognito
import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.burger.analytics.PairingAnalytics
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.model.device.Grill
import com.landevo.app.model.device.aws.AWSThing
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.store.AWSStore
import com.landevo.app.store.Store
import com.landevo.app.util.Dialogs
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.util.Optional
import okhttp3.ResponseBody
import retrofit2.HttpException
import timber.log.Timber

abstract class GrillCommandDispatcherActivity : BaseGrillNavigationActivity() {
    /**
     * thing is read from this, and sendCommand contacts the server only when a thing is present.
     */
    protected var grill: Grill? = null
    /**
     * Handle of the current loading modal. It is replaced on each sendCommand call and dismissed
     * on success or on a final failure.
     */
    private var mLoadingDialogHandler: Dialogs.Handler? = null
    /**
     * Kept so that token-refresh and timeout retries resend the same command.
     */
    private var lastCommand: String? = null
    /**
     * Limits the HTTP failure path to one refresh and resend. It is cleared on success and
     * whenever the something-went-wrong dialog is shown.
     */
    private var isRefreshTokenFired = false
    /**
     * Limits timeouts to one resend. It is cleared only on success and in the last else branch of
     * handleSendCommandFailure.
     */
    private var isTimeoutRetryFired = false

    protected val thing: AWSThing?
        get() = grill?.thing

    protected fun sendCommand(command: String) {
        lastCommand = command
        // A modal left from an earlier attempt is dismissed first, so a retry leaves only one on
        // screen.
        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler!!.dismiss()
            mLoadingDialogHandler = null
        }
        if (mLoadingDialogHandler == null) {
            mLoadingDialogHandler =
                Dialogs.showDefaultLoadingModal(this@GrillCommandDispatcherActivity, R.string.set_goal_temperature)
        }
        val thing = thing
        if (thing != null) {
            val store = Store.getInstance(
                this@GrillCommandDispatcherActivity,
                AWSStore::class.java
            )
            // The session is read on the io scheduler and handled on the main thread. An empty
            // Optional or an empty ID token leads to showErrorDialog instead of a request.
            compositeDisposable.add(((store as AWSStore).session.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { session: Optional<AWSCognitoSession> ->
                    if (session.isPresent) {
                        val token = session.get().idToken
                        if (!TextUtils.isEmpty(token)) {
                            val observable: Observable<ResponseBody> = OSTServiceClient.getInstance()
                                .restClient
                                .sendCommand(token, thing.name, SendCommandRequest(command))
                            // The result goes to handleSendCommandSuccess or
                            // handleSendCommandFailure, and this inner subscription is also
                            // tracked in compositeDisposable.
                            compositeDisposable.add(observable
                                .subscribe(object : Consumer<ResponseBody> {
                                    override fun accept(responseBody: ResponseBody) {
                                        handleSendCommandSuccess()
                                    }
                                }, object : Consumer<Throwable> {
                                    override fun accept(throwable: Throwable) {
                                        handleSendCommandFailure(throwable)
                                    }
                                }))
                        } else {
                            showErrorDialog()
                        }
                    } else {
                        showErrorDialog()
                    }
                })))
        }
    }

    /**
     * Used when no usable token exists. It dismisses the modal, shows the empty-token warning and
     * reports the missing data to PairingAnalytics, using placeholder text when the thing's name
     * or device type is empty.
     */
    fun showErrorDialog() {
        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler!!.dismiss()
        }
        val builder = Dialogs.getDialogBuilder(this@GrillCommandDispatcherActivity)
        builder.title(resources.getString(R.string.empty_token_warning))
            .onPositive { dialog, action -> dialog.dismiss() }
            .positiveText(resources.getString(R.string.close))
            .show()
        val thing = thing
        if (thing != null) {
            val grillName = thing.name
            var deviceType = thing.deviceTypeString
            // Null becomes empty so that the TextUtils.isEmpty check below substitutes the
            // placeholder.
            if (deviceType == null) {
                deviceType = ""
            }
            PairingAnalytics.trackMissingData(
                if (TextUtils.isEmpty(grillName)) "UUID not available" else grillName,
                if (TextUtils.isEmpty(deviceType)) "Device type unavailable" else deviceType,
                "Missing AWS session token token",
                "Token unavailable"
            )
        }
    }

    /**
     * Resets both retry flags so the next command starts with fresh retries, then calls
     * onBackPressed to leave the screen.
     */
    fun handleSendCommandSuccess() {
        isTimeoutRetryFired = false
        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler!!.dismiss()
        }
        isRefreshTokenFired = false
        onBackPressed()
    }

    /**
     * Example: a first 401 sets isRefreshTokenFired and refreshes tokens. If the resend also
     * returns 401, the flag is already set, so the error dialog shows and the flag is cleared.
     */
    fun handleSendCommandFailure(throwable: Throwable) {
        Timber.e(throwable)
        if (throwable is HttpException) {
            val code = throwable.code()
            // These codes get a single token refresh and retry before giving up
            if (code == 400 || code == 401 || code == 403 || code == 502) {
                if (!isRefreshTokenFired) {
                    isRefreshTokenFired = true
                    refreshTokensAnRetry()
                } else {
                    if (mLoadingDialogHandler != null) {
                        mLoadingDialogHandler!!.dismiss()
                    }
                    isRefreshTokenFired = false
                    val builder = Dialogs.getDialogBuilder(this@GrillCommandDispatcherActivity)
                    builder.title(getString(R.string.something_went_wrong))
                        .onPositive { dialog, action -> dialog.dismiss() }
                        .positiveText(resources.getString(R.string.close))
                        .show()
                }
            } else {
                // Other HTTP codes, such as 404 or 500, go straight to the error dialog with no
                // refresh.
                if (mLoadingDialogHandler != null) {
                    mLoadingDialogHandler!!.dismiss()
                }
                isRefreshTokenFired = false
                val builder = Dialogs.getDialogBuilder(this@GrillCommandDispatcherActivity)
                builder.title(getString(R.string.something_went_wrong))
                    .onPositive { dialog, action -> dialog.dismiss() }
                    .positiveText(resources.getString(R.string.close))
                    .show()
            }
        } else if (throwable is SocketTimeoutException && !isTimeoutRetryFired) {
            // A timeout resends once through sendCommand, which reads the session again; a further
            // timeout shows the error. isRefreshTokenFired is left unchanged.
            isTimeoutRetryFired = true
            if (lastCommand != null) {
                sendCommand(lastCommand!!)
            }
        } else {
            // Reached by non-HTTP errors and by a second SocketTimeoutException after the one
            // resend. It clears both flags.
            if (mLoadingDialogHandler != null) {
                mLoadingDialogHandler!!.dismiss()
            }
            isRefreshTokenFired = false
            isTimeoutRetryFired = false
            val builder = Dialogs.getDialogBuilder(this@GrillCommandDispatcherActivity)
            builder.title(getString(R.string.something_went_wrong))
                .onPositive { dialog, action -> dialog.dismiss() }
                .positiveText(resources.getString(R.string.close))
                .show()
        }
    }

    /**
     * AWSCognito.refreshToken emits a Boolean. True resends lastCommand, while false or an error
     * ends in handleTokensRefreshFailure.
     */
    private fun refreshTokensAnRetry() {
        compositeDisposable.add(AWSCognito.refreshToken(this)
            .subscribe(object : Consumer<Boolean> {
                override fun accept(isRefreshed: Boolean) {
                    handleTokensRefreshSuccess(isRefreshed)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    handleTokensRefreshFailure(throwable)
                }
            })
        )
    }

    private fun handleTokensRefreshSuccess(isRefreshed: Boolean) {
        if (isRefreshed) {
            // The resend goes through sendCommand, which shows a new modal and reads the session
            // again.
            if (lastCommand != null) {
                sendCommand(lastCommand!!)
            }
        } else {
            // A false result is wrapped in a Throwable so both kinds of refresh failure share one
            // path.
            handleTokensRefreshFailure(Throwable("Refresh token failure"))
        }
    }

    /**
     * Clears isRefreshTokenFired so a later command gets its own refresh attempt, then dismisses
     * the modal and shows the generic error.
     */
    private fun handleTokensRefreshFailure(throwable: Throwable) {
        Timber.e(throwable)
        isRefreshTokenFired = false
        if (mLoadingDialogHandler != null) {
            mLoadingDialogHandler!!.dismiss()
        }
        val builder = Dialogs.getDialogBuilder(this@GrillCommandDispatcherActivity)
        builder.title(getString(R.string.something_went_wrong))
            .onPositive { dialog, action -> dialog.dismiss() }
            .positiveText(resources.getString(R.string.close))
            .show()
    }
}
