/*
 * Sends the chosen nickname for the grill held in PairingSession through FoundationApi.updateThing
 * and reports the outcome to the view. On success it stores that grill as the last selected one
 * and sets up MQTT; both callbacks passed to setUp call gotoFinishLine. On failure it waits one
 * second and retries, and it asks the view to show the failure message only when the retries are
 * used up.
 */
package com.landevo.app.grill.pairing.d_finishing_up.grill_nick_name

import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.model.PairingSession
import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.ThingDetailsUpdateRequest
import com.landevo.app.network.foundation.model.ThingUpdateRequest
import app.mqtt.MqttManager
import com.landevo.app.util.Preferences

import timber.log.Timber

class GrillNickNamePresenter(val view: GrillNickNameContract.View) :
    GrillNickNameContract.Presenter {
    /**
     * Failures that find the counter at 0, 1 or 2 each retry, so up to four requests go out; a
     * fourth failure finds 3, resets the counter and shows the dialog.
     */
    private var nickNameAttempts = 0
    private var mqttConnection: MqttManager =
        GarrerixApplication.instance.mqttManager

    /**
     * Nick name the grill
     * @param nickName: The name of the grill
     */
    override fun nickNameGrill(nickName: String) {
        FoundationApi.updateThing(ThingUpdateRequest(
            ThingDetailsUpdateRequest(nickName)
        ),
            grillId = PairingSession.grillUUID, {
                Preferences.lastSelectedGrillUUID = PairingSession.grillUUID
                mqttConnection.setUp(object : wd.a_2 { override fun invoke() = view.gotoFinishLine() }, object : wd.c_2 { override fun invoke(p1: Any?) = view.gotoFinishLine() }, true)
            }, { err ->
                // Retry up to three times before reporting the failure
                if (nickNameAttempts < 3) {
                    Timber.e(err)
                    nickNameAttempts++
                    Thread.sleep(1000)
                    nickNameGrill(nickName)
                } else {
                    nickNameAttempts = 0
                    view.showUnableToNameGrill()
                }
            })
    }
}
