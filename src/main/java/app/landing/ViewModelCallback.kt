package app.landing

import app.grill.cache.GrillCache
import app.mqtt.MqttManager
import com.landevo.app.network.graphql.model.User
import com.landevo.app.util.Preferences
import timber.log.Timber

/**
 * Results of the landing screen's grill data refresh (GrillRefreshAction); kind selects the
 * handler: 5 takes the refreshed user, any other kind a failure.
 */
class ViewModelCallback(
    private val viewModel: LandingViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            5 -> {
                val user = p1 as User
                Timber.d("getSelf completed successfully, updating local data")
                Preferences.user = user
                // The cache's topic change makes the view model rebuild its grill lists.
                GrillCache.setDalvetroFromDevices(user.devices)
                // The MQTT session is dropped and reopened; GrillRefreshAction kind 0 ends the
                // loading state once it is back, a failed reconnect ends it here.
                val mqttManager = MqttManager.getInstance()
                val onReconnected = GrillRefreshAction(viewModel, 0)
                val onReconnectFailed = ViewModelCallback(viewModel, 2)
                mqttManager.closeConnection()
                mqttManager.resetClientAndConnect(object : wd.a_2 { override fun invoke() = onReconnected.invoke() },
                    object : wd.c_2 { override fun invoke(p1: Any?) = onReconnectFailed.invoke(p1) })
            }
            else -> {
                Timber.e(p1 as Throwable, "Failed to refresh grill data")
                viewModel.loadingState.value = false
            }
        }
    }
}
