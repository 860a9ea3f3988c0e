// Stand-in for AndroidX core: the notification manager's factory (NotificationManagerCompat.from)
// under its made-up name AdapterUtils.fromContext; R8 merged Kotlin's mapOf(pair) into it as fromProperty.
package adapters

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object AdapterUtils {
    @JvmStatic fun fromContext(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

    @JvmStatic fun fromProperty(pair: app.runtime2.AnalyticsProperty): Map<Any?, Any?> = java.util.Collections.singletonMap(pair.first, pair.second)
}
