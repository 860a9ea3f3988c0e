/*
 * Removes a grill after the user confirms, showing a confirmation dialog and then a progress
 * dialog before calling FoundationApi.deleteGrill. When the deletion succeeds, the presenter
 * unsubscribes from the grill's MQTT topic, drops it from GrillCache and the preferences store,
 * and passes the grill and its list index to the caller's callback. It then dismisses the dialog.
 * When the deletion fails, it tells the view and logs the error.
 */
package com.landevo.app.grill.control.selection

import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.model.Grill
import com.landevo.app.grill.model.GrillCache
import app.network.foundation.FoundationApi
import com.landevo.app.util.Preferences
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class SelectionPresenter
constructor(
    val view: SelectionContract.View
): SelectionContract.Presenter {

    val disposable = CompositeDisposable()

    override fun promptRemoveDialog(grill: Grill, index: Int, updateGrillList: (Grill, Int) -> Unit) {
        view.showRemovalConfirmationDialog {
            // Deletion starts only from the confirmation callback, so dismissing the dialog leaves
            // the grill untouched.
            removeGrill(grill, index, updateGrillList)
        }
    }

    private fun removeGrill(grill: Grill, index: Int, updateGrillList: (Grill, Int) -> Unit) {
        view.showRemovingDialog()
        deleteWifireGrill(grill, index, updateGrillList) {
        }
    }

    private fun deleteWifireGrill(grill: Grill, index: Int, updateGrillList: (Grill, Int) -> Unit, done: () -> Unit) {
        FoundationApi.deleteGrill(grill.thingName, {
            GarrerixApplication.instance.garrerixMqttConnection.unsubscribeFromTopic(grill.topic)
            GrillCache.removeGrill(grill.thingName)
            // The last selected grill is cleared only when the removed grill was the selected one.
            if (grill.thingName == Preferences.lastSelectedGrillUUID) Preferences.lastSelectedGrillUUID = ""
            Preferences.removeGrillFromPreferencesStore(grill.thingName)
            // The same index the caller supplied is returned, so the caller can remove the row at
            // that position.
            updateGrillList(grill, index)
            view.dismissDialog()
            done()
        }, {
            view.onFailedGrillDeletion()
            // The log message comes from a string resource, read through the application instance.
            Timber.e(it, GarrerixApplication.instance.getString(R.string.error_while_deleting_dalvetro))
        })
    }
}
