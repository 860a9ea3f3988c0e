// Stand-in for AndroidX core: the notification manager's factory (NotificationManagerCompat.from)
// under its made-up name AdapterUtils.fromContext; R8 merged Kotlin's mapOf(pair) into it as fromProperty, and
// Compose's stringResource as stringResource.
package adapters

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object AdapterUtils {
    @JvmStatic fun fromContext(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

    /** Compose's stringResource (R8 merged it here): the app string with this id. */
    @JvmStatic fun stringResource(id: Int, composer: Any?): String = androidx.compose.ui.res.StringRes.get(id, composer)

    @JvmStatic fun fromProperty(pair: app.runtime2.AnalyticsProperty): Map<Any?, Any?> = java.util.Collections.singletonMap(pair.first, pair.second)
}
