package app.libraries

import app.cms.ScreenLambda
import app.cms.networkOnly
import app.grill.cache.GrillCache
import com.landevo.app.network.graphql.model.User
import com.landevo.app.util.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Several helpers in one class; [kind] selects which one an instance is. kind 13 fetches the
 * signed-in user (getSelf, from the network): its grills are cached and the user stored before
 * onSuccess runs on the main thread; a failed fetch stores nothing and goes to onFailure.
 */
class MultiPurposeHandler(val kind: Int, val owner: Any? = null) {

    fun observeSelf(onSuccess: () -> Any?, onFailure: (Throwable) -> Any?) {
        Timber.a.g("getSelf")
        CoroutineScope(Dispatchers.IO).launch {
            val user = try {
                ScreenLambda(0).invoke(networkOnly()) as User
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { onFailure(e) }
                return@launch
            }
            withContext(Dispatchers.Main) {
                GrillCache.setDalvetroFromDevices(user.devices)
                Preferences.user = user
                onSuccess()
            }
        }
    }
}
