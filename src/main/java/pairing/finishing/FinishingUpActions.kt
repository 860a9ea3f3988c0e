package pairing.finishing

import app.grill.pairing.PairingViewModel
import app.network.foundation.FoundationApi
import com.landevo.app.GarrerixApplication
import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.grill.mqtt.MqttConnection
import com.landevo.app.grill.mqtt.TopicFactory
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.network.foundation.model.ThingDetailsUpdateRequest
import com.landevo.app.network.foundation.model.ThingUpdateRequest
import com.landevo.app.store.AWSStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.Preferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * The naming step of the Compose pairing flow on the pairing view model.
 */

/** Puts the tapped (or typed) name in the nickname field. */
fun PairingViewModel.onNicknameSelected(nickname: String) {
    pairingUiStateFlow.update { it.copy(grillNickname = it.grillNickname.copy(value = nickname)) }
}

/**
 * Saves the grill's name; then, as GrillNickNamePresenter does, MQTT is set up again with a fresh
 * getSelf (forced), which refills the grill list with the new grill, and grillNamingSuccess is set
 * either way; the control screens' grill cache is refilled too (refillControlsCache). A failure to
 * save shows the error dialog.
 */
fun PairingViewModel.saveNickname(nickname: String) {
    val name = nickname.trim()
    if (name.isEmpty()) return
    connectionUiStateFlow.update { it.copy(isNamingGrill = true) }
    FoundationApi.updateThing(
        ThingUpdateRequest(ThingDetailsUpdateRequest(name)),
        PairingSession.grillUUID,
        {
            Preferences.lastSelectedGrillUUID = PairingSession.grillUUID
            refillControlsCache()
            val done = { connectionUiStateFlow.update { it.copy(isNamingGrill = false, grillNamingSuccess = true) } }
            GarrerixApplication.instance.mqttManager.setUp(object : wd.a_2 { override fun invoke() = done() }, object : wd.c_2 { override fun invoke(p1: Any?) = done() }, true)
        },
        { error ->
            Timber.e(error)
            connectionUiStateFlow.update { it.copy(isNamingGrill = false, showUnableToNameGrillDialog = true) }
        }
    )
}

/**
 * As the naming screens do (GrillNickNameFragment's getOSTUserInfo, BleNickNameFragment): the account's grills are
 * fetched again into the control screens' grill cache (com.landevo.app.grill.mqtt.GrillCache), with the grills
 * without Wi-Fi, and the new grill's topic is subscribed to, so the new grill opens its own controls.
 */
private fun refillControlsCache() {
    val context = GarrerixApplication.instance
    Store.getInstance(context, AWSStore::class.java).session
        .flatMapObservable { OSTServiceClient.getInstance().restClient.getUserInfo(it.get().idToken) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ info ->
            val cache = com.landevo.app.grill.mqtt.GrillCache.getInstance()
            cache.setDalvetro(BaseGrillRelatedActivity.filteredDalvetro(info.awsThings))
            Store.getInstance(context, UserStore::class.java).user
                .subscribe({ user -> user.ifPresent { cache.addAllNonGarrerixOrNonWifireGrillDtos(it.nonConnectedDalvetro) } }, { Timber.e(it) })
            val topic = TopicFactory.getFoundationTopic(PairingSession.grillUUID)
            if (MqttConnection.getInstance().isConnected) MqttConnection.getInstance().subscribeToTopic(topic)
            else MqttConnection.getInstance().startConnection(false)
        }, { Timber.e(it) })
}

/** The screen has acted on the saved name. */
fun PairingViewModel.onNicknameSavedHandled() {
    connectionUiStateFlow.update { it.copy(grillNamingSuccess = false) }
}

fun PairingViewModel.dismissError() {
    connectionUiStateFlow.update { it.copy(showUnableToNameGrillDialog = false) }
}
