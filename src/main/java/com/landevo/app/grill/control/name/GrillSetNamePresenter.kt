/*
 * Checks a new grill name, sends it through FoundationApi, and on success records it in GrillCache
 * and Preferences before telling the view to close. The view starts this by calling
 * updateGrillName. It reads grillModifiedName when it builds its result. When it is destroyed it
 * calls commitSeppuku, which clears the disposables.
 */
package com.landevo.app.grill.control.name

import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillCache
import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.ThingDetailsUpdateRequest
import com.landevo.app.network.foundation.model.ThingUpdateRequest
import com.landevo.app.util.Preferences
import com.landevo.app.view.new_dialog.GarrerixDialog

import io.reactivex.disposables.CompositeDisposable

class GrillSetNamePresenter(
    val view: GrillSetNameContract.View,
    private val grillID: String
) : GrillSetNameContract.Presenter {
    val compositeDisposable = CompositeDisposable()
    /**
     * Read once from GrillCache when the presenter is built; it is not looked up by grillID.
     */
    override val grill: Grill? = GrillCache.illestGrill
    override var grillModifiedName: String = ""

    override fun commitSeppuku() {
        compositeDisposable.clear()
    }

    override fun updateGrillName(name: String) {
        view.showLoadingDialog()

        // An empty name stops here with no request sent, and showErrorDialog hides the loading
        // dialog that was just shown.
        if (name.isEmpty()) {
            val warningText = view.provideContext.getString(R.string.not_empty_grill_name_warning)
            view.showErrorDialog(warningText)
            return
        }

        // Set before the request so that the view's result intent, built on the success path,
        // carries this name.
        grillModifiedName = name

        FoundationApi.updateThing(
            updateRequest = ThingUpdateRequest(
                ThingDetailsUpdateRequest(name)
            ),
            grillId = grillID,
            successHandler = {
                Preferences.lastSelectedGrillUUID = grillID
                GrillCache.updateGrillNickName(grillID, name)

                view.hideLoadingDialog()
                view.commitSeppuku()
            },
            errorHandler = {
                view.hideLoadingDialog()

                val activity = GarrerixApplication.instance.currentActivity
                if (activity != null) {
                    // Shown only when an activity is current; otherwise a failure just hides the
                    // loading dialog.
                    GarrerixDialog(
                        null,
                        GarrerixApplication.instance.getString(R.string.something_went_wrong),
                        null,
                        null,
                        "ok",
                        { it.dismiss() },
                        isCancelable = false
                    ).show(
                        activity.supportFragmentManager,
                        null
                    )
                }
            }
        )
    }
}
