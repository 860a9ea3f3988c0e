// Stand-in for Firebase's app (FirebaseApp) under the name this package gives it: the default app over the
// running application, its options, and the components registered on it (an installations service; no
// analytics library, so no event connector).
package appcore

import android.content.Context
import com.google.android.gms.internal.measurement.x1_2
import com.google.firebase.FirebaseOptions
import installations.Installations
import installations.InstallationsApi

class AppInstance private constructor(@JvmField val context: Context) {
    @JvmField val options: FirebaseOptions = FirebaseOptions.fromResource(context)
    private val components: Map<Class<*>, Any> = mapOf(InstallationsApi::class.java to Installations())

    /** The stand-in app is never deleted, so it is always alive. */
    fun ensureAlive() {}

    /** The component registered for that type, or null. */
    fun component(type: Class<*>): Any? = components[type]

    companion object {
        @Volatile private var default: AppInstance? = null

        /** The default app, made on first use over the application context. */
        @JvmStatic
        fun get(): AppInstance = default ?: synchronized(this) {
            default ?: AppInstance((x1_2.q() as Context).applicationContext).also { default = it }
        }
    }
}
