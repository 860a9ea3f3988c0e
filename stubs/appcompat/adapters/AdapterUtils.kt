// Stand-in for AndroidX core: the notification manager's factory (NotificationManagerCompat.from)
// under its made-up name AdapterUtils.fromContext.
package adapters

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object AdapterUtils {
    @JvmStatic fun fromContext(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)
}
